/*
 * Shows and edits a person's profile along with a list of family members. onCreate starts in
 * read-only mode and requests the details; they arrive in personDetailInfo and fill the inputs and
 * the member list. The text of tvCommentSubmit doubles as the mode: with "编辑" a tap switches it to
 * "提交", marks every member editable, enables the inputs and shows the add-member row. With "提交" a
 * tap packs the inputs through getPersonUserInfo and passes them to
 * presenter.getSavePersonUserInfoData. The head-image, birthday and member-field pickers respond
 * only while the text is "提交", and a picked head image is kept as a compressed path in headFile.
 */
package com.ixrizo.community.mine;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.bean.PerSonUserInfoRes;
import com.ixrizo.community.mine.bean.PersonDetailFamilyBean;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.ixrizo.community.mine.presenter.impl.MinePresenterImpl;
import com.ixrizo.community.mine.view.MineView;
import com.ixrizo.community.owner.adapter.AddMemberAdapter;
import com.ixrizo.community.util.ChoiceDialogUtil;
import com.ixrizo.community.util.CustomClickUtil;
import com.ixrizo.community.util.EditTextUtil;
import com.ixrizo.community.util.MapUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonInfoActivity extends LeKaActivity<MineView, MinePresenterImpl> implements MineView {
    @BindView(R.id.iv_common_back)
    ImageView tvCommentBack;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.tv_comment_submit)
    TextView tvCommentSubmit;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.ed_phone_number)
    EditText edPhoneNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_xiao_qu)
    TextView tvXiaoQu;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rv_member_content)
    RecyclerView RvMemberContent;
    @BindView(R.id.ed_wx_account)
    EditText edWxAccount;
    @BindView(R.id.ed_zfb_account)
    EditText edZfbAccount;
    @BindView(R.id.rl_add_member)
    RelativeLayout rlAddMember;
    @BindView(R.id.iv_add_pmember)
    ImageView ivAddPmeber;
    private AddMemberAdapter addMemberAdapter;
    /**
     * Built once in setCalenderView and bound to tvBirthday, unlike pvBirthDay, which is rebuilt
     * for each member-birthday tap.
     */
    private TimePickerView pvTime;
    /**
     * Compressed path of the head image picked in onActivityResult; it stays null until one is
     * picked, and in that case the saved record carries a null head URL.
     */
    private String headFile;
    private TimePickerView pvBirthDay;
    /**
     * Choice arrays for the member gender and relationship pickers, derived in initData from
     * genderMap and relationMap.
     */
    private String[] genderList;
    private String[] strList;
    private Map<String, String> relationMap;
    private Map<String, String> genderMap;
    /**
     * Previous pick, passed back to the picker as selectionMedia so it reopens with that image
     * selected; each result replaces it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("个人信息");
        tvCommentSubmit.setVisibility(View.VISIBLE);
        tvCommentSubmit.setText("编辑");
        // Starts read-only, and the add-member row stays hidden until edit mode is entered.
        isEditOnClick(false);
        rlAddMember.setVisibility(View.GONE);

        // pvTime must exist before a birthday tap. initData must run before the detail request,
        // because personDetailInfo calls setNewData on the adapter that initData creates.
        setCalenderView();
        initData();
        presenter.getPersonUserInfoDetailData();
    }

    private void initData() {
        relationMap = MapUtil.getRelationShipMapList();
        genderMap = MapUtil.getGenderMapList();
        genderList = MapUtil.getfastList(genderMap);
        strList = MapUtil.getfastList(relationMap);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RvMemberContent.setLayoutManager(linearLayoutManager);
        addMemberAdapter = new AddMemberAdapter(R.layout.item_member_info, null, true);
        RvMemberContent.setAdapter(addMemberAdapter);
        // Child taps in member rows open pickers only in edit mode, judged by the button text.
        // Each picker writes its choice into the tapped child, which is cast to EditText.
        addMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (tvCommentSubmit.getText().toString().equals("提交")) {
                    switch (view.getId()) {
                        case R.id.ed_member_gender:

                            new XPopup.Builder(activity).asBottomList("请成员性别", genderList, new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    ((EditText) view).setText(text);
                                }
                            }).show();
                            break;
                        case R.id.ed_member_relationship:
                            new XPopup.Builder(activity)
                                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)//从底部弹出
                                    .enableDrag(false)
                                    .asBottomList("请选择与本人关系", strList, new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            ((EditText) view).setText(text);
                                        }
                                    }).show();
                            break;
                        case R.id.ed_member_birthday:
                            // A new date dialog is built for each tap so that it writes into the
                            // member row that was actually tapped.
                            pvBirthDay = new ChoiceDialogUtil().setCalenderDialog(activity, (EditText) view);
                            pvBirthDay.show();
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void createPresenter() {
        presenter = new MinePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_person_info;
    }


    @OnClick({R.id.iv_common_back, R.id.tv_comment_submit, R.id.ll_head, R.id.tv_person_birthday, R.id.iv_add_pmember})
    public void onClick(View view) {
        // A tap that CustomClickUtil.isFastClick reports as too quick is ignored.
        if (CustomClickUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_common_back:
                baseFinish();
                break;
            case R.id.ll_head:
                if (tvCommentSubmit.getText().toString().equals("提交")) {
                    selectPersonIcon();
                }
                break;
            case R.id.tv_person_birthday:
                if (tvCommentSubmit.getText().toString().equals("提交")) {
                    pvTime.show();
                }
                break;
            case R.id.tv_comment_submit:
                Log.e("addMemberAdapter", "member count: " + addMemberAdapter.getData().size());
                // On entering edit mode, every loaded member bean is flagged editable and the
                // adapter is redrawn so the rows switch to their editable form.
                if (tvCommentSubmit.getText().toString().equals("编辑")) {
                    tvCommentSubmit.setText("提交");
                    for (PersonDetailFamilyBean listBean : addMemberAdapter.getData()) {
                        listBean.setEdit(true);
                    }
                    addMemberAdapter.notifyDataSetChanged();
                    isEditOnClick(true);
                    rlAddMember.setVisibility(View.VISIBLE);
                } else if (tvCommentSubmit.getText().toString().equals("提交")) {
                    // In edit mode the tap saves; the text stays "提交", so the form remains
                    // editable after the request.
                    presenter.getSavePersonUserInfoData(getPersonUserInfo());
                }
                break;
            case R.id.iv_add_pmember:
                // New members start editable, and this button can only be reached once the add row
                // has been shown in edit mode.
                PersonDetailFamilyBean listBean = new PersonDetailFamilyBean();
                listBean.setEdit(true);
                addMemberAdapter.addData(listBean);
                break;
        }
    }

    /**
     * Enables or disables the head image, the four text inputs (through EditTextUtil) and the
     * birthday, address and community labels together.
     */
    public void isEditOnClick(boolean model) {
        ivHead.setEnabled(model);
        EditTextUtil.setEditTextEnable(edUserName, model);
        EditTextUtil.setEditTextEnable(edPhoneNumber, model);
        EditTextUtil.setEditTextEnable(edWxAccount, model);
        EditTextUtil.setEditTextEnable(edZfbAccount, model);
        tvBirthday.setEnabled(model);
        tvAddress.setEnabled(model);
        tvXiaoQu.setEnabled(model);
    }

    private void selectPersonIcon() {
        // Opens a single-image gallery with a camera entry, cropping and compression; the result
        // returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(false)
                .circleDimmedLayer(false)
                .showCropGrid(false)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if ((resultCode == RESULT_OK) && (requestCode == PictureConfig.CHOOSE_REQUEST)) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // In single selection mode the first entry is the picked image; because compress(true)
            // was requested, its compressed path is what gets saved.
            headFile = selectList.get(0).getCompressPath();
            Drawable drawable = new BitmapDrawable(selectList.get(0).getCompressPath());
            // Shows the new pick with 12 dp rounded corners, whereas the loaded image in
            // personDetailInfo uses 23 dp and a default image on error.
            GlideApp.with(activity).load(drawable).apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(activity, 12)))).into(ivHead);
        }
    }

    private void setCalenderView() {
        pvTime = new ChoiceDialogUtil().setCalenderDialog(activity, tvBirthday);
    }


    @Override
    public void personDetailInfo(PersonUserInfoDetailRes jsons) {
        // A null result leaves the form unchanged.
        if (null != jsons) {
            tvBirthday.setText(jsons.getBirthday());
            edUserName.setText(jsons.getName());
            edPhoneNumber.setText(jsons.getTelephone());
            // Parts are joined with no separator; for example, province "A", city "B" and area "C"
            // give "ABC". The community label joins community and floor name the same way.
            tvAddress.setText(jsons.getProvince() + jsons.getCity() + jsons.getArea());
            tvXiaoQu.setText(jsons.getCommunity() + jsons.getFloorName());
            // Replaces the member list with the loaded families, whose beans are flagged editable
            // later when edit mode is entered.
            addMemberAdapter.setNewData(jsons.getUserFamilies());
            edWxAccount.setText(jsons.getWeChatAccount());
            edZfbAccount.setText(jsons.getAlipayAccount());
            GlideApp.with(activity).load(jsons.getHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(activity, 23)))).error(R.mipmap.bg_head_defull).into(ivHead);
        }
    }

    @Override
    public void saveCommunityInfo() {

    }

    @Override
    public void personAreaNameInfo(PersonUserInfoDetailRes result) {
    }

    @Override
    public void personInfo(PerSonUserInfoRes result) {
    }

    /**
     * Builds the save payload from the current inputs. Members come straight from the adapter's
     * list and the text inputs are trimmed, while the birthday label is not trimmed. Address and
     * community are not included.
     */
    public PersonUserInfoDetailRes getPersonUserInfo() {
        PersonUserInfoDetailRes personUserInfoDetailRes = new PersonUserInfoDetailRes();
        personUserInfoDetailRes.setUserFamilies(addMemberAdapter.getData());
        personUserInfoDetailRes.setName(edUserName.getText().toString().trim());
        personUserInfoDetailRes.setBirthday(tvBirthday.getText().toString());
        personUserInfoDetailRes.setHeadUrl(headFile);
        personUserInfoDetailRes.setTelephone(edPhoneNumber.getText().toString().trim());
        personUserInfoDetailRes.setAlipayAccount(edZfbAccount.getText().toString().trim());
        personUserInfoDetailRes.setWeChatAccount(edWxAccount.getText().toString().trim());
        return personUserInfoDetailRes;
    }
}
