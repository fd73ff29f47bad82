/*
 * Collects the details for an elderly-care appointment and submits them as a CareCaseBean.
 * onCreate seeds the bean with the intent's "id" as business id and with the first gender and
 * first yes/no entries as defaults. The gender and yes/no pickers write both the visible label and
 * the chosen id into the bean. On commit, the text fields are checked in order, copied into the
 * bean and handed to presenter.appointment.
 */
package com.ixrizo.community.pension.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.bean.ValueBean;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.pension.bean.CareBean;
import com.ixrizo.community.pension.bean.CareCaseBean;
import com.ixrizo.community.pension.bean.CareDetailBean;
import com.ixrizo.community.pension.presenter.CareImpl;
import com.ixrizo.community.pension.view.ICareView;
import com.ixrizo.community.util.ChoiceDialogUtil;

import java.util.List;

public class CareCaseActivity extends LeKaActivity<ICareView, CareImpl> implements ICareView {
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.ed_other)
    EditText edOther;
    /**
     * Index 0 is gender, 1 is time and 2 is the yes/no disease item. Click handling and commit
     * both depend on this order.
     */
    @BindViews({R.id.item_gender, R.id.item_time, R.id.item_yesorno})
    CommonItem[] items;
    /**
     * Index 0 is name, 1 is age, 2 is contact and 3 is phone, matching the reads in onClick.
     */
    @BindViews({R.id.ed_name, R.id.ed_age, R.id.ed_contact, R.id.ed_phone})
    CommonEditTextItem[] eds;
    List<ValueBean> genders;//性别
    List<ValueBean> ynList;//是否
    /**
     * A new time picker is built on every tap of the time item.
     */
    private TimePickerView pvBirthDay;
    /**
     * Gathers the picker choices as they are made and the text fields at commit. It is created
     * once, so later picks overwrite earlier ones.
     */
    CareCaseBean bean;
    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        tvTitle.setText("完善预约信息");
        // May be null when the extra is missing. It is stored in the bean without any check.
        id=getIntent().getStringExtra("id");
        bean=new CareCaseBean();
        genders= Const.GENDER();
        ynList= Const.YESORNO();
        bean.setBusinessId(id);
        // Defaults mean a form submitted without opening either picker still sends the first entry
        // of each list. This needs both lists to be non-empty.
        bean.setIsDisease(ynList.get(0).getId());
        bean.setSex(genders.get(0).getId());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_company_appointment_detail;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CareImpl();
    }

    @Override
    public void onReload() {

    }

    @OnClick({R.id.item_gender, R.id.item_time, R.id.item_yesorno, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // Values are taken as raw text without trimming, so a field holding only spaces
                // passes the emptiness checks below.
                String name = eds[0].editText.getText().toString();
                String age = eds[1].editText.getText().toString();
                String contact = eds[2].editText.getText().toString();
                String phone = eds[3].editText.getText().toString();
                String other = edOther.getText().toString();
                String time = items[1].rightText.getText().toString();
                // Checks run top to bottom, and the first failure shows its toast and stops the
                // submit.
                if (TextUtils.isEmpty(name)) {
                    toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(age)) {
                    toast("请输入年龄");
                    return;
                }
                if (TextUtils.isEmpty(contact)) {
                    toast("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入电话");
                    return;
                }
                if (TextUtils.isEmpty(other)) {
                    toast("请填写健康状况");
                    return;
                }
                // The time counts as unchosen only while the item still shows exactly this
                // placeholder text. Any other text is accepted as the time.
                if (time.equals("请选择时间")) {
                    toast("请选择时间");
                    return;
                }
                bean.setName(name);
                bean.setAge(age);
                bean.setLinkman(contact);
                bean.setTelephone(phone);
                bean.setHealthCondition(other);
                // The time is read again from the displayed text, so it always equals the value
                // that passed the placeholder check.
                bean.setAppTime(items[1].rightText.getText().toString());
                presenter.appointment(bean);
                break;
            case R.id.item_gender:
                // A new picker is built on each tap. options1 is the selected index into genders,
                // and each entry's toString supplies its label.
                OptionsPickerView<ValueBean> genderView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The label shown on the item and the id stored in the bean come from the
                        // same list entry. For example, options1=1 takes genders.get(1) for both.
                        items[0].rightText.setText(genders.get(options1).toString());
                        bean.setSex(genders.get(options1).getId());
                    }
                })
                        .setDividerColor(getResources().getColor(R.color.home_select_color))
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(0xff000000) //设置选中项文字颜色
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20)
                        .build();
                genderView.setPicker(genders);
                genderView.show();
                break;
            case R.id.item_time:
                // The picker is given the time item's text view. Commit reads the appointment time
                // back from that view, not from the bean.
                pvBirthDay = new ChoiceDialogUtil().setTimeDialog(activity, items[1].rightText);
                pvBirthDay.show();
                break;
            case R.id.item_yesorno:
                // Follows the same pattern as the gender picker, storing the chosen yes/no id as
                // the bean's disease flag.
                OptionsPickerView<ValueBean> ynView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        items[2].rightText.setText(ynList.get(options1).toString());
                        bean.setIsDisease(ynList.get(options1).getId());
                    }
                })
                        .setDividerColor(getResources().getColor(R.color.home_select_color))
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(0xff000000) //设置选中项文字颜色
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20)
                        .build();
                ynView.setPicker(ynList);
                ynView.show();
                break;
        }
    }

    /**
     * This screen does not use these ICareView callbacks, so they are left empty.
     */
    @Override
    public void getList(List<CareBean> list) {

    }

    @Override
    public void getCareDetail(CareDetailBean bean) {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }
}
