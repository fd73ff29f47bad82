/*
 * Collects one form into a single DocTabBean and sends it to the presenter on save: a type from a
 * picker, a date, name, disease, money, hospital, phone and up to six pictures. Each input's
 * listener writes its value into the bean and sets a matching flag, then refreshTv enables the
 * save button only when all eight flags hold. The picture grid calls back onUpload to open the
 * gallery and onDelete after a removal, and gallery results come back through onActivityResult. On
 * every resume the presenter is asked about the account, and getChestInit fills the explanation,
 * the points label and the bean's points.
 */
package com.ixrizo.community.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.common.bean.ValueBean;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.common.widget.NoScrollGridView;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.entertainment.adapter.GridAdapter;
import com.ixrizo.community.location.bean.CityBean;
import com.ixrizo.community.mine.bean.ChestInitBean;
import com.ixrizo.community.mine.bean.DocTabBean;
import com.ixrizo.community.mine.bean.MineHomeDataBean;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.ixrizo.community.mine.bean.ServiceBean;
import com.ixrizo.community.mine.presenter.impl.MinePresenterImpl;
import com.ixrizo.community.mine.view.MineView;
import com.ixrizo.community.util.ChoiceDialogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.GlideEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class DocChestFragment extends LeKaFragment<MineView, MinePresenterImpl>
implements MineView, GridAdapter.UpdateListener {
    @BindView(R.id.gv)
    NoScrollGridView gvPic;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @BindView(R.id.item_type)
    CommonItem itemType;
    @BindView(R.id.item_time)
    CommonItem itemTime;
    @BindView(R.id.ed_name)
    CommonEditTextItem edName;
    @BindView(R.id.ed_disease)
    CommonEditTextItem edDisease;
    @BindView(R.id.ed_money)
    CommonEditTextItem edMoney;
    @BindView(R.id.ed_hospital)
    CommonEditTextItem edHospital;

    @BindView(R.id.ed_phone)
    CommonEditTextItem edPhone;

    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * The choices for the type picker, loaded once in init; the picked wheel index is used
     * directly as an index into this list.
     */
    List<ValueBean> types;
    /**
     * One list shared by the grid adapter and onActivityResult; it is changed in place so the
     * adapter always shows the current pictures.
     */
    List<LocalMedia> pics;
    GridAdapter adapter;
    /**
     * Built once in init and filled field by field as the inputs change; the same object is sent
     * on every save.
     */
    DocTabBean docTabBean;

    /**
     * One flag per required input, all false at first; refreshTv enables saving only when every
     * one is true.
     */
    boolean isPic, isType, isName, isDisease,
            isHospital, isPhone, isTime, isMoney;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_doc_chest;
    }

    @Override
    protected void init() {
        super.init();
        docTabBean = new DocTabBean();
        types = Const.DOCTYPE();
        pics = new ArrayList<>();
        // The fragment passes itself as the update listener so the grid's add and delete actions
        // reach onUpload and onDelete; the 6 here matches maxSelectNum(6) in onUpload.
        adapter = new GridAdapter(pics, getContext(), true, this, 6, R.mipmap.ic_expense_add_img);
        gvPic.setAdapter(adapter);

        // The date picker is given itemTime.rightText to write into, so this watcher is how a
        // picked date reaches the bean and isTime.
        itemTime.rightText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the flag uses the trimmed text; the bean gets the raw text, so "  " leaves
                // isTime false but still stores "  ".
                isTime = !TextUtils.isEmpty(s.toString().trim());
                docTabBean.setDateTime(s.toString());
                refreshTv();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edName.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isName = !TextUtils.isEmpty(s.toString().trim());
                // Here refreshTv runs before the bean is updated, unlike the other watchers; the
                // order has no effect because refreshTv reads only the flags.
                refreshTv();
                docTabBean.setName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edDisease.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isDisease = !TextUtils.isEmpty(s.toString().trim());
                docTabBean.setDisease(s.toString());
                refreshTv();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edMoney.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-blank text counts as filled, so "0" or a value with spaces around it
                // enables saving; the amount is stored as text and never checked as a number.
                isMoney = !TextUtils.isEmpty(s.toString().trim());
                docTabBean.setMoney(s.toString());
                refreshTv();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edHospital.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isHospital = !TextUtils.isEmpty(s.toString().trim());
                docTabBean.setHospital(s.toString());
                refreshTv();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edPhone.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isPhone = !TextUtils.isEmpty(s.toString().trim());
                docTabBean.setPhone(s.toString());
                refreshTv();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the gallery or another screen asks again;
        // of the callbacks shown, only getChestInit changes the screen.
        presenter.isAccount();
    }

    @OnClick({R.id.item_type, R.id.item_time, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_type:
                // Without choices there is nothing to pick, and types.get(options1) below would
                // fail, so the picker is not opened.
                if (CollectionUtil.isEmpty(types)) return;
                OptionsPickerView<ValueBean> typeView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Only the first picker level is used, and options1 indexes types
                        // directly: choosing the third row stores types.get(2)'s text and id.
                        itemType.rightText.setText(types.get(options1).toString());
                        docTabBean.setType(types.get(options1).getId());
                        // No path sets isType back to false, so once a type is picked the flag
                        // stays set for the life of the fragment.
                        isType = true;
                        refreshTv();
                    }
                })
                        .setDividerColor(getResources().getColor(R.color.home_select_color))
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20)
                        .build();
                typeView.setPicker(types);//一级选择器
                typeView.show();
                break;
            case R.id.item_time:
                // The picker is handed itemTime.rightText, so a chosen date lands in that view and
                // the watcher in init copies it into the bean.
                TimePickerView pvBirthDay = new ChoiceDialogUtil().setCalenderDialog(activity, itemTime.rightText);
                pvBirthDay.show();
                break;

            case R.id.tv_save:
                // The pictures are attached only at save time, and the bean gets the shared pics
                // list itself as it stands at that moment.
                docTabBean.setPics(pics);
                presenter.saveDoc(docTabBean);
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new MinePresenterImpl();
    }

    @Override
    public void personInfo(MineHomeDataBean result) {

    }

    @Override
    public void personDetailInfo(PersonUserInfoDetailRes result) {

    }

    @Override
    public void personAreaNameInfo(PersonUserInfoDetailRes result) {

    }

    @Override
    public void saveCommunityInfo() {

    }

    @Override
    public void getAccount(String isAcc) {

    }

    @Override
    public void getChestInit(ChestInitBean bean) {
        // The points are copied into the bean here, so a save made before this callback runs
        // leaves the bean without them.
        docTabBean.setIntegral(bean.getIntegralSum());
        tvExplain.setText(bean.getExplain());
        tvIntegral.setText(getString(R.string.str_chest_integral, bean.getIntegralSum()));
    }

    @Override
    public void getService(ServiceBean bean) {

    }

    @Override
    public void getProvince(String provinces) {

    }

    @Override
    public void getCities(List<CityBean> cityBeans) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // CHOOSE_REQUEST is the request code given to forResult in onUpload, and the two must stay equal.
            case PictureConfig.CHOOSE_REQUEST:
                // A null Intent, as when the picker returns nothing, leaves the current pictures
                // and flags unchanged; resultCode is not checked.
                if (data != null) {
                    List<LocalMedia> moduleImg = PictureSelector.obtainMultipleResult(data);
                    // The result replaces the list rather than adding to it; since
                    // selectionMedia(pics) preselects the current pictures, keeping 2 and adding 3
                    // returns 5, and the list becomes those 5.
                    pics.clear();
                    pics.addAll(moduleImg);
                    adapter.notifyDataSetChanged();
                    // An empty result clears isPic and so disables saving until a picture is
                    // chosen again.
                    isPic = !CollectionUtil.isEmpty(pics);
                    refreshTv();
                }
                break;
        }
    }

    @Override
    public void onUpload() {
        // The limit of six pictures and the preselection of the current list keep the gallery in
        // line with the grid, which uses the same shared pics list.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)//显示几列
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(6)// 最大图片选择数量
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .compress(true)// 是否压缩
                .selectionMedia(pics)// 是否传入已选图片
                .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onDelete() {
        // The flag is worked out again from the shared list after the adapter's delete, so
        // removing the last picture disables saving.
        isPic = !CollectionUtil.isEmpty(pics);
        refreshTv();
    }

    public void refreshTv() {
        // Every one of the eight flags must hold: with every text field and the type filled in but
        // no picture, isPic is false and saving stays disabled.
        tvSave.setEnabled(isPic&&isName&&isType&&isPhone&&isTime&&isMoney&&isHospital&&isDisease);
    }
}
