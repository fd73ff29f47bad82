/*
 * Collects a tenant's identity, address, household members and vehicles in one form and sends them
 * to the presenter for submission. init() builds the birthday dialog and then initData() loads the
 * option lists, wires the member and car list adapters and attaches the submit handler. Choosing a
 * floor is a chain of calls: a tap asks the presenter for floors, loadFloorName() fills the list
 * and opens the floor picker, and a pick triggers the house-number query that loadHouseNumber()
 * answers for the door picker. Picture picking shares selectType, mPosition and ivCar between
 * selectPicture() and onActivityResult(), so these must be set before the gallery opens.
 */
package com.ixrizo.community.owner.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.mine.bean.CarInfoBean;
import com.ixrizo.community.mine.bean.DetailCommentBean;
import com.ixrizo.community.mine.bean.PersonDetailFamilyBean;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.ixrizo.community.owner.adapter.AddCarAdapter;
import com.ixrizo.community.owner.adapter.AddMemberAdapter;
import com.ixrizo.community.owner.presenter.impl.OwnerIdentifyPresenterImpl;
import com.ixrizo.community.owner.view.OwnerIdentifyView;
import com.ixrizo.community.util.ChoiceDialogUtil;
import com.ixrizo.community.util.CustomClickUtil;
import com.ixrizo.community.util.MapUtil;
import com.ixrizo.community.util.PhoneUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements OwnerIdentifyView itself, so the presenter's floor and house-number results come back
 * to loadFloorName() and loadHouseNumber() here.
 */
