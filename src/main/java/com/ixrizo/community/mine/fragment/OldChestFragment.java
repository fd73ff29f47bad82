/*
 * A profile form that collects a name, an age, a gender and two pictures, and enables the save
 * button only once all five are present. On each resume it asks the presenter for account status,
 * and it asks for the profile detail until that detail has loaded. personDetailInfo keeps the
 * loaded profile in bean. The text watchers and picture results then edit bean in place.
 * getChestInit keeps the integral data, and the save click copies it into bean and hands bean to
 * presenter.saveOld.
 */
package com.ixrizo.community.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.location.bean.CityBean;
import com.ixrizo.community.mine.bean.ChestInitBean;
import com.ixrizo.community.mine.bean.MineHomeDataBean;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.ixrizo.community.mine.bean.ServiceBean;
import com.ixrizo.community.mine.presenter.impl.MinePresenterImpl;
import com.ixrizo.community.mine.view.MineView;
import com.ixrizo.community.util.ToolUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.GlideEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class OldChestFragment extends LeKaFragment<MineView, MinePresenterImpl> implements MineView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.item_name)
    CommonEditTextItem edName;
    @BindView(R.id.item_age)
    CommonEditTextItem edAge;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindViews({R.id.rb_male, R.id.rb_female})
    RadioButton[] rbs;
    /**
     * Five readiness flags, each set by its own source: a text watcher, the radio listener, a
     * picture result or the loaded profile. refreshBtn enables save only when all five are true.
     */
    public boolean isName, isAge, isGender, isPic1, isPic2;
    @BindViews({R.id.img1, R.id.img2})
    ImageView[] imgs;
    /**
     * The image slot the pending gallery pick will fill: 1 for img1, 2 for img2. It is read in
     * onActivityResult because the picker answers through that separate callback.
     */
    private int selectType;
    /**
     * The loaded profile, null until personDetailInfo runs. Watchers and picture results write
     * into it only when it is non-null.
     */
    PersonUserInfoDetailRes bean;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    /**
     * Set by getChestInit; the save click reads its integral sum.
     */
    ChestInitBean initBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_old_chest;
    }

    @Override
    protected void init() {
        super.init();
        // Both radio buttons share this fragment as their listener, so a change on either one
        // marks the gender as chosen.
        rbs[0].setOnCheckedChangeListener(this);
        rbs[1].setOnCheckedChangeListener(this);
        edName.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed text decides the flag: "  " counts as empty and clears isName, while "
                // Li " sets it and stores "Li" in bean.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    isName = true;
                    if (bean != null) {
                        bean.setName(s.toString().trim());
                    }
                } else {
                    isName = false;
                }
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edAge.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The age is parsed from the trimmed text, so " 65 " is stored as 65.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    isAge = true;
                    if (bean != null) {
                        bean.setAge(Integer.valueOf(s.toString().trim()));
                    }
                } else {
                    isAge = false;
                }
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.isAccount();
        // Once bean is set, resuming does not fetch again, so edits kept in bean survive a return
        // from the gallery.
        if (bean == null) {
            presenter.getPersonUserInfoDetailData();
        }
    }

    public void refreshBtn() {
        // Example: name and age filled, gender chosen and only img1 picked leaves isPic2 false, so
        // save stays disabled.
        tvSave.setEnabled(isAge && isGender && isName && isPic1 && isPic2);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new MinePresenterImpl();
    }

    @Override
    public void personInfo(MineHomeDataBean result) {

    }

    @OnClick({R.id.img1, R.id.img2, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // rbs[0] maps to MAN and any other state to WOMAN. The button is enabled only
                // after a radio change or a loaded sex has set isGender.
                bean.setSex(rbs[0].isChecked() ? "MAN" : "WOMAN");
                // The integral comes from the chest init data, not from the form.
                bean.setMyIntegral(initBean.getIntegralSum());
                presenter.saveOld(bean);
                break;
            case R.id.img1:
                // The slot is recorded before the picker opens because the result arrives later in
                // onActivityResult.
                selectType = 1;
                selectPicture();
                break;
            case R.id.img2:
                selectType = 2;
                selectPicture();
                break;
        }
    }

    /**
     * Single-image gallery pick with compression. The result returns to onActivityResult under
     * request code CHOOSE_REQUEST.
     */
    private void selectPicture() {
        //打开相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, which leaves the flags and images unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker uses selectionMode(1), a single pick, so only the first entry is
                    // used below.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectType == 1) {
                        // The flag and button update before the bean check, so a pick counts even
                        // if the profile has not loaded yet.
                        isPic1 = true;
                        refreshBtn();
                        if (bean != null) {
                            bean.setJustUrl(ToolUtils.getMediaPath(selectList.get(0)));
                        }
                        // Shows the local picture in the first slot as a preview.
                        GlideApp.with(this).load(ToolUtils.getMediaPath(selectList.get(0))).into(imgs[0]);
                    } else if (selectType == 2) {
                        isPic2 = true;
                        refreshBtn();
                        if (bean != null) {
                            bean.setBackUrl(ToolUtils.getMediaPath(selectList.get(0)));
                        }
                        GlideApp.with(this).load(ToolUtils.getMediaPath(selectList.get(0))).into(imgs[1]);
                    }
                    break;
            }
        }
    }

    @Override
    public void personDetailInfo(PersonUserInfoDetailRes result) {
        // bean is assigned first so the setText calls below fire the watchers while bean is
        // non-null. The watchers then set isName and isAge and write the shown values back into
        // bean.
        bean = result;
        // An empty name falls back to the username, and the name watcher copies that username into
        // bean's name.
        edName.editText.setText(TextUtils.isEmpty(result.getName()) ? result.getUsername() : result.getName());
        // The int age becomes text, so an age of 0 shows as "0" and still counts as filled.
        edAge.editText.setText(result.getAge() + "");
        // Moves the cursor to the end of each filled field.
        edName.editText.setSelection(edName.editText.getText().length());
        edAge.editText.setSelection(edAge.editText.getText().length());

        // With no sex, neither radio is checked and isGender keeps its current value. setChecked
        // also fires onCheckedChanged.
        if (!TextUtils.isEmpty(result.getSex())) {
            isGender = true;
            if (result.getSex().equals("MAN")) {
                rbs[0].setChecked(true);
            } else {
                rbs[1].setChecked(true);
            }
        }
        // Both images are loaded as given. Only non-empty URLs below mark a picture as present.
        GlideApp.with(this).load(result.getJustUrl()).into(imgs[0]);
        GlideApp.with(this).load(result.getBackUrl()).into(imgs[1]);

        if (!TextUtils.isEmpty(result.getJustUrl())) {
            isPic1 = true;
        }
        if (!TextUtils.isEmpty(result.getBackUrl())) {
            isPic2 = true;
        }
        // Re-evaluates the button after all the flags are set.
        refreshBtn();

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
        initBean = bean;
        tvExplain.setText(bean.getPensionExplain());
        // Fills a formatted string resource with the integral sum.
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
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any check change sets the flag, and nothing in this class clears it.
        isGender = true;
        refreshBtn();
    }
}
