/*
 * Bottom popup form that collects a new patient's name, ID number, gender, birth date, blood type,
 * disease history and drug-allergy history, then submits it through the health presenter. onCreate
 * binds the views and asks the presenter for the option lists. The presenter reports back through
 * the HealthView methods here: diseaseAndAllergy fills the three option lists and onSuc closes the
 * popup. Tapping a tag flips the selected flag on a shared option bean. On submit, getDisease and
 * getAllergy turn those flags and the free-text "other" fields into comma-joined strings in two
 * reused buffers. Most other view callbacks do nothing.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.FlowLayout;
import com.ixrizo.community.health.bean.DiseaseAndAllergyBean;
import com.ixrizo.community.health.bean.DocBean;
import com.ixrizo.community.health.bean.DocTypeBean;
import com.ixrizo.community.health.bean.PatientBean;
import com.ixrizo.community.health.iview.HealthView;
import com.ixrizo.community.health.presenter.HealthImpl;
import com.ixrizo.community.health.presenter.HealthPresenter;
import com.ixrizo.community.util.ChoiceDialogUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 新增就诊人信息
 */
public class AddPatientPopWindow extends BottomPopupView implements HealthView {
    /**
     * Kept for the blood-type picker builder and for the constructor.
     */
    Context context;
    /**
     * May be null; onSuc checks before calling it.
     */
    RefreshListener listener;
    TextView tvCommit;
    RadioGroup rgGender;

    RadioButton rbMale;
    RadioButton rbFemale;
    RadioButton rbDiseaseYes;
    RadioButton rbDiseaseNo;
    RadioButton rbAllergyYes;
    RadioButton rbAllergyNo;
    LinearLayout llDisease;
    LinearLayout llAllergy;
    EditText edName;
    EditText edIdentify;
    EditText edAllergyOther;
    EditText edDiseaseOther;
    TextView tvBirth;
    TextView tvBlood;
    FlowLayout flDisease;
    FlowLayout flAllergy;
    HealthPresenter presenter;
    /**
     * The three option lists are filled only by diseaseAndAllergy. The selected flags on the
     * disease and allergy beans are the only record of what the user picked, and submit reads them
     * directly.
     */
    List<DiseaseAndAllergyBean.ValueBean> diseaseList;
    List<DiseaseAndAllergyBean.ValueBean> bloodList;
    List<DiseaseAndAllergyBean.ValueBean> allergyList;
    /**
     * Reused across submit attempts: submit clears them with setLength(0) before collecting.
     */
    StringBuffer strAllergy;
    StringBuffer strDisease;
    /**
     * Set only by the blood-type picker, so it stays null until the user picks one, and submit
     * refuses until then.
     */
    String bloodType;//血型

