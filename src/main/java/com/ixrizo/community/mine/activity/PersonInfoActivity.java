/*
 * Shows and edits the user's profile. onCreate asks the presenter for the profile;
 * personDetailInfo stores the result in bean and calls initView, which fills the form and builds
 * the province, city and area lists for the region picker. Tapping the avatar, birthday or region
 * opens a gallery, a calendar dialog or a three-level picker, and each choice ends up in headFile,
 * tvBirthday or city. Saving copies the editable values into a new PersonUserInfoDetailRes and
 * passes it to the presenter; the verification and community sections are only displayed.
 */
package com.ixrizo.community.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.bean.JsonBean;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.location.bean.CityBean;
import com.ixrizo.community.mine.bean.ChestInitBean;
import com.ixrizo.community.mine.bean.MineHomeDataBean;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.ixrizo.community.mine.bean.ServiceBean;
import com.ixrizo.community.mine.presenter.impl.MinePresenterImpl;
import com.ixrizo.community.mine.view.MineView;
import com.ixrizo.community.util.ChoiceDialogUtil;
import com.ixrizo.community.util.GetJsonDataUtil;
import com.ixrizo.community.util.ToolUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.GlideEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own MineView, so the presenter's results come back through the callback methods
 * below.
 */
public class PersonInfoActivity extends LeKaActivity<MineView, MinePresenterImpl> implements MineView {
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_username)
    EditText edUsername;
    @BindView(R.id.ed_phone)
    CommonItem edPhone;
    @BindViews({R.id.rb_male, R.id.rb_female})
    RadioButton[] rbs;
    @BindView(R.id.tv_birth)
    TextView tvBirthday;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_id_state)
    TextView tvIdState;//认证状态
    @BindView(R.id.ll_id)
    LinearLayout llId;
    //认证信息
    @BindView(R.id.item_name)
    CommonItem itemName;
    @BindView(R.id.item_id)
    CommonItem itemId;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;

    @BindView(R.id.item_community)
    CommonItem itemCommunity;
    @BindView(R.id.item_number)
    CommonItem itemFloor;
    @BindView(R.id.item_owner_name)
    CommonItem itemOwnerName;
    @BindView(R.id.item_type)
    CommonItem itemType;


    @BindView(R.id.title)
    View title;

    /**
     * Rebuilt on every birthday tap, so each dialog starts fresh and the previous one is simply
     * replaced.
     */
    private TimePickerView pvBirthDay;
    /**
     * Assigned in showPickerView before show(); the confirm and cancel listeners in the custom
     * layout read this field, so it must hold the picker currently on screen.
     */
    private OptionsPickerView pvOptions;
    /**
     * Null until personDetailInfo receives a non-null result; initView dereferences it without a
     * check.
     */
    private PersonUserInfoDetailRes bean;

    /**
     * Parallel levels: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the areas of city c in that province, so the three lists
     * must stay index-aligned.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();//注意一定要是ArrayList类型，因为下面的setPicker方法里面的参数是ArrayList类型
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private String provence = null;//省份
    private String city = null;//城市
    private String area = null;//区域
    /**
     * Last confirmed wheel positions, starting at 0,0,0; showPickerView passes them to
     * setSelectOptions so reopening the picker starts at the previous choice.
     */
    private int position1 = 0;//位置
    private int position2 = 0;
    private int position3 = 0;

    /**
     * Local path of the newly picked avatar; stays null until an image comes back in
     * onActivityResult, and is sent as headUrl on save either way.
     */
    private String headFile;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText("个人资料");
        initGoBack();

        title.setBackgroundColor(getResources().getColor(R.color.white));
        // The reply arrives in personDetailInfo; until then the form shows only the layout
        // defaults.
        presenter.getPersonUserInfoDetailData();
    }

    /**
     * Requires bean to be set. It also rebuilds the region lists, so the picker has data only
     * after the profile has loaded.
     */
    private void initView() {
        //省份 城市 区信息初始化
        initAddressData();
        // Seeds city from the loaded profile so saving without opening the region picker sends the
        // existing city back.
        city = bean.getCityName();

        // Same 26-unit corner transform as the preview in onActivityResult, so the avatar looks
        // the same before and after a new pick.
        GlideApp.with(this).load(bean.getHeadUrl()).transform(new CircleCornerTransform(26)).into(imgAvatar);
        GlideApp.with(this).load(Const.getVipDiamond(this)).into(imgVip);
        edName.setText(bean.getNick());
        // Puts the cursor after the loaded text; the empty check avoids calling length() on a null
        // nick.
        if (!TextUtils.isEmpty(bean.getNick()))
            edName.setSelection(bean.getNick().length());
        edUsername.setText(bean.getUsername());
        if (!TextUtils.isEmpty(bean.getUsername()))
            edUsername.setSelection(bean.getUsername().length());
        edPhone.rightText.setText(bean.getTelephone());

        tvBirthday.setText(bean.getBirthday());

        // Only the exact value "WOMAN" checks the second button; null, empty or any other value
        // falls back to the first (male) button.
        if (!TextUtils.isEmpty(bean.getSex()) && bean.getSex().equals("WOMAN"))
            rbs[1].setChecked(true);
        else
            rbs[0].setChecked(true);
        tvRegion.setText(bean.getUserCity());

        // Only "YES" counts as verified; in that case the name, ID number and the two ID images
        // are shown, otherwise the whole block is hidden.
        if (!TextUtils.isEmpty(bean.getIsCommRz()) && bean.getIsCommRz().equals("YES")) {
            //是否认证社区  若认证了 显示认证模块 否则不显示
            tvIdState.setText("已认证");
            // The selected state is the only thing that changes besides the text, so any styling
            // difference between the two labels comes from the view's state drawables.
            tvIdState.setSelected(false);
            llId.setVisibility(View.VISIBLE);

            itemName.rightText.setText(bean.getName());
            itemId.rightText.setText(bean.getIdentificationNumber());
            GlideApp.with(this).load(bean.getJustUrl()).into(img1);
            GlideApp.with(this).load(bean.getBackUrl()).into(img2);

        } else {
            tvIdState.setText("未认证");
            tvIdState.setSelected(true);
            llId.setVisibility(View.GONE);
        }

        //小区类型
        if (!TextUtils.isEmpty(bean.getAuthType()) && bean.getAuthType().equals("COMMUNITY")) {
            //认证小区信息
            itemCommunity.titleTv.setText("小区");
            itemFloor.titleTv.setText("楼号");
            // Floor name and house number are joined with no separator, for example "A" and "101"
            // give "A101".
            itemFloor.rightText.setText(bean.getFloorName() +  bean.getHouseNumber());
            itemOwnerName.rightText.setText(bean.getHomeownerName());
            itemType.rightText.setText(bean.getTypeName());
            itemOwnerName.setVisibility(View.VISIBLE);
            itemType.setVisibility(View.VISIBLE);
        } else {
            //认证机构信息
            itemCommunity.titleTv.setText("养老机构");
            itemFloor.titleTv.setText("床号");
            itemFloor.rightText.setText(bean.getBedNo());
            itemOwnerName.setVisibility(View.GONE);
            itemType.setVisibility(View.GONE);
        }
        // Set after both branches because the community name is shown whether the user belongs to
        // a community or an institution.
        itemCommunity.rightText.setText(bean.getCommunityName());
    }

    @OnClick({R.id.img_avatar,R.id.tv_birth, R.id.tv_region, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_avatar:
                // Request code CHOOSE_REQUEST must match the check in onActivityResult. maxSelectNum(1) lets
                // that method read only the first result.
                PictureSelector.create(PersonInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .maxSelectNum(1)
                        .previewImage(true)
                        .isEnableCrop(true)
                        .withAspectRatio(4, 3)
                        .showCropFrame(true)
                        .isCompress(true)
                        .isCamera(true)
                        .isZoomAnim(false)
                        .compress(true)// 是否压缩
                        .synOrAsy(true)
                        .sizeMultiplier(0.5f)
                        .glideOverride(160, 160)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

                break;
            case R.id.tv_birth:
                //日历选择器
                pvBirthDay = new ChoiceDialogUtil().setCalenderDialog(activity, tvBirthday);
                pvBirthDay.show();
                break;
            case R.id.tv_region:
                showPickerView();
                break;
            case R.id.tv_save:
                //个人信息保存
                PersonUserInfoDetailRes infoDetailRes = new PersonUserInfoDetailRes();
                infoDetailRes.setNick(edName.getText().toString().trim());
                infoDetailRes.setCityName(city);
                infoDetailRes.setBirthday(tvBirthday.getText().toString());
                infoDetailRes.setUsername(edUsername.getText().toString().trim());
                // Inverse of the mapping in initView: first button checked gives "MAN", anything
                // else "WOMAN".
                infoDetailRes.setSex(rbs[0].isChecked() ? "MAN" : "WOMAN");
                // Null here when no new avatar was picked in this session.
                infoDetailRes.setHeadUrl(headFile);

                presenter.getSavePersonUserInfoData(infoDetailRes);

                break;
        }
    }


    /**
     * 接口回调
     */
    @Override
    public void personInfo(MineHomeDataBean result) {

    }

    @Override
    public void personDetailInfo(PersonUserInfoDetailRes result) {
        // A null result is ignored, leaving bean unset and the form unfilled.
        if (null != result) {
            bean = result;
            initView();
        }
    }

    /**
     * This and the other empty callbacks are part of MineView; this screen reacts only to
     * personDetailInfo.
     */
    @Override
    public void saveCommunityInfo() {

    }

    @Override
    public void getAccount(String isAcc) {

    }

    @Override
    public void getChestInit(ChestInitBean bean) {

    }

    @Override
    public void getService(ServiceBean bean) {

    }

    @Override
    public void getCities(List<CityBean> bean) {

    }

    @Override
    public void getProvince(String provinces) {

    }

    @Override
    public void personAreaNameInfo(PersonUserInfoDetailRes result) {

    }

    /**
     * Turns the area data from GetJsonDataUtil into the three picker levels. Provinces come
     * straight from the data, cities come from each province's city list, and every city gets a
     * single area entry instead of real districts.
     */
    public void initAddressData() {
        //地址选择器  省市区
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        ArrayList<JsonBean> jsonBean = getJsonDataUtil.initAreaData(activity);

        //选项1
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Example: a province with two cities adds a two-name list to options2Items and two
            // one-entry area lists to options3Items, keeping both levels the same length.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                city_AreaList.add("全境");
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            options2Items.add(cityList);

            options3Items.add(province_AreaList);
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new MinePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_person_info;
    }

    public void showPickerView() {// 弹出选择器

        // The listener receives the three wheel indexes. Each lookup is guarded so empty lists
        // yield "" instead of an index error, and the chosen names go into provence, city and
        // area.
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";
                provence = tx;

                String tx2 = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";
                city = tx2;

                String tx3 = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";
                area = tx3.toString();
                // Only the city name is displayed and later saved. Example: indexes 2,0,0 give the
                // first city of the third province, with area set to the single placeholder entry.
                tvRegion.setText(city);

                // Stored so the next showPickerView opens at this selection.
                position1 = options1;
                position2 = options2;
                position3 = options3;

            }
        })

                .setLayoutRes(R.layout.pickerview_custom_pca, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() passes the current wheel positions to the select
                                // listener above; dismiss() then closes the picker. Cancel only
                                // dismisses, so no field changes.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .setSelectOptions(position1, position2, position3)//设置默认选中项
                .setDividerColor(getResources().getColor(R.color.home_select_color))//设置分割线的颜色
                .setDividerType(WheelView.DividerType.WRAP)//设置分割线的类型
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(20)
                .build();
        // Must follow build(), since the builder produces the view that receives the lists; the
        // three lists must be index-aligned as built in initAddressData.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST matches the request made in onClick. resultCode is not checked, so any non-null data
        // is read.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data != null) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                // The path goes through ToolUtils.getMediaPath; headFile is what tv_save later
                // sends as headUrl.
                headFile = ToolUtils.getMediaPath(localMedia.get(0));

                // Shows the new image right away, before anything is saved.
                GlideApp.with(this).load(headFile).transform(new CircleCornerTransform(26)).into(imgAvatar);
            }

        }
    }
}
