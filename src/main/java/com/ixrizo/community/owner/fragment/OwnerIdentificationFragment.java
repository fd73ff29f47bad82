/*
 * Collects an owner's identification form: name, phone, ID number, two ID photos, building, door
 * number, birthday, payment accounts, plus family-member rows and car rows held in two adapters.
 * Pop-up lists and date dialogs write straight into the tapped text fields, and one photo picker
 * serves the car rows and both ID sides, with selectType and mPosition saying where the result
 * belongs when onActivityResult fires. The building list comes from
 * presenter.queryFloorByCommunity, returns through loadFloorName and opens a picker, and choosing
 * a building asks for house numbers, which loadHouseNumber stores for the door picker. A submit
 * button in the host activity checks the fields in order and sends getPersonUserInfoDetail to
 * presenter.getIdentifyInfoData.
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
import com.ixrizo.community.login.manager.UserManager;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements OwnerIdentifyView so the presenter can hand the building and house-number lists back
 * to this fragment.
 */
public class OwnerIdentificationFragment extends LeKaFragment<OwnerIdentifyView, OwnerIdentifyPresenterImpl> implements OwnerIdentifyView {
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
    @BindView(R.id.tv_person_birthday)
    TextView tvPersonBirthday;
    @BindView(R.id.ed_zfb_account)
    EditText edZfbAccount;
    @BindView(R.id.ed_wx_account)
    EditText edWxAccount;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.rv_member_content)
    RecyclerView RvMemberContent;
    @BindView(R.id.iv_add_member)
    ImageView ivAddMember;
    @BindView(R.id.rv_car_content)
    RecyclerView RvCarContent;
    /**
     * Not bound from the layout; set to the tapped car image just before the photo picker opens,
     * then passed as the change payload once the photo comes back.
     */
    ImageView ivCar;
    @BindView(R.id.iv_add_new_car)
    ImageView iv_add_new_car;
    @BindView(R.id.iv_identify_z)
    ImageView ivIdentifyZ;
    @BindView(R.id.iv_identify_f)
    ImageView ivIdentifyF;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    /**
     * Date dialog for the owner's birthday, built once in init and bound to tvPersonBirthday.
     */
    private TimePickerView pvTime;
    /**
     * Rebuilt on every tap of a member birthday field, so each dialog writes into the row that was
     * tapped.
     */
    private TimePickerView pvBirthDay;
    private List<LocalMedia> selectList = new ArrayList<>();//选择的图片列表
    private AddMemberAdapter addMemberAdapter;
    private AddCarAdapter addCarAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_owner_indentification;
    }

    @Override
    protected void init() {
        super.init();
        // The dialog must exist before the user can tap tv_person_birthday, which only calls
        // show().
        pvTime = new ChoiceDialogUtil().setCalenderDialog(activity, tvPersonBirthday);
        initData();
    }

    private void initData() {
        // The maps are turned into the string arrays that the bottom and center pop-up lists
        // display for gender, relation and parking space.
        carListMap=MapUtil.getCarShipMapList();
        relationMap = MapUtil.getRelationShipMapList();
        genderMap = MapUtil.getGenderMapList();
        genderList = MapUtil.getfastList(genderMap);
        strList = MapUtil.getfastList(relationMap);
        carList = MapUtil.getfastList(carListMap);
        // The community is read from the current user and only displayed here; it is not copied
        // into the submitted request.
        tvAreaNumber.setText(LekaUtils.getInstance().CURR_USER.getCommunityName());
        // Starts with no member rows; iv_add_member appends editable ones.
        addMemberAdapter = new AddMemberAdapter(R.layout.item_member_info, null, false);
        RvMemberContent.setLayoutManager(new LinearLayoutManager(activity));
        RvMemberContent.setAdapter(addMemberAdapter);
        addMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ed_member_birthday:
                        // The dialog gets the tapped field itself, so the chosen date lands in
                        // that row's text.
                        pvBirthDay = new ChoiceDialogUtil().setCalenderDialog(activity, (EditText) view);
                        pvBirthDay.show();
                        break;
                    case R.id.ed_member_gender:
                        // Only the chosen text is written into the tapped field; the list index is
                        // not kept.
                        new XPopup.Builder(activity)
                                .asBottomList("请成员性别", genderList,
                                        new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {
                                                ((EditText) view).setText(text);
                                            }
                                        })
                                .show();
                        break;
                    case R.id.ed_member_relationship:
                        new XPopup.Builder(activity)
                                .asBottomList("请选择与本人关系", strList,
                                        new OnSelectListener() {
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
        // Starts with no car rows; iv_add_new_car appends empty CarInfoBean rows.
        addCarAdapter = new AddCarAdapter(R.layout.item_car_info, null);
        RvCarContent.setLayoutManager(new LinearLayoutManager(activity));
        RvCarContent.setAdapter(addCarAdapter);
        addCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ed_car_up:
                        new XPopup.Builder(activity)
                                .asCenterList("请选择车位", carList,
                                        new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {
                                                ((EditText) view).setText(text);
                                            }
                                        })
                                .show();
                        break;
                    case R.id.iv_car:
                        // The photo result arrives later in onActivityResult, so the row index,
                        // the target kind and the image view are saved first.
                        mPosition = position;
                        selectType = 1;
                        ivCar = (ImageView) view;
                        selectPicture();
                        break;

                }
            }
        });
        // The submit listener is attached only for a logged-in user, and the button is looked up
        // in the host activity's layout, so that layout must contain tv_comment_submit.
        if (UserManager.sharedInstance().isUserLogin(activity)) {
            getActivity().findViewById(R.id.tv_comment_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run top to bottom; the first failing one shows its message and stops,
                    // so at most one message appears per tap.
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
                    // A non-empty ID number still has to pass PhoneUtil.isRealIDCard before the
                    // photos are checked.
                    if (!PhoneUtil.isRealIDCard(edIdentify.getText().toString().trim())) {
                        toast("身份证不符合规范");
                        return;
                    }
                    // identifyZ and identifyF are only set by a picker result, so the form cannot
                    // be sent until both ID sides have been chosen.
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
                    // The request is built here only to check the rows; a fresh one is built again
                    // for sending from the same widgets and adapter lists.
                    PersonUserInfoDetailRes personUserInfoDetailRes = getPersonUserInfoDetail();
                    if (!CollectionUtil.isEmpty(personUserInfoDetailRes.getCar())) {
                        for (CarInfoBean carInfoBean : personUserInfoDetailRes.getCar()) {
                            // Every car row needs a plate number, so a car row added and left
                            // blank blocks submission.
                            if (StringUtil.isEmpty(carInfoBean.getCarNumber())) {
                                toast("请选择车牌号");
                                return;
                            }
                            if (carInfoBean.getCarNumber() != null) {
                                // A car row with a plate number also needs a photo path, which is
                                // set only by a returned picture.
                                if (StringUtil.isEmpty(carInfoBean.getCarImageUrl())) {
                                    toast("请选择车辆照片");
                                    return;
                                }
                            }
                        }
                    }
                    if (!CollectionUtil.isEmpty(personUserInfoDetailRes.getUserFamilies())) {
                        if (personUserInfoDetailRes.getUserFamilies().size() > 0) {
                            // Any member row must have name, birthday and relation filled.
                            for (PersonDetailFamilyBean personDetailFamilyBean : personUserInfoDetailRes.getUserFamilies()) {
                                // Every non-null row is checked, whatever its edit flag.
                                if (personDetailFamilyBean != null) {
                                    if (StringUtil.isEmpty(personDetailFamilyBean.getName())) {
                                        toast("请输入姓名");
                                        return;
                                    }
                                    if (StringUtil.isEmpty(personDetailFamilyBean.getBirthday())) {
                                        toast("请选择出生日期");
                                        return;
                                    }
                                    if (StringUtil.isEmpty(personDetailFamilyBean.getRelation())) {
                                        toast("请选择关系");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when every check above has passed.
                    presenter.getIdentifyInfoData(getPersonUserInfoDetail());
                }
            });
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new OwnerIdentifyPresenterImpl();
    }

    /**
     * Opens the gallery with the camera allowed and compression on, and returns under request code
     * 188; the caller sets selectType, and for cars mPosition, before calling, because the result
     * handler reads them.
     */
    private void selectPicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(false)
                .compress(true)
                .synOrAsy(true)//同步true或异步false 压缩
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .minimumCompressSize(100)
                .forResult(188);//结果回调onActivityResult code
    }

    @OnClick({R.id.iv_add_member, R.id.iv_add_new_car, R.id.tv_person_birthday, R.id.iv_identify_z, R.id.iv_identify_f,R.id.tv_door_no,R.id.tv_lou_hao})
    public void onClick(View view) {
        // Taps that come too fast after the previous one are dropped, so a double tap does not add
        // two rows or open two pickers.
        if (CustomClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_add_member:
                // A new member row is flagged as editable before it is added.
                PersonDetailFamilyBean personDetailFamilyBean = new PersonDetailFamilyBean();
                personDetailFamilyBean.setEdit(true);
                addMemberAdapter.addData(personDetailFamilyBean);
                break;
            case R.id.iv_add_new_car:
                addCarAdapter.addData(new CarInfoBean());
                break;
            case R.id.tv_person_birthday:
                pvTime.show();
                break;
            case R.id.iv_identify_z:
                // selectType 2 routes the picked photo to the ID front, 3 to the ID back.
                selectType = 2;
                selectPicture();
                break;
            case R.id.iv_identify_f:
                selectType = 3;
                selectPicture();
                break;
            case R.id.tv_lou_hao:
                //请求楼号
                presenter.queryFloorByCommunity();
                break;
            case R.id.tv_door_no:
                // Shows whatever mDoorNoList holds; it is empty until a building has been chosen
                // and its house numbers have loaded.
                showPickerDoorNoView();
                break;

        }
    }

    private Map<String, String> relationMap, genderMap;
    private String[] strList, genderList,carList;
    private Map<String, String> carListMap;

    /**
     * 1 means a car photo for row mPosition, 2 the ID front, 3 the ID back; it keeps its last
     * value between picks.
     */
    private int selectType = 1;
    private int mPosition = 0;
    /**
     * Local paths of the compressed ID photos, null until picked.
     */
    private String identifyZ = null;
    private String identifyF = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves every saved path and image unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    //选择之后 的返回 将路径保存下来
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The compressed path of the first selected item is used for every target,
                    // matching compress(true) in selectPicture.
                    if (selectType == 1) {
                        // The car row saved by mPosition gets the path, and only that row is
                        // redrawn, with the tapped image view as payload.
                        addCarAdapter.getData().get(mPosition).setCarImageUrl(selectList.get(0).getCompressPath());
                        addCarAdapter.notifyItemChanged(mPosition, ivCar);
                    } else if (selectType == 2) {
                        identifyZ = selectList.get(0).getCompressPath();
                        // The file is decoded at full size straight into the ID image view.
                        Bitmap bitmap = BitmapFactory.decodeFile(identifyZ);
                        ivIdentifyZ.setImageBitmap(bitmap);
                    } else if (selectType == 3) {
                        identifyF = selectList.get(0).getCompressPath();
                        Bitmap bitmap = BitmapFactory.decodeFile(identifyF);
                        ivIdentifyF.setImageBitmap(bitmap);
                    }
                    break;
            }
        }
    }

    /**
     * Builds the request from the widgets' current text and the two adapters' data lists; the
     * birthday is the only text not trimmed, the ID photo paths are null if not picked, and the
     * owner type is always "OWNER".
     */
    public PersonUserInfoDetailRes getPersonUserInfoDetail() {
        PersonUserInfoDetailRes personUserInfoDetailRes = new PersonUserInfoDetailRes();
        personUserInfoDetailRes.setUserFamilies(addMemberAdapter.getData());
        personUserInfoDetailRes.setBirthday(tvPersonBirthday.getText().toString());
        personUserInfoDetailRes.setCar(addCarAdapter.getData());
        personUserInfoDetailRes.setName(edUserName.getText().toString().trim());
        personUserInfoDetailRes.setTelephone(edPhoneNumber.getText().toString().trim());
        personUserInfoDetailRes.setIdentificationNumber(edIdentify.getText().toString().trim());
        personUserInfoDetailRes.setHouseNumber(tvDoorNo.getText().toString().trim());
        personUserInfoDetailRes.setFloorName(tvLouHao.getText().toString().trim());
        personUserInfoDetailRes.setAlipayAccount(edZfbAccount.getText().toString().trim());
        personUserInfoDetailRes.setWeChatAccount(edWxAccount.getText().toString().trim());
        personUserInfoDetailRes.setJustUrl(identifyZ);
        personUserInfoDetailRes.setBackUrl(identifyF);
        personUserInfoDetailRes.setOwnerType("OWNER");
        return personUserInfoDetailRes;
    }
    /**
     * Picker objects are rebuilt each time they are shown; the fields keep the latest one so its
     * own buttons can close it.
     */
    private OptionsPickerView pvOptionsArea;
    private List<String> mAreaList = new ArrayList<>();
    private OptionsPickerView pvOptions;
    private List<String> mDoorNoList = new ArrayList<>();

    /**
     * Called from loadFloorName once the building names arrive, and only from there.
     */
    public void showPickerLouHaoView() {
        pvOptionsArea = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String areaName = "";
                // With no buildings the choice is an empty string, which is still shown and still
                // sent as the building to query; with ["A", "B"] and the second wheel position
                // selected, options1 is 1 and "B" is chosen.
                if (mAreaList.size()>0){
                    areaName = mAreaList.get(options1);
                }
                tvLouHao.setText(areaName);
                // The door number is cleared because the one shown may belong to the previous
                // building.
                tvDoorNo.setText("");
                //根据楼栋号获取门牌号
                presenter.queryHouseNumberByFloorName(areaName);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_pca, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel position to onOptionsSelect,
                                // which sets the building and starts the house-number query before
                                // the dialog closes.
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
                })
                .setDividerColor(getResources().getColor(R.color.home_select_color))
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(20)
                .build();
        // A single-level picker over the building names.
        pvOptionsArea.setPicker(mAreaList);
        pvOptionsArea.show();
    }

    /**
     * Same dialog layout as the building picker, but picking only sets the door number text and
     * starts no query.
     */
    public void showPickerDoorNoView() {
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String areaName = "";
                if (mDoorNoList.size()>0){
                    areaName = mDoorNoList.get(options1);
                }
                tvDoorNo.setText(areaName);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_pca, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                .setDividerColor(getResources().getColor(R.color.home_select_color))
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(mDoorNoList);
        pvOptions.show();
    }

    @Override
    public void loadFloorName(List<DetailCommentBean> floorNameList) {
        // Replaces the building names with the newly returned list, then opens the picker, so the
        // picker appears only after the presenter has answered.
        mAreaList.clear();
        for (DetailCommentBean floorNames : floorNameList) {
            mAreaList.add(floorNames.getName());
        }
        //显示楼号选择对话框
        showPickerLouHaoView();
    }

    @Override
    public void loadHouseNumber(List<DetailCommentBean> houseNumberList) {
        // Only refills the house numbers; the door picker opens when the user taps tv_door_no.
        mDoorNoList.clear();
        for (DetailCommentBean houseNumber : houseNumberList) {
            mDoorNoList.add(houseNumber.getName());
        }
    }
}
