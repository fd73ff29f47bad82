/*
 * Collects and submits a new errand order. All input goes into one TakeFastCommitBean, and eight
 * flags record which fields are filled; every text watcher and time pick updates the bean and its
 * flag, then calls refreshBtn, which enables submit only when all eight are true. Name, community
 * and authentication ids come from the logged-in user at startup. Picking a pick-up time can clear
 * a receiving time that no longer comes after it. Submit hands the bean to the presenter, and
 * takeFastPaoTuiSuf opens a success screen and closes this one.
 */
package com.ixrizo.community.fastmail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.fastmail.bean.TakeFastBean;
import com.ixrizo.community.fastmail.bean.TakeFastCommitBean;
import com.ixrizo.community.fastmail.presenter.impl.TakeFastPaoTuiPresenterImpl;
import com.ixrizo.community.fastmail.view.TakeFastPaoTuiView;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.pension.activity.CommitSucActivity;
import com.ixrizo.community.widget.ChooseTimePopWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

public class TakeFastMailHomeActivity extends LeKaActivity<TakeFastPaoTuiView, TakeFastPaoTuiPresenterImpl> implements TakeFastPaoTuiView, ChooseTimePopWindow.TimeSelect {

    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ed_name)
    CommonEditTextItem edName;
    @BindView(R.id.ed_phone)
    CommonEditTextItem edPhone;
    @BindView(R.id.ed_address1)
    CommonEditTextItem edAddress1;
    @BindView(R.id.ed_address2)
    CommonEditTextItem edAddress2;
    @BindView(R.id.ed_money)
    CommonEditTextItem edMoney;
    @BindView(R.id.ed_info)
    EditText edInfo;
    @BindView(R.id.ed_time1)
    CommonItem itemTime1;
    @BindView(R.id.ed_time2)
    CommonItem itemTime2;

    /**
     * One flag per required input; all start false except isName, which onCreate sets.
     */
    private boolean isName;
    private boolean isPhone;
    private boolean isAdd1;
    private boolean isAdd2;
    private boolean isInfo;
    private boolean isMoney;
    private boolean isTime1;
    private boolean isTime2;


    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Shared by every watcher, both time pickers and submit; it is the exact object the presenter
     * receives.
     */
    TakeFastCommitBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("跑腿");

        initGoBack();

        bean = new TakeFastCommitBean();

        // Stays disabled until refreshBtn sees all eight flags true.
        btnCommit.setEnabled(false);

        // A logged-in user is required here, because curr_user is used without a null check.
        LoginBean curr_user = LekaUtils.getInstance().CURR_USER;

        String username = curr_user.getUsername();
        edName.editText.setText(username);
        // The name is set before the watcher below is added, so the watcher does not fire for this
        // prefill and the flag has to be set by hand.
        isName = true;
        bean.setPeople(username);
        bean.setCommunityId(curr_user.getCommunityId());
        bean.setAuthenticationId(curr_user.getAuthenticationId());


        edName.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the flag and the bean field always match the current
                // text; clearing the field sets the flag back to false.
                if (TextUtils.isEmpty(s)) {
                    isName = false;
                } else {
                    isName = true;
                }

                bean.setPeople(s.toString());

                refreshBtn();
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
                if (TextUtils.isEmpty(s)) {
                    isMoney = false;
                } else {
                    isMoney = true;
                }

                // The amount is stored as the raw text; nothing here parses or checks it as a
                // number.
                bean.setMoney(s.toString());

                refreshBtn();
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
                if (TextUtils.isEmpty(s)) {
                    isPhone = false;
                } else {
                    isPhone = true;
                }

                bean.setPhone(s.toString());

                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edAddress1.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    isAdd1 = false;
                } else {
                    isAdd1 = true;
                }

                bean.setPickSite(s.toString());

                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edAddress2.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    isAdd2 = false;
                } else {
                    isAdd2 = true;
                }

                bean.setReceivingSite(s.toString());

                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    isInfo = false;
                } else {
                    isInfo = true;
                }

                bean.setContent(s.toString());

                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_take_fast_mail_home;
    }

    @OnClick({R.id.ed_time1, R.id.ed_time2, R.id.btn_commit})
    public void onClick(View view) {
        // Clicks on either time row open a picker; the commit click submits.
        switch (view.getId()) {
            case R.id.ed_time1:
                // The current pick values are passed so the picker can show them, and the 2
                // matches the onSelected branch that fills the pick-up fields.
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .enableDrag(false)
                        .asCustom(new ChooseTimePopWindow(this, bean.getPickDayType(), bean.getPickTime(), this::onSelected, 2))
                        .show();
                break;
            case R.id.ed_time2:
                // The receiving picker also gets the chosen pick-up day and time, and its 1
                // matches the onSelected branch that fills the receiving fields.
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .enableDrag(false)
                        .asCustom(new ChooseTimePopWindow(this, bean.getReceivingDayType(), bean.getReceivingTime(), this::onSelected, 1, bean.getPickDayType(), bean.getPickTime()))
                        .show();
                break;
            case R.id.btn_commit:
                // Reached only when refreshBtn has enabled the button, so every flag was true; the
                // bean is sent as it stands.
                presenter.getTakeFastCommitData(bean);
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TakeFastPaoTuiPresenterImpl();
    }

    /**
     * Enabled only if all eight flags are true; for example, with every field filled but no
     * receiving time, isTime2 is false and the button stays disabled.
     */
    public void refreshBtn() {
        if (isName && isPhone && isInfo && isAdd1 && isAdd2 && isMoney && isTime1 && isTime2) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
    }

    @Override
    public void takeFastPaoTuiSuf(String takeFastBeanList) {
        // The extras give the success screen its title, heading and body text; finish removes the
        // form from the back stack.
        startActivity(new Intent(this, CommitSucActivity.class).putExtra("title","提交成功").putExtra("tipTitle","跑腿工单提交成功！").putExtra("content",getString(R.string.suc_tip_repair)));
        finish();
    }

    @Override
    public void takefastDetailSuf(TakeFastBean result) {

    }

    /**
     * type 1 fills the receiving time row and fields, type 2 the pick-up ones.
     */
    @Override
    public void onSelected(String day, String times, int type) {
        if (type == 1) {
            // The three checks are independent; a day matching none of the constants leaves the
            // label unchanged, but the flag and bean are still set.
            if (day.equals(ChooseTimePopWindow.TODAY)) {
                itemTime2.rightText.setText("今天 " + times);
            }
            if (day.equals(ChooseTimePopWindow.TOMORROW)) {
                itemTime2.rightText.setText("明天 " + times);
            }
            if (day.equals(ChooseTimePopWindow.DAY_AFTER_TOMORROW)) {
                itemTime2.rightText.setText("后天 " + times);
            }
            isTime2 = true;
            bean.setReceivingDayType(day);
            bean.setReceivingTime(times);
        } else if (type == 2) {
            if (day.equals(ChooseTimePopWindow.TODAY)) {
                itemTime1.rightText.setText("今天 " + times);
            }
            if (day.equals(ChooseTimePopWindow.TOMORROW)) {
                itemTime1.rightText.setText("明天 " + times);
            }
            if (day.equals(ChooseTimePopWindow.DAY_AFTER_TOMORROW)) {
                itemTime1.rightText.setText("后天 " + times);
            }
            isTime1 = true;
            bean.setPickDayType(day);
            bean.setPickTime(times);


            // The order check runs only when a receiving day and time are both already chosen.
            if (!TextUtils.isEmpty(bean.getReceivingDayType()) && !TextUtils.isEmpty(bean.getReceivingTime())) {
                // On the same day the times are compared as strings: pick "10:00" with receiving
                // "09:30" gives a negative compareTo, so the receiving choice is cleared; equal
                // times are cleared as well.
                if (bean.getReceivingDayType().equals(day) && bean.getReceivingTime().compareTo(times) <= 0) {
                    toast("收货时间不能早于取货时间");
                    isTime2 = false;
                    bean.setReceivingDayType("");
                    bean.setReceivingTime("");
                    itemTime2.rightText.setText("");
                }

                // && binds tighter than ||, so this matches pick tomorrow with receiving today, or
                // pick the day after tomorrow with receiving today or tomorrow; for example pick
                // day-after with receiving tomorrow clears the receiving choice.
                if (day.equals(ChooseTimePopWindow.TOMORROW) && bean.getReceivingDayType().equals(ChooseTimePopWindow.TODAY) ||
                        day.equals(ChooseTimePopWindow.DAY_AFTER_TOMORROW) && (bean.getReceivingDayType().equals(ChooseTimePopWindow.TODAY) || bean.getReceivingDayType().equals(ChooseTimePopWindow.TOMORROW))) {
                    toast("收货时间不能早于取货时间");
                    isTime2 = false;
                    bean.setReceivingDayType("");
                    bean.setReceivingTime("");
                    itemTime2.rightText.setText("");
                }
            }
        }

        // Runs after either branch, so the button reflects the new flags, including isTime2 being
        // reset above.
        refreshBtn();
    }
}
