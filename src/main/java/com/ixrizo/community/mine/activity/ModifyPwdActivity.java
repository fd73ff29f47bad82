/*
 * Lets the user set a new password by entering it twice, along with a phone number and an SMS
 * verification code. Submit checks the fields locally and passes them to the presenter. A separate
 * button asks the presenter to send a code to the phone number. When the presenter reports through
 * verifyCode that a code was sent, a 60-second countdown disables that button, and onDestroy
 * cancels the countdown.
 */
package com.ixrizo.community.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.bean.SettingBean;
import com.ixrizo.community.mine.presenter.impl.VerifyCodePresenterImpl;
import com.ixrizo.community.mine.view.VerifyCodeView;
import com.ixrizo.community.util.CustomClickUtil;
import com.ixrizo.community.util.PhoneUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

public class ModifyPwdActivity extends LeKaActivity<VerifyCodeView, VerifyCodePresenterImpl> implements VerifyCodeView {


    @BindView(R.id.tv_submit)
    TextView tvCommentSubmit;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.iv_common_back)
    ImageView tvCommentBack;
    @BindView(R.id.ed_new_pwd)
    EditText edNewPwd;
    @BindView(R.id.ed_agin_new_pwd)
    EditText edAgainNewPwd;
    @BindView(R.id.ed_phone_number)
    EditText edPhoneNumber;
    @BindView(R.id.ed_verification_code)
    EditText edVerificationCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;


    /**
     * Trimmed snapshots of the form, refreshed on every submit tap; phoneNumber is also refreshed
     * when a code is requested.
     */
    private String pwd = null;
    private String againPwd = null;
    private String phoneNumber = null;
    private String verifyCode = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("修改密码");
        initGoBack();


    }

    @Override
    protected void createPresenter() {
        presenter = new VerifyCodePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_modify_pwd;
    }


    @OnClick({R.id.tv_submit, R.id.iv_common_back, R.id.tv_send_code})
    public void onClick(View view) {
        // When CustomClickUtil.isFastClick() is true the whole tap is ignored, including back,
        // before any branch runs.
        if (CustomClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            //修改密码
            case R.id.tv_submit:
                pwd = edNewPwd.getText().toString().trim();
                againPwd = edAgainNewPwd.getText().toString().trim();
                phoneNumber = edPhoneNumber.getText().toString().trim();
                verifyCode = edVerificationCode.getText().toString().trim();
                // Each check returns after the first failure, so a tap shows at most one toast;
                // the phone format is checked only once every field is non-empty.
                if (StringUtil.isEmpty(pwd)) {
                    toast("请输入新密码");
                    return;
                }
                if (StringUtil.isEmpty(againPwd)) {
                    toast("请输入确认密码");
                    return;
                }
                // Both values are already trimmed, so "abc " and "abc" count as equal here.
                if (!TextUtils.equals(pwd, againPwd)) {
                    toast("新密码与确认密码不一致");
                    return;
                }
                if (StringUtil.isEmpty(phoneNumber)) {
                    toast("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(verifyCode)) {
                    toast("验证码不能为空");
                    return;
                }
                if (PhoneUtil.checkTelephone(phoneNumber) == false) {
                    toast("请输入正确电话号");
                    return;
                }
                presenter.getUpDatePwdData(pwd, againPwd, phoneNumber, verifyCode);
                break;
            //返回
            case R.id.iv_common_back:
                finish();
                break;
            //发送验证码
            case R.id.tv_send_code:
                // Only emptiness is checked before requesting a code; the checkTelephone format
                // test applies only on submit.
                phoneNumber = edPhoneNumber.getText().toString().trim();
                if (StringUtil.isEmpty(phoneNumber)) {
                    toast("电话号不能为空");
                    return;
                }
                presenter.getSendVerityCodeCodeData(phoneNumber);
                break;
            default:
                break;

        }

    }

    /**
     * 验证码发送成功
     */
    @Override
    public void verifyCode(String code) {
        // The countdown starts only in this success callback, so if the presenter never calls it
        // the send button stays enabled.
        cdTimer.start();
        toast("发送成功");
    }

    @Override
    public void getSettingInfo(SettingBean bean) {

    }

    @Override
    public void checkVersionSuf(String json) {

    }

    /**
     * Runs 60000 ms, ticking every 1000 ms; each tick shows whole seconds left, e.g. 59500 ms →
     * "59 s", and re-disables the button, and onFinish re-enables it with its original label.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setEnabled(false);
            tvSendCode.setText((millisUntilFinished / 1000L) + " s");
        }

        @Override
        public void onFinish() {
            tvSendCode.setEnabled(true);
            tvSendCode.setText("获取验证码");
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from changing tvSendCode after the activity is destroyed.
        cdTimer.cancel();
    }
}
