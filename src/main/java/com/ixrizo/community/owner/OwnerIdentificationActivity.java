/*
 * Shows a verification form for either a residential community or a pension (elderly-care)
 * facility and hands the filled request to the presenter. One shared PersonUserInfoDetailRes,
 * infoBean, collects data as the user works through the form: the auth type and the community id
 * and occupancy type from the pickers, and the ID-card photo paths from onActivityResult. Text
 * fields are copied into it only when the form is submitted. onCreate reads the saved province and
 * city and then enters community mode, which asks the presenter for communities; getCommunities
 * fills the list that the community picker shows. Photo taps record which slot was tapped in
 * selectType before opening the gallery, and the result handler reads it back.
 */
package com.ixrizo.community.owner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.mine.bean.DetailCommentBean;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.ixrizo.community.owner.bean.CommunityBean;
import com.ixrizo.community.owner.presenter.impl.OwnerIdentifyPresenterImpl;
import com.ixrizo.community.owner.view.OwnerIdentifyView;
import com.ixrizo.community.util.ToolUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.GlideEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OwnerIdentifyView, so the presenter returns data through getCommunities,
 * loadFloorName and loadHouseNumber.
 */
public class OwnerIdentificationActivity extends LeKaActivity<OwnerIdentifyView, OwnerIdentifyPresenterImpl> implements OwnerIdentifyView {
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.ed_name)
    CommonEditTextItem edName;
    @BindView(R.id.ed_identify)
    CommonEditTextItem edId;
    @BindView(R.id.ed_bed_num)
    CommonEditTextItem edBedNum;
    @BindView(R.id.ed_owner_name)
    CommonEditTextItem edOwnerName;
    @BindViews({R.id.img_front, R.id.img_back})
    ImageView[] imgs;
    @BindViews({R.id.tv_community, R.id.tv_yl})
    TextView[] tvTypes;
    @BindView(R.id.ll_floor)
    LinearLayout llFloor;
    @BindViews({R.id.item_community, R.id.item_type})
    CommonItem[] items;
    @BindView(R.id.tv_horse_num)
    EditText tvHorse;
    @BindView(R.id.tv_floor)
    EditText tvFloor;

    /**
     * The single request object, created in onCreate. It is filled by pickers, photo results and
     * submit, then passed whole to getIdentifyInfoData.
     */
    PersonUserInfoDetailRes infoBean;
    SharedPreferences sp;
    /**
     * Chooses which extra fields submit requires: floor, door, owner name and occupancy type when
     * true, or bed number when false.
     */
    boolean isCommunity;
    /**
     * 2 means the front ID photo and 3 means the back one. It keeps its last value until another
     * photo slot is tapped.
     */
    int selectType;
    String type;// COMMUNITY 社区 PENSION 养老
    /**
     * Read from default SharedPreferences with an empty-string default, and passed unchanged to
     * every community query.
     */
    String province, city;

    /**
     * Backs the community picker. Its contents are replaced on each getCommunities call, so the
     * picker only offers communities of the current type.
     */
    List<CommunityBean> communities;
    List<DetailCommentBean> floors;
    List<DetailCommentBean> doors;

    /**
     * Fixed option list for the occupancy-type picker; the chosen entry's id becomes infoBean's
     * user type.
     */
    List<DetailCommentBean> types;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_identification;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // initView calls presenter during onCreate, so the presenter must already be assigned by
        // then.
        presenter = new OwnerIdentifyPresenterImpl();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("社区认证");
        initGoBack();
        infoBean = new PersonUserInfoDetailRes();
        sp = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
        province = sp.getString("LOCATION_PROVINCE", "");
        city = sp.getString("LOCATION_CITY", "");
        communities = new ArrayList<>();
        floors = new ArrayList<>();
        doors = new ArrayList<>();
        types = Const.ID_TYPE();
        // Starts in community mode, and this also triggers the first community query.
        initView(true);
    }

    /**
     * Switches between community (true) and pension (false) mode. It clears any chosen community
     * and re-queries with the new type, so a community picked under one type can't be submitted
     * under the other. Example: tapping tv_yl sets type "PENSION", blanks the community label and
     * shows only the bed-number field among the mode-specific ones. The occupancy type and photos
     * already chosen are kept.
     */
    private void initView(boolean b) {
        this.isCommunity = b;
        type = b ? "COMMUNITY" : "PENSION";
        infoBean.setAuthType(type);
        // Without this reset, submit would still pass the "select community" check using an id
        // from the previous type's list.
        infoBean.setCommunityId(null);
        items[0].rightText.setText("");
        presenter.queryCommunities(province, city, type);
        tvTypes[0].setSelected(b);
        tvTypes[1].setSelected(!b);
        llFloor.setVisibility(b ? View.VISIBLE : View.GONE);
        edOwnerName.setVisibility(b ? View.VISIBLE : View.GONE);
        edBedNum.setVisibility(b ? View.GONE : View.VISIBLE);
        items[1].setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the gallery with camera capture allowed and images compressed; the result arrives in
     * onActivityResult.
     */
    private void selectPicture() {
        // Single selection, so only the first returned item is used. Request code CHOOSE_REQUEST has to match
        // the check in onActivityResult.
        PictureSelector.create(OwnerIdentificationActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(false)
                .compress(true)
                .synOrAsy(true)
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick({2131231226, 2131230873, 2131232029, 2131232051, 2131231250, 2131231965, 2131232264, 2131231185,
            2131231172})
    public void onClick(View view) {
        // Dispatches clicks by view id. Community/pension tabs switch mode, photo slots open the
        // gallery, and the two items open pickers.
        switch (view.getId()) {
            case R.id.tv_community:
                initView(true);
                break;
            case R.id.tv_yl:
                initView(false);
                break;
            case R.id.img_front:
                selectType = 2;
                selectPicture();
                break;
            case R.id.img_back:
                selectType = 3;
                selectPicture();
                break;
            case R.id.btn_commit:
                // Validation runs in a fixed order: common fields first, then mode-specific ones.
                // The first gap shows a toast and stops. Example: with the name empty and
                // everything else filled, only the name prompt appears.
                String strName = edName.editText.getText().toString();
                String strId = edId.editText.getText().toString();
                String strBed = edBedNum.editText.getText().toString();
                String strOwnerName = edOwnerName.editText.getText().toString();
                String strFloor = tvFloor.getText().toString();
                String strDoor = tvHorse.getText().toString();
                if (TextUtils.isEmpty(strName)) {
                    toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(strId)) {
                    toast("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(infoBean.getCommunityId())) {
                    toast("请选择社区");
                    return;
                }
                // The front and back paths are set only by onActivityResult, so both photos must
                // have been picked.
                if (TextUtils.isEmpty(infoBean.getJustUrl())) {
                    toast("请上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(infoBean.getBackUrl())) {
                    toast("请上传身份证反面照片");
                    return;
                }
                if (isCommunity) {
                    if (TextUtils.isEmpty(strFloor)) {
                        toast("请输入楼号");
                        return;
                    }
                    if (TextUtils.isEmpty(strDoor)) {
                        toast("请输入门牌号");
                        return;
                    }
                    if (TextUtils.isEmpty(strOwnerName)) {
                        toast("请输入房主姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(infoBean.getUserType())) {
                        toast("请选择入住类型");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(strBed)) {
                        toast("请输入床位号");
                        return;
                    }
                }

                // Every text field is copied whatever the mode, so fields hidden in the current
                // mode send whatever text they hold.
                infoBean.setName(strName);
                infoBean.setIdentificationNumber(strId);
                infoBean.setFloor(strFloor);
                infoBean.setHouseNumber(strDoor);
                infoBean.setBedNo(strBed);
                infoBean.setHomeownerName(strOwnerName);
                presenter.getIdentifyInfoData(infoBean);
                break;
            case R.id.item_community://选择小区
                // options1 indexes communities directly. The label comes from
                // CommunityBean.toString() and the stored value from getId().
                OptionsPickerView<CommunityBean> ynView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        items[0].rightText.setText(communities.get(options1).toString());
                        infoBean.setCommunityId(communities.get(options1).getId());
                    }
                }).setDividerColor(getResources().getColor(R.color.home_select_color))
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20)
                        .build();
                // With no communities loaded the tap does nothing visible here; getCommunities
                // already showed a toast when the list came back empty.
                if (!CollectionUtil.isEmpty(communities)) {
                    ynView.setPicker(communities);//一级选择器
                    ynView.show();
                }
                break;
            case R.id.item_type://选择类型

                OptionsPickerView<DetailCommentBean> typeView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        items[1].rightText.setText(types.get(options1).getName());
                        // Stores the type's id, which the community-mode check on submit requires.
                        infoBean.setUserType(types.get(options1).getId());
                    }
                }).setDividerColor(getResources().getColor(R.color.home_select_color))
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20)
                        .build();
                typeView.setPicker(types);//一级选择器
                typeView.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than RESULT_OK for request CHOOSE_REQUEST is ignored, so a cancelled pick keeps the
        // previously chosen image.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // selectType decides which slot gets the picked image; the same path is stored in
            // infoBean and previewed in the matching ImageView.
            if (selectType == 2) {// 上传前面
                infoBean.setJustUrl(ToolUtils.getMediaPath(selectList.get(0)));
                GlideApp.with(this).load(ToolUtils.getMediaPath(selectList.get(0))).into(imgs[0]);
            } else if (selectType == 3) {// 上传后面
                infoBean.setBackUrl(ToolUtils.getMediaPath(selectList.get(0)));
                GlideApp.with(this).load(ToolUtils.getMediaPath(selectList.get(0))).into(imgs[1]);
            }
        }
    }

    @Override
    public void loadFloorName(List<DetailCommentBean> floorList) {
        // Replaces the previous contents; a null or empty result leaves the list empty.
        floors.clear();
        if (!CollectionUtil.isEmpty(floorList)){
            floors.addAll(floorList);
        }
    }

    @Override
    public void loadHouseNumber(List<DetailCommentBean> houseNumbers) {
        doors.clear();
        if (!CollectionUtil.isEmpty(houseNumbers)){
            doors.addAll(houseNumbers);
        }
    }


    @Override
    public void getCommunities(List<CommunityBean> communityBeans) {
        // Clears first so communities of the other type are never offered. An empty or null result
        // shows a toast and leaves the picker with nothing to show.
        communities.clear();
        if (CollectionUtil.isEmpty(communityBeans)) {
            toast("该城市暂无小区");
            return;
        }
        communities.addAll(communityBeans);
    }
}
