/*
 * Collects a merchant cooperation application and submits it through the presenter. The form has
 * text fields, a province, city and county chosen with three separate one-column pickers, a
 * category list that the presenter loads, four single-image slots and a grid that takes many
 * images. The region pickers depend on each other: the city list fills only after a province is
 * picked, and the county list fills only after a city is picked. Each choice is written into the
 * shared bean as it happens. The text fields are copied into the bean only on submit, after every
 * check has passed.
 */
package com.ixrizo.community.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.bean.JsonBean;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.NoScrollGridView;
import com.ixrizo.community.entertainment.adapter.GridAdapter;
import com.ixrizo.community.entertainment.bean.LifeTypeBean;
import com.ixrizo.community.mine.bean.BusinessBean;
import com.ixrizo.community.mine.presenter.impl.BusinessImpl;
import com.ixrizo.community.mine.view.IBusinessView;
import com.ixrizo.community.util.GetJsonDataUtil;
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
 * Acts as the presenter's view, receiving categories through getType. It is also the grid
 * adapter's listener, so the grid's upload action lands in onUpload.
 */
public class BusinessCooperationActivity extends LeKaActivity<IBusinessView, BusinessImpl> implements GridAdapter.UpdateListener, IBusinessView {
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.ed_name)
    CommonEditTextItem edName;
    @BindView(R.id.ed_user_name)
    CommonEditTextItem edUserName;
    @BindView(R.id.ed_phone)
    CommonEditTextItem edPhone;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_county)
    TextView tvCounty;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ed_address)
    CommonEditTextItem edAddress;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.img_card_front)
    ImageView imgFront;
    @BindView(R.id.img_card_back)
    ImageView imgBack;
    @BindView(R.id.gv)
    NoScrollGridView gv;

    /**
     * Holds the multi-image list that the grid adapter displays. onActivityResult appends to it,
     * and submit hands the same list to the bean.
     */
    List<LocalMedia> pics = new ArrayList<>();
    GridAdapter adapter;
    /**
     * Collects region, category and image-path choices as the user makes them. A submit reads
     * these values back to validate them.
     */
    BusinessBean bean;
    /**
     * Stays empty until the presenter's getType callback fills it, so the category picker has no
     * rows before that.
     */
    List<LifeTypeBean> type;

    /**
     * picType records which image slot the next picker result belongs to. Every picker uses
     * request code CHOOSE_REQUEST, so onActivityResult can only tell them apart by picType.
     */
    private static final int LOGO = 1;
    private static final int LICENSE = 2;
    private static final int CARD_FRONT = 3;
    private static final int CARD_BACK = 4;
    private static final int FILES = 5;

    private int picType;

    /**
     * Starts empty and is replaced in onCreate by the area data. It is the only list the province
     * picker shows.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Cities of the chosen province. It is empty until a province is picked, so the city picker
     * opens with no rows before then.
     */
    private List<JsonBean.CityBean> options2Items = new ArrayList<>();
    /**
     * Counties of the chosen city. It is reset to empty whenever the province changes.
     */
    private List<JsonBean.AreaBean> options3Items = new ArrayList<>();


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_business;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("商务合作");
        initGoBack();
        type = new ArrayList<>();
        // Loads the whole province, city and county tree on the main thread before the screen is
        // shown.
        ArrayList<JsonBean> jsonBean = new GetJsonDataUtil().initAreaData(activity);
        options1Items = jsonBean;
        // Passing this as the listener routes the grid's upload and delete actions to onUpload and
        // onDelete.
        adapter = new GridAdapter(pics, this, true, this, -1, R.mipmap.bg_upload_others);
        gv.setAdapter(adapter);
        bean = new BusinessBean();
        // Only starts the request; the categories arrive later in getType(List).
        presenter.getType();
    }

    @OnClick({R.id.img_logo, R.id.img_license, R.id.img_card_front, R.id.img_card_back, R.id.tv_province, R.id.tv_city, R.id.tv_county, R.id.tv_type, R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_logo:
                // Set before opening the picker so the shared-result handler knows which slot to
                // fill. A later click on a different slot overwrites it.
                picType = LOGO;
                selectImg();
                break;
            case R.id.img_license:
                picType = LICENSE;
                selectImg();
                break;
            case R.id.img_card_front:
                picType = CARD_FRONT;
                selectImg();
                break;
            case R.id.img_card_back:
                picType = CARD_BACK;
                selectImg();
                break;
            case R.id.tv_city:
                hideSoftKeyboard();
                OptionsPickerView pvOptions2 = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置

                        if (options2Items == null || options2Items.isEmpty()) {
                            return;
                        }
                        // Each picker has a single column, so options1 is the row in the current
                        // city list. For example, the third row gives options1 = 2, which is
                        // options2Items.get(2).
                        String city = options2Items.get(options1).getName();
                        tvCity.setText(city);
                        bean.setCity(city);
                        // Prepares the county list for the next county picker. The county already
                        // picked is not cleared here.
                        options3Items = options2Items.get(options1).getArea();
                    }
                }).setDividerColor(getResources().getColor(R.color.black_33))
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(Color.BLACK)
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20)
                        .build();

                // Takes whatever city list the most recent province choice left.
                pvOptions2.setPicker(options2Items);
                pvOptions2.show();

                break;
            case R.id.tv_county:
                hideSoftKeyboard();
                OptionsPickerView pvOptions3 = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置

                        if (options3Items == null || options3Items.isEmpty()) {
                            return;
                        }
                        // The label and the bean value both come from the area's toString. This
                        // differs from the city, which uses getName.
                        String county = options3Items.get(options1).toString();
                        tvCounty.setText(county);
                        bean.setArea(county);
                    }
                }).setDividerColor(getResources().getColor(R.color.black_33))
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(Color.BLACK)
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20)
                        .build();

                pvOptions3.setPicker(options3Items);
                pvOptions3.show();

                break;
            case R.id.tv_type:
                hideSoftKeyboard();
                OptionsPickerView<LifeTypeBean> pvOptions4 = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置

                        String county = type.get(options1).toString();
                        tvType.setText(county);
                        bean.setInsTypeId(type.get(options1).getId());
                        bean.setInsTypeName(type.get(options1).getName());
                    }
                }).setDividerColor(getResources().getColor(R.color.black_33))
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(Color.BLACK)
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20)
                        .build();

                pvOptions4.setPicker(type);
                pvOptions4.show();

                break;
            case R.id.tv_province:
                hideSoftKeyboard();
                // Choosing a province swaps the city list that tv_city shows next. The city and
                // county already chosen are cleared from the bean and reset in the views.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置

                        String province = options1Items.get(options1).getPickerViewText();
                        tvProvince.setText(province);

                        // Swaps in the new province's cities, which the city picker reads on its
                        // next open.
                        options2Items = options1Items.get(options1).getCityList();
                        bean.setProvince(options1Items.get(options1).getPickerViewText());
                        options3Items = new ArrayList<>();
                        tvCity.setText("城市");
                        tvCounty.setText("区县");
                        // Empty strings make the city and county checks in submit fail until both
                        // are chosen again for the new province.
                        bean.setCity("");
                        bean.setArea("");
                    }
                }).setDividerColor(getResources().getColor(R.color.black_33))
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(Color.BLACK)
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20)
                        .build();
                pvOptions.setPicker(options1Items);
                pvOptions.show();


                break;
            case R.id.tv_commit:
                // The checks run in form order. The first one that fails shows its message and
                // returns, so at most one message appears per tap and nothing is sent.
                if (TextUtils.isEmpty(edName.editText.getText().toString())) {
                    toast("请输入商家名称");
                    return;
                }
                if (TextUtils.isEmpty(edUserName.editText.getText().toString())) {
                    toast("请输入申请人姓名");
                    return;
                }
                if (TextUtils.isEmpty(edPhone.editText.getText().toString())) {
                    toast("请输入申请人电话");
                    return;
                }
                // Region checks read the bean, not the labels, because after a province change the
                // labels show non-empty placeholders while the bean holds empty strings.
                if (TextUtils.isEmpty(bean.getProvince())) {
                    toast("请选择省");
                    return;
                }
                if (TextUtils.isEmpty(bean.getCity())) {
                    toast("请选择市");
                    return;
                }
                if (TextUtils.isEmpty(bean.getArea())) {
                    toast("请选择区县");
                    return;
                }
                if (TextUtils.isEmpty(edAddress.editText.getText().toString())) {
                    toast("请输入详细地址");
                    return;
                }
                // These paths are set only in onActivityResult, so each one means an image was
                // picked for that slot.
                if (TextUtils.isEmpty(bean.getHeadUrl())) {
                    toast("请上传Logo图片");
                    return;
                }
                if (TextUtils.isEmpty(bean.getLicenseUrl())) {
                    toast("请上传营业执照照片");
                    return;
                }
                if (TextUtils.isEmpty(bean.getIdPositiveUrl())) {
                    toast("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(bean.getIdSideUrl())) {
                    toast("请上传身份证反面照");
                    return;
                }
                // At least one grid image is required; the list is passed on whole.
                if (CollectionUtil.isEmpty(pics)) {
                    toast("请上传行业证件照");
                    return;
                }
                // The text fields are read only here, so edits made after any check failure are
                // still picked up on the next tap.
                bean.setBname(edName.editText.getText().toString());
                bean.setApplyName(edUserName.editText.getText().toString());
                bean.setPhone(edPhone.editText.getText().toString());
                bean.setAddress(edAddress.editText.getText().toString());
                bean.setFiles(pics);
                presenter.saveBusiness(bean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All picks share request code CHOOSE_REQUEST. A null result leaves the form unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {

            // 图片选择结果回调
            List<LocalMedia> moduleImg = PictureSelector.obtainMultipleResult(data);
            // Grid picks accumulate. Picking twice adds both batches, so earlier images are not
            // replaced.
            if (picType == FILES) {
                pics.addAll(moduleImg);
                adapter.notifyDataSetChanged();
            } else {
                // Single slots use only the first returned item. A new pick replaces both the
                // stored path and the preview.
                if (picType == LOGO) {
                    // The same path goes into the bean for submission and into Glide for the
                    // preview.
                    String compressPath = ToolUtils.getMediaPath(moduleImg.get(0));
                    bean.setHeadUrl(compressPath);
                    GlideApp.with(this).load(compressPath).into(imgLogo);
                } else if (picType == LICENSE) {
                    String compressPath = ToolUtils.getMediaPath(moduleImg.get(0));
                    bean.setLicenseUrl(compressPath);
                    GlideApp.with(this).load(compressPath).into(imgLicense);
                } else if (picType == CARD_FRONT) {
                    String compressPath = ToolUtils.getMediaPath(moduleImg.get(0));
                    bean.setIdPositiveUrl(compressPath);
                    GlideApp.with(this).load(compressPath).into(imgFront);
                } else if (picType == CARD_BACK) {
                    String compressPath = ToolUtils.getMediaPath(moduleImg.get(0));
                    bean.setIdSideUrl(compressPath);
                    GlideApp.with(this).load(compressPath).into(imgBack);
                }
            }
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new BusinessImpl();
    }


    @Override
    public void onUpload() {
        // Marks the result as grid images before opening the gallery. selectionMode(2) is the
        // library's multiple-choice mode, while selectImg uses single mode 1.
        picType = FILES;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(2)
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
    public void onDelete() {

    }

    @Override
    public void getType(List<LifeTypeBean> types) {
        // Clears first so a repeat callback replaces the list instead of adding to it. A null or
        // empty answer leaves the category picker with no rows.
        type.clear();
        if (!CollectionUtil.isEmpty(types)) {
            type.addAll(types);
        }
    }

    /**
     * Opens the gallery in single-selection mode with compression. The result comes back under
     * CHOOSE_REQUEST, and picType decides which slot receives it.
     */
    private void selectImg() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(1)
                .imageEngine(GlideEngine.createGlideEngine())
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
}