public class TenantFragment extends LeKaFragment<OwnerIdentifyView, OwnerIdentifyPresenterImpl>
        implements OwnerIdentifyView {

    @BindView(R.id.iv_identify_z)
    ImageView ivIdentifyZ;
    @BindView(R.id.iv_identify_f)
    ImageView ivIdentifyF;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_person_birthday)
    TextView tvPersonBirthday;
    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.ed_phone_number)
    EditText edPhoneNumber;
    @BindView(R.id.ed_identify)
    EditText edIdentify;
    @BindView(R.id.tv_area_number)
    TextView tvAreaNumber;
    @BindView(R.id.tv_lou_hao)
    TextView tvLouHao;
    @BindView(R.id.tv_door_no)
    TextView tvDoorNo;
    @BindView(R.id.ed_zfb_account)
    EditText edZfbAccount;
    @BindView(R.id.ed_wx_account)
    EditText edWxAccount;
    @BindView(R.id.rv_car_content)
    RecyclerView RvCarContent;
    @BindView(R.id.rv_member_content)
    RecyclerView RvMemberContent;
    @BindView(R.id.iv_add_member)
    ImageView ivAddMember;
    /**
     * Not bound by ButterKnife; it is set from the tapped car row's photo view so
     * onActivityResult() can pass it as the payload when that row is refreshed.
     */
    ImageView ivCar;
    @BindView(R.id.iv_add_new_car)
    ImageView iv_add_new_car;

    private AddCarAdapter addCarAdapter;
    private AddMemberAdapter addMemberAdapter;
    /**
     * The adapters are built over these two lists, and getPersonUserInfoDetails() reads the rows
     * back through each adapter's getData().
     */
    private List<PersonDetailFamilyBean> rowMemberViews = new ArrayList<>();//房间成员
    private List<CarInfoBean> rowCarViews = new ArrayList<>();

    /**
     * The maps come from MapUtil, and each array holds the options derived from one map by
     * getfastList(); the arrays feed the bottom and centre popup lists.
     */
    private Map<String, String> carListMap, relationMap, genderMap;
    private String[] genderList, carList, strList;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set before every selectPicture() call, because onActivityResult() uses it to decide whether
     * the picked image belongs to a car row, the ID front or the ID back.
     */
    private int selectType = 1;//拍照类型 1 车辆  2 身份证正面 3 反面
    /**
     * Index of the car row whose photo is being picked; it is only meaningful while selectType is
     * 1.
     */
    private int mPosition = 0;//选择的条目位置
    /**
     * Both ID paths stay null until a picture returns, and the submit handler rejects the form
     * while either is empty.
     */
    private String identifyZ = null;
    private String identifyF = null;
    //选项选择器
    private TimePickerView pvBirthDay;
    private OptionsPickerView pvOptionsArea, pvOptions;
    //楼号、门牌号
    private List<String> mAreaList = new ArrayList<>();
    private List<String> mDoorNoList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_owner_indentification;
    }

    @Override
    protected void init() {
        super.init();
        // The tenant's own birthday dialog is built once here, before initData(), and is reused on
        // every tap of tv_person_birthday.
        pvBirthDay = new ChoiceDialogUtil().setCalenderDialog(activity, tvPersonBirthday);
        initData();
    }

    private void initData() {
        // The maps must load before getfastList() turns them into the option arrays below.
        carListMap = MapUtil.getCarShipMapList();
        relationMap = MapUtil.getRelationShipMapList();
        genderMap = MapUtil.getGenderMapList();
        genderList = MapUtil.getfastList(genderMap);
        strList = MapUtil.getfastList(relationMap);
        carList = MapUtil.getfastList(carListMap);

        // Pre-fills the community from the current user, because floors and house numbers are
        // later queried for that community.
        tvAreaNumber.setText(LekaUtils.getInstance().CURR_USER.getCommunityName());
        addMemberAdapter = new AddMemberAdapter(R.layout.item_member_info, rowMemberViews, false);
        RvMemberContent.setLayoutManager(new LinearLayoutManager(activity));
        RvMemberContent.setAdapter(addMemberAdapter);

        addCarAdapter = new AddCarAdapter(R.layout.item_car_info, rowCarViews);
        RvCarContent.setLayoutManager(new LinearLayoutManager(activity));
        RvCarContent.setAdapter(addCarAdapter);

        // Each chosen value is written straight into the tapped row's EditText; the birthday
        // dialog is likewise bound to that field.
        addMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//子条目点击事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ed_member_birthday:
                        // Each member birthday tap builds a fresh dialog bound to that row's
                        // EditText. pvBirthDay keeps the one made in init().
                        TimePickerView memberBirthDay = new ChoiceDialogUtil().setCalenderDialog(activity, (EditText) view);
                        memberBirthDay.show();
                        break;
                    case R.id.ed_member_gender:
                        new XPopup.Builder(activity)
                                .asBottomList("请成员性别", genderList, new com.lxj.xpopup.interfaces.OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        ((EditText) view).setText(text);
                                    }
                                })
                                .show();
                        break;
                    case R.id.ed_member_relationship:
                        new XPopup.Builder(activity)
                                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                                .enableDrag(false)
                                .asBottomList("请选择与本人关系", strList, new com.lxj.xpopup.interfaces.OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        ((EditText) view).setText(text);
                                    }
                                })
                                .show();
                        break;
                }
            }
        });

        // In a car row, the parking field opens a centre list, and tapping the photo starts the
        // picture flow for that row.
        addCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ed_car_up:
                        new XPopup.Builder(activity)
                                .asCenterList("请选择车位", carList, new com.lxj.xpopup.interfaces.OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        ((EditText) view).setText(text);
                                    }
                                })
                                .show();
                        break;
                    case R.id.iv_car:
                        // Row index, type and target view must all be recorded before the gallery
                        // opens, because the result arrives later in onActivityResult().
                        mPosition = position;
                        selectType = 1;
                        ivCar = ((ImageView) view);
                        selectPicture();
                        break;
                }
            }
        });
        // The submit button lives in the host activity's layout, not in this fragment, so that
        // activity must already contain tv_comment_second when init() runs or the lookup returns
        // null.
        getActivity().findViewById(R.id.tv_comment_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 租户信息提交
                // Checks run in order and stop at the first failure with one toast; for example, a
                // filled name with an empty phone shows only the phone message.
                if (StringUtil.isEmpty(edUserName.getText().toString().trim())) {
                    toast("姓名不能为空");
                    return;
                }
                if (StringUtil.isEmpty(edPhoneNumber.getText().toString().trim())) {
                    toast("手机号不能为空");
                    return;
                }
                if (StringUtil.isEmpty(edIdentify.getText().toString().trim())) {
                    toast("身份证号不能为空");
                    return;
                }
                // The ID format is checked only after the field is known to be non-empty.
                if (!PhoneUtil.isRealIDCard(edIdentify.getText().toString().trim())) {
                    toast("身份证不符合规范");
                    return;
                }
                if (StringUtil.isEmpty(identifyZ)) {
                    toast("请选择身份证正面");
                    return;
                }
                if (StringUtil.isEmpty(identifyF)) {
                    toast("请选择身份证背面");
                    return;
                }
                if (StringUtil.isEmpty(tvLouHao.getText().toString().trim())) {
                    toast("请选择楼号");
                    return;
                }
                if (StringUtil.isEmpty(tvDoorNo.getText().toString().trim())) {
                    toast("请选择门牌号");
                    return;
                }
                // A request is assembled here only to validate the car and member rows; the
                // submitted request is built again from the same views and adapters.
                PersonUserInfoDetailRes personUserInfoDetailRes = getPersonUserInfoDetails();
                // Every car row, even one the user left blank, must have both a plate number and a
                // photo path before submission.
                if (!CollectionUtil.isEmpty(personUserInfoDetailRes.getCar()) && personUserInfoDetailRes.getCar().size() > 0) {
                    for (CarInfoBean bean : personUserInfoDetailRes.getCar()) {
                        if (StringUtil.isEmpty(bean.getCarNumber())) {
                            toast("请选择车牌号");
                            return;
                        }
                        if (bean.getCarNumber() != null && StringUtil.isEmpty(bean.getCarImageUrl())) {
                            toast("请选择车辆照片");
                            return;
                        }
                    }
                }
                // Only members flagged as editable are checked; null rows and rows with isEdit
                // false pass without checks.
                if (!CollectionUtil.isEmpty(personUserInfoDetailRes.getUserFamilies()) && personUserInfoDetailRes.getUserFamilies().size() > 0) {
                    for (PersonDetailFamilyBean bean : personUserInfoDetailRes.getUserFamilies()) {
                        if (bean != null && bean.isEdit()) {
                            if (StringUtil.isEmpty(bean.getName())) {
                                toast("请输入姓名");
                                return;
                            }
                            if (StringUtil.isEmpty(bean.getBirthday())) {
                                toast("请选择出生日期");
                                return;
                            }
                            if (StringUtil.isEmpty(bean.getRelation())) {
                                toast("请选择关系");
                                return;
                            }
                        }
                    }
                }
                // Sends the freshly assembled request once all checks have passed.
                presenter.getIdentifyInfoData(getPersonUserInfoDetails());
            }
        });
    }

    @Override
    protected void createPresenter() {
        presenter = new OwnerIdentifyPresenterImpl();
    }

    @OnClick({R.id.iv_add_member, R.id.iv_add_new_car,
            R.id.iv_identify_z, R.id.iv_identify_f,
            R.id.tv_door_no, R.id.tv_lou_hao,
            R.id.tv_person_birthday})
    public void onClick(View view) {
        // Taps that come too soon after the previous one are dropped, so a quick double tap cannot
        // add two rows or open two pickers.
        if (CustomClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_add_member:
                // New members are flagged as editable so that the submit handler validates their
                // name, birthday and relation.
                PersonDetailFamilyBean familyBean = new PersonDetailFamilyBean();
                familyBean.setEdit(true);
                addMemberAdapter.addData(familyBean);
                break;
            case R.id.iv_add_new_car:
                addCarAdapter.addData(new CarInfoBean());
                break;
            case R.id.tv_person_birthday:
                pvBirthDay.show();
                break;
            case R.id.tv_lou_hao:
                // No picker opens here; the presenter's reply reaches loadFloorName(), which fills
                // the list and then shows the picker.
                presenter.queryFloorByCommunity();
                break;
            case R.id.iv_identify_z://选择身份证正面
                selectType = 2;
                selectPicture();
                break;

            case R.id.iv_identify_f://选择身份证反面
                selectType = 3;
                selectPicture();
                break;
            case R.id.tv_door_no:
                // Shows the house numbers loaded for the chosen floor; before any floor is picked,
                // mDoorNoList is still empty.
                showPickerDoorNoView();
                break;
        }
    }

    /**
     * 选择图片（车辆或身份证）
     */
    private void selectPicture() {
        // Opens a single-choice gallery that can also use the camera and compresses the image; the
        // result comes back to onActivityResult() under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so any earlier picture and its path stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 图片选择回调
                    // Single-choice mode returns one entry, and its compressed path is the one
                    // stored and shown.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectType == 1) {
                        // The path is written into the car bean at mPosition, which is what the
                        // car check in the submit handler later reads; the row is then refreshed
                        // with ivCar as the payload.
                        addCarAdapter.getData().get(mPosition).setCarImageUrl(selectList.get(0).getCompressPath());
                        addCarAdapter.notifyItemChanged(mPosition, ivCar);
                    } else if (selectType == 2) {
                        identifyZ = selectList.get(0).getCompressPath();
                        // The ID images are decoded from the compressed file and set straight on
                        // the image views, and the stored path is what gets submitted.
                        Bitmap bitmap1 = BitmapFactory.decodeFile(identifyZ);
                        ivIdentifyZ.setImageBitmap(bitmap1);
                    } else if (selectType == 3) {
                        identifyF = selectList.get(0).getCompressPath();
                        Bitmap bitmap2 = BitmapFactory.decodeFile(identifyF);
                        ivIdentifyF.setImageBitmap(bitmap2);
                    }
                    break;
            }
        }
    }

    /**
     * 楼号选择器
     */
    public void showPickerLouHaoView() {
        //条件选择器
        pvOptionsArea = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String areaName = "";
                // With no floors loaded, the text becomes empty and the query is sent with an
                // empty name.
                if (mAreaList.size() > 0) {
                    areaName = mAreaList.get(options1);
                }
                tvLouHao.setText(areaName);
                // The door number is cleared because it belongs to the floor that was chosen
                // before; the submit check then forces a new pick.
                tvDoorNo.setText("");
                // The answer arrives in loadHouseNumber(), which only stores the list, so the user
                // still has to tap the door-number field.
                presenter.queryHouseNumberByFloorName(areaName);
            }
        }).setLayoutRes(R.layout.pickerview_custom_pca, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() fires onOptionsSelect with the wheel's current position,
                        // and only then is the dialog closed; cancel just closes it without
                        // selecting.
                        pvOptionsArea.returnData();
                        pvOptionsArea.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptionsArea.dismiss();
                    }
                });
            }
        }).setDividerColor(getResources().getColor(R.color.home_select_color))
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(20)
                .build();
        // The picker is rebuilt on every call and given the current floor list after build().
        pvOptionsArea.setPicker(mAreaList);//添加数据
        pvOptionsArea.show();
    }

    /**
     * 门牌号选择器
     */
    public void showPickerDoorNoView() {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String areaName = "";
                // Same guard as the floor picker: an empty list yields an empty door number rather
                // than an index error.
                if (mDoorNoList.size() > 0) {
                    areaName = mDoorNoList.get(options1);
                }
                tvDoorNo.setText(areaName);
            }
        }).setLayoutRes(R.layout.pickerview_custom_pca, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm must call returnData() before dismiss(), or the tapped number
                        // never reaches tvDoorNo.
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
        }).setDividerColor(getResources().getColor(R.color.home_select_color))
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(mDoorNoList);//添加数据
        pvOptions.show();
    }

    /**
     * Assembles the request from the current screen state: trimmed text from each field, the two
     * ID paths, the adapters' row lists and the fixed owner type "TENANT". Birthday, Alipay and
     * WeChat values are included even when empty, since the submit handler does not check them.
     */
    public PersonUserInfoDetailRes getPersonUserInfoDetails() {
        PersonUserInfoDetailRes personUserInfoDetailRes = new PersonUserInfoDetailRes();
        personUserInfoDetailRes.setUserFamilies(addMemberAdapter.getData());
        personUserInfoDetailRes.setCar(addCarAdapter.getData());
        personUserInfoDetailRes.setName(edUserName.getText().toString().trim());
        personUserInfoDetailRes.setTelephone(edPhoneNumber.getText().toString().trim());
        personUserInfoDetailRes.setIdentificationNumber(edIdentify.getText().toString().trim());
        personUserInfoDetailRes.setHouseNumber(tvDoorNo.getText().toString().trim());
        personUserInfoDetailRes.setFloorName(tvLouHao.getText().toString().trim());
        personUserInfoDetailRes.setJustUrl(identifyZ);
        personUserInfoDetailRes.setBackUrl(identifyF);
        personUserInfoDetailRes.setOwnerType("TENANT");
        personUserInfoDetailRes.setBirthday(tvPersonBirthday.getText().toString().trim());
        personUserInfoDetailRes.setAlipayAccount(edZfbAccount.getText().toString().trim());
        personUserInfoDetailRes.setWeChatAccount(edWxAccount.getText().toString().trim());
        return personUserInfoDetailRes;
    }

    @Override
    public void loadFloorName(List<DetailCommentBean> floorNames) {
        // The old floors are cleared before refilling, so the picker shows only the latest reply,
        // and it opens right after the list is filled.
        mAreaList.clear();
        for (DetailCommentBean indetity : floorNames) {
            mAreaList.add(indetity.getName());
        }
        showPickerLouHaoView();
    }

    @Override
    public void loadHouseNumber(List<DetailCommentBean> houseNumbers) {
        // Replaces the list that showPickerDoorNoView() reads; for example, picking a second floor
        // throws away the first floor's numbers.
        mDoorNoList.clear();
        for (DetailCommentBean indetity : houseNumbers) {
            mDoorNoList.add(indetity.getName());
        }
    }
}
