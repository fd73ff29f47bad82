/*
 * Collects an application form for a sun-light care case and sends it through the presenter.
 * onCreate reads a title and community id from the intent, requests the initial options and limits
 * the note field to 200 characters. The presenter returns the options to getInitCase, which fills
 * the gender, health-state and yes/no lists and preselects the first entry of each. Tapping one of
 * those rows opens a wheel picker that writes the chosen id into sunLightBean. The commit button
 * checks six text fields and saves the bean, and suc then opens the success screen and closes this
 * one.
 */
package com.ixrizo.community.pension.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.bean.ValueBean;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.pension.bean.ActDetailBean;
import com.ixrizo.community.pension.bean.SunLightBean;
import com.ixrizo.community.pension.bean.SunLightInitCaseBean;
import com.ixrizo.community.pension.bean.SunLightItemBean;
import com.ixrizo.community.pension.presenter.PersionImpl;
import com.ixrizo.community.pension.view.IPersionView;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class SunlightCaseDetailActivity extends LeKaActivity<IPersionView, PersionImpl> implements IPersionView {
    /**
     * The order of these ids matters: the commit branch reads indices 0 to 5 as resident name,
     * age, first contact name and phone, then second contact name and phone.
     */
    @BindViews({R.id.ed_check_name, R.id.ed_check_age, R.id.ed_contact_name1, R.id.ed_contact_phone1, R.id.ed_contact_name2, R.id.ed_contact_phone2})
    CommonEditTextItem[] edItem;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.item_check_gender)
    CommonItem itemGender;
    @BindView(R.id.item_check_state)
    CommonItem itemState;
    @BindView(R.id.item_check_yesorno)
    CommonItem itemYesorno;
    @BindView(R.id.ed_other)
    EditText edOther;
    @BindView(R.id.tv_num)
    TextView tvNum;

    String strTitle, id;

    /**
     * Holds the form as it is built: picker choices are written the moment they are made, while
     * text fields are copied in only on commit.
     */
    SunLightBean sunLightBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_sunlight_detail;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new PersionImpl();
    }

    /**
     * These lists stay empty until getInitCase runs, so a picker opened earlier has no entries to
     * show.
     */
    List<ValueBean> genders, ynList, stateList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        strTitle = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        tvTitle.setText(strTitle);
        initGoBack();

        sunLightBean = new SunLightBean();

        genders = new ArrayList<ValueBean>();
        ynList = new ArrayList<ValueBean>();
        stateList = new ArrayList<ValueBean>();

        presenter.initSunLight(id);

        // The community id is taken from the intent, not from the presenter's reply, so setting it
        // after the request has been sent is enough.
        sunLightBean.setCommunityId(id);

        edOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The limit is tested on the trimmed text, but the cut is made on the raw text.
                // Pasting 250 characters keeps the first 200 and moves the cursor to the end. 205
                // characters ending in 10 spaces trim to 195 and are left uncut. setText fires
                // this listener again, but the new text is at most 200, so the cut does not
                // repeat.
                if (s.toString().trim().length() > 200) {
                    edOther.setText(s.toString().substring(0, 200));
                    edOther.setSelection(200);
                    toast("您最多能输入200个字");
                }
                // The counter also uses the trimmed length, shown against the fixed maximum of 200
                // through the format string.
                tvNum.setText(getString(R.string.str_num_edit, edOther.getText().toString().trim().length(), 200));

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.item_check_gender, R.id.item_check_state, R.id.item_check_yesorno, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_check_gender:
                // Hides the keyboard first so it does not cover the picker.
                hideSoftKeyboard();
                OptionsPickerView<ValueBean> genderView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Guards against an index outside the list, for example while the options
                        // have not arrived yet. Returning leaves both the label and the bean
                        // unchanged.
                        if (options1 >= genders.size()) {
                            return;
                        }
                        itemGender.rightText.setText(genders.get(options1).toString());
                        sunLightBean.setSex(genders.get(options1).getId());
                    }
                }).setDividerColor(getResources().getColor(R.color.home_select_color)) //设置分割线的颜色
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(0xFF000000) //设置选中项文字颜色
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20).build();
                // The picker is built again on every tap, so it always shows the current contents
                // of the list.
                genderView.setPicker(genders);
                genderView.show();
                break;
            case R.id.item_check_state:
                hideSoftKeyboard();
                OptionsPickerView<ValueBean> stateView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (options1 >= stateList.size()) {
                            return;
                        }
                        itemState.rightText.setText(stateList.get(options1).toString());
                        sunLightBean.setHealthState(stateList.get(options1).getId());
                    }
                }).setDividerColor(getResources().getColor(R.color.home_select_color)) //设置分割线的颜色
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(0xFF000000) //设置选中项文字颜色
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20).build();
                stateView.setPicker(stateList);
                stateView.show();
                break;
            case R.id.item_check_yesorno:
                hideSoftKeyboard();
                OptionsPickerView<ValueBean> ynView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (options1 >= ynList.size()) {
                            return;
                        }
                        itemYesorno.rightText.setText(ynList.get(options1).toString());
                        sunLightBean.setHasInfectiousDiseases(ynList.get(options1).getId());
                    }
                }).setDividerColor(getResources().getColor(R.color.home_select_color)) //设置分割线的颜色
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(0xFF000000) //设置选中项文字颜色
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20).build();
                ynView.setPicker(ynList);
                ynView.show();
                break;
            case R.id.btn_commit:
                // Values are read in the order fixed by the BindViews array.
                String edName = edItem[0].editText.getText().toString();
                String edAge = edItem[1].editText.getText().toString();
                String edName1 = edItem[2].editText.getText().toString();
                String edPhone1 = edItem[3].editText.getText().toString();
                String edName2 = edItem[4].editText.getText().toString();
                String edPhone2 = edItem[5].editText.getText().toString();
                // Checks run in field order, and the first empty one stops the commit with its own
                // message. With a name but no age, only the age prompt appears. isEmpty does not
                // trim, so a field holding only spaces passes.
                if (TextUtils.isEmpty(edName)) {
                    toast("请输入入住人姓名");
                    return;
                }
                if (TextUtils.isEmpty(edAge)) {
                    toast("请输入入住人年龄");
                    return;
                }
                if (TextUtils.isEmpty(edName1)) {
                    toast("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(edPhone1)) {
                    toast("请输入联系人电话");
                    return;
                }
                if (TextUtils.isEmpty(edName2)) {
                    toast("请输入备用联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(edPhone2)) {
                    toast("请输入备用联系人电话");
                    return;
                }
                sunLightBean.setName(edName);
                sunLightBean.setAge(edAge);
                sunLightBean.setPeople(edName1);
                sunLightBean.setTelPhone(edPhone1);
                sunLightBean.setPeople2(edName2);
                sunLightBean.setTelPhone2(edPhone2);
                // The free-text health description is optional and may be sent empty.
                sunLightBean.setHealthDesc(edOther.getText().toString());
                // The submitting user's id comes from the current user held by the LekaUtils
                // singleton.
                sunLightBean.setAuthenticationId(LekaUtils.getInstance().CURR_USER.getUserId());
                // Success is reported back through suc.
                presenter.saveCase(sunLightBean);
                break;
        }
    }


    @Override
    public void getSunList(List<SunLightItemBean> list) {

    }

    @Override
    public void getDetail(ActDetailBean bean) {

    }

    @Override
    public void getInitCase(SunLightInitCaseBean bean) {
        initView(bean);
    }

    @Override
    public void suc() {
        // Passes the same screen title and a fixed tip to the success screen. finish removes this
        // form, so pressing back does not return to it.
        startActivity(new Intent(this, CommitSucActivity.class)
                .putExtra("title", strTitle)
                .putExtra("content", getString(R.string.suc_tip_sunlight)));
        finish();
    }

    private void initView(SunLightInitCaseBean bean) {
        // A list is filled only when the reply has entries. Its first entry is then shown and
        // written to the bean, so the field has a value even if the user never opens that picker.
        // The lists are appended to, not cleared first.
        if (!CollectionUtil.isEmpty(bean.getSexs())) {
            genders.addAll(bean.getSexs());
            itemGender.rightText.setText(genders.get(0).getName());
            sunLightBean.setSex(genders.get(0).getId());
        }
        if (!CollectionUtil.isEmpty(bean.getHasNotHas())) {
            ynList.addAll(bean.getHasNotHas());
            itemYesorno.rightText.setText(ynList.get(0).getName());
            sunLightBean.setHasInfectiousDiseases(ynList.get(0).getId());
        }
        if (!CollectionUtil.isEmpty(bean.getHealthStates())) {
            stateList.addAll(bean.getHealthStates());
            itemState.rightText.setText(stateList.get(0).getName());
            sunLightBean.setHealthState(stateList.get(0).getId());
        }
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }
}