    public AddPatientPopWindow(@NonNull Context context, RefreshListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // The presenter gets this popup as its view, so its results come back through the
        // HealthView overrides below.
        presenter = new HealthImpl(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_patient_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        strAllergy = new StringBuffer();
        strDisease = new StringBuffer();
        diseaseList = new ArrayList<>();
        bloodList = new ArrayList<>();
        allergyList = new ArrayList<>();
        rbMale = (RadioButton) findViewById(R.id.rb_male);
        edAllergyOther = (EditText) findViewById(R.id.ed_allergy_other);
        edDiseaseOther = (EditText) findViewById(R.id.ed_disease_other);
        rbFemale = (RadioButton) findViewById(R.id.rb_female);
        rbDiseaseYes = (RadioButton) findViewById(R.id.rb_disease_yes);
        rbDiseaseNo = (RadioButton) findViewById(R.id.rb_disease_no);
        rbAllergyYes = (RadioButton) findViewById(R.id.rb_allergy_yes);
        rbAllergyNo = (RadioButton) findViewById(R.id.rb_allergy_no);
        llDisease = (LinearLayout) findViewById(R.id.ll_disease);
        llAllergy = (LinearLayout) findViewById(R.id.ll_allergy);
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        edName = (EditText) findViewById(R.id.ed_name);
        edIdentify = (EditText) findViewById(R.id.ed_identify);
        tvBirth = (TextView) findViewById(R.id.tv_birth);
        tvBlood = (TextView) findViewById(R.id.tv_blood);
        rgGender = (RadioGroup) findViewById(R.id.rg_gender);
        flDisease = (FlowLayout) findViewById(R.id.fl_disease);
        flAllergy = (FlowLayout) findViewById(R.id.fl_allergy);

        // The response arrives through diseaseAndAllergy; until then the tag areas and the blood
        // picker have no entries.
        presenter.getDiseaseAndAllergy();


        // Checking "yes" clears the selections and "other" text of its own section only.
        rbDiseaseYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking "yes" only hides the section and leaves its selections in place;
                // submit ignores them because getDisease runs only while "yes" is checked.
                llDisease.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    for (DiseaseAndAllergyBean.ValueBean bean : diseaseList) {
                        bean.setSelected(false);
                    }
                    edDiseaseOther.setText("");
                    // Rebuilds the disease tags after the flags are cleared, so every tag starts
                    // unselected both in the view and in the bean.
                    initFlowViewDisease();
                }
            }
        });
        rbAllergyYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                llAllergy.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    for (DiseaseAndAllergyBean.ValueBean bean : allergyList) {
                        bean.setSelected(false);
                    }
                    edAllergyOther.setText("");
                    // Same reset for allergies. This also replaces the tags that diseaseAndAllergy
                    // built earlier.
                    initFlowView();
                }
            }
        });

        tvBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is handed tvBirth. Submit later reads the birthday straight from that
                // view's text, with no emptiness check.
                new ChoiceDialogUtil().setCalenderDialog(getContext(), tvBirth).show();
            }
        });

        tvBlood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView<DiseaseAndAllergyBean.ValueBean> genderView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Guards against an index past the list; for example, with an empty
                        // bloodList, options1 = 0 is not less than size 0, so nothing is set.
                        if (options1 >= bloodList.size()) {
                            return;
                        }
                        // The label shows the bean's toString, while the value sent is getName;
                        // the two may differ.
                        tvBlood.setText(bloodList.get(options1).toString());
                        bloodType = bloodList.get(options1).getName();
                    }
                })
                        .setDividerColor(getResources().getColor(R.color.home_select_color))
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(Color.BLACK)
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20)
                        .build();
                genderView.setPicker(bloodList);
                genderView.show();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatientBean patientBean = new PatientBean();
                String sName = edName.getText().toString();
                String sIdentify = edIdentify.getText().toString();
                if (TextUtils.isEmpty(sName)) {
                    CToast.showShort(getContext(), "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(sIdentify)) {
                    CToast.showShort(getContext(), "请输入身份证号");
                    return;
                }
                // RadioGroup returns -1 when no button in the group is checked.
                if (rgGender.getCheckedRadioButtonId() == -1) {
                    CToast.showShort(getContext(), "请选择性别");
                    return;
                }
                // rebuild the collected texts on every attempt
                strAllergy.setLength(0);
                strDisease.setLength(0);
                // A checked "yes" needs at least one tag or some "other" text. A checked "no", or
                // no choice at all, sends an empty string.
                if (rbDiseaseYes.isChecked()) {
                    if (!getDisease()) {
                        toast("请填写疾病史");
                        return;
                    }
                }
                if (rbAllergyYes.isChecked()) {
                    if (!getAllergy()) {
                        toast("请填写药物过敏史");
                        return;
                    }
                }
                // Checked after the history sections, so their messages appear first when several
                // fields are missing.
                if (TextUtils.isEmpty(bloodType)) {
                    toast("请选择血型");
                    return;
                }
                patientBean.setAllergy(strAllergy.toString());
                patientBean.setDisease(strDisease.toString());
                patientBean.setBirthday(tvBirth.getText().toString());
                patientBean.setName(sName);
                patientBean.setBloodType(bloodType);
                patientBean.setIdentificationNumber(sIdentify);
                // Gender was validated above, so any checked button other than male maps to WOMAN.
                patientBean.setSex(rbMale.isChecked() ? "MAN" : "WOMAN");
                // The popup stays open after this call; it closes only when onSuc is called.
                presenter.addPatient(patientBean);

            }
        });
    }

    /**
     * Appends each selected name followed by a comma, then the "other" text. For example, tags A
     * and B with empty "other" give "A,B,", and with "other" set to C they give "A,B,C". Returns
     * true if anything was appended. It never clears strDisease itself, so the caller must reset
     * it first or earlier results pile up.
     */
    public boolean getDisease() {
        for (DiseaseAndAllergyBean.ValueBean bean : diseaseList) {
            if (bean.isSelected()) {
                strDisease.append(bean.getName());
                strDisease.append(",");
            }
        }
        if (!TextUtils.isEmpty(edDiseaseOther.getText().toString())) {
            strDisease.append(edDiseaseOther.getText().toString());
        }
        return !TextUtils.isEmpty(strDisease.toString());

    }

    /**
     * Same scheme as getDisease, using the allergy beans, edAllergyOther and strAllergy; the
     * caller must again clear the buffer first.
     */
    public boolean getAllergy() {
        for (DiseaseAndAllergyBean.ValueBean bean : allergyList) {
            if (bean.isSelected()) {
                strAllergy.append(bean.getName());
                strAllergy.append(",");
            }
        }

        if (!TextUtils.isEmpty(edAllergyOther.getText().toString())) {
            strAllergy.append(edAllergyOther.getText().toString());
        }
        return !TextUtils.isEmpty(strAllergy.toString());
    }


    /**
     * Apart from toast(CharSequence), diseaseAndAllergy and onSuc, the HealthView methods below do
     * nothing or return false or null. Progress, error pages and dialogs requested by the
     * presenter therefore show nothing in this popup.
     */
    @Override
    public void onReload() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void toast(CharSequence error) {
        // Also used by the submit checks for their short messages.
        CToast.showShort(getContext(), error);
    }

    /**
     * Messages given as a resource id are dropped.
     */
    @Override
    public void toast(int id) {

    }

    @Override
    public void toastLong(CharSequence error) {

    }

    @Override
    public void toastLong(int id) {

    }

    @Override
    public void baseFinish() {

    }

    @Override
    public void baseFinish(int resultCode) {

    }

    @Override
    public void baseFinish(int resultCode, Intent data) {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showSysErrLayout(String errMsg, ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void hideExpectionPages() {

    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener positiveOnClickListener, DialogInterface.OnClickListener nagetiveOnClickListener) {

    }

    @Override
    public void dialogShowSystemError(String errMsg, DialogInterface.OnClickListener positiveOnClickListener, DialogInterface.OnClickListener nagetiveOnClickListener) {

    }

    @Override
    public void dialogShowMessage(int resId, String title, String content, String btnTxt) {

    }

    @Override
    public void dialogShowMessage(int resId, String title, String content, String btnTxt, int positionId) {

    }

    @Override
    public void dialogShowMessage(int resId, String titleId, String msgId, String btnTextId, int positionId, DialogInterface.OnClickListener positiveOnClickListener, boolean canCancel, boolean canTouchOutside) {

    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String positiveText, String cancelText, DialogInterface.OnClickListener positiveOnClickListener, DialogInterface.OnClickListener cancelOnClickListener) {
        // Returns no dialog; any caller that uses the result must handle null.
        return null;
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String positiveText, String cancelText, DialogInterface.OnClickListener positiveOnClickListener, DialogInterface.OnClickListener cancelOnClickListener, int positionId, boolean canCancel, boolean canTouchOutside) {
        return null;
    }

    @Override
    public boolean checkLogin() {
        // Reports not logged in for any caller.
        return false;
    }

    @Override
    public boolean checkLogin(int requestCode) {
        return false;
    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void toggleSoftInput() {

    }

    @Override
    public void backgroundAlpha(float bgAlpha) {

    }

    @Override
    public void getDocType(List<DocTypeBean> types) {

    }

    @Override
    public void getDocs(String hxUserName, String hxDzUsername, List<DocBean> data, String isMedical) {

    }

    @Override
    public void getDocIndex(DocBean docBean) {

    }

    /**
     * Appends rather than replaces, so a second call would duplicate entries. Only the allergy
     * tags are built here; disease tags are built only when disease "yes" is checked.
     */
    @Override
    public void diseaseAndAllergy(DiseaseAndAllergyBean diseaseAndAllergy) {
        // Lists arriving empty are skipped, so that section simply has no options.
        if (!CollectionUtil.isEmpty(diseaseAndAllergy.getDiseaseList())) {
            diseaseList.addAll(diseaseAndAllergy.getDiseaseList());
        }
        if (!CollectionUtil.isEmpty(diseaseAndAllergy.getAllergyList())) {
            allergyList.addAll(diseaseAndAllergy.getAllergyList());
        }
        if (!CollectionUtil.isEmpty(diseaseAndAllergy.getBloodTypeList())) {
            bloodList.addAll(diseaseAndAllergy.getBloodTypeList());
        }
        // Builds only the allergy tags. Checking allergy "yes" rebuilds them again anyway.
        initFlowView();
    }

    @Override
    public void getPatients(List<PatientBean> data) {

    }

    @Override
    public void onSuc(int type, String msg) {
        // type and msg are ignored, so any success report refreshes the caller and closes the
        // popup.
        if (listener != null) {
            listener.addSuc();
        }
        dismiss();
    }

    /**
     * Implemented by the opener to refresh after a patient is added.
     */
    public interface RefreshListener {
        void addSuc();
    }


    /**
     * Inflates one item_tag per disease bean into flDisease. A new tag's view selection is not
     * taken from the bean's flag, so the "yes" handler clears the flags first to keep the view and
     * the bean in step.
     */
    private void initFlowViewDisease() {
        //清除所有子view
        flDisease.removeAllViews();
        LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());
        for (final DiseaseAndAllergyBean.ValueBean bean : diseaseList) {
            View inflate = mLayoutInflater.inflate(R.layout.item_tag, flDisease, false);
            final TextView textfl = inflate.findViewById(R.id.tv_tag);
            textfl.setText(bean.getName());
            textfl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both are set from the same pre-toggle flag, so the view and the bean end up
                    // equal; the order of these two lines matters for that.
                    textfl.setSelected(!bean.isSelected());
                    bean.setSelected(!bean.isSelected());
                }
            });
            flDisease.addView(textfl);
        }
    }

    /**
     * Allergy version of initFlowViewDisease, working on allergyList and flAllergy; the same rule
     * about view and bean selection applies.
     */
    private void initFlowView() {
        //清除所有子view
        flAllergy.removeAllViews();

        LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());
        for (final DiseaseAndAllergyBean.ValueBean bean : allergyList) {
            View inflate = mLayoutInflater.inflate(R.layout.item_tag, flAllergy, false);
            final TextView textfl = inflate.findViewById(R.id.tv_tag);
            textfl.setText(bean.getName());
            textfl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in the disease tags, the view's selection is derived from the bean's flag
                    // before the flag itself is flipped.
                    textfl.setSelected(!bean.isSelected());
                    bean.setSelected(!bean.isSelected());
                }
            });
            flAllergy.addView(textfl);
        }
    }


}
