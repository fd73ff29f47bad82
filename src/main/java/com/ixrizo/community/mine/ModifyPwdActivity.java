/*
 * Lets the user change a password using a phone verification code. The send-code tap passes the
 * typed number to presenter.getSendVerityCodeCodeData. When the view callback verifyCode arrives,
 * a 60-second countdown disables the send button. The submit tap checks the four inputs in a fixed
 * order and passes them to presenter.getUpDatePwdData. The countdown timer is a field shared by
 * verifyCode, onDestroy and its own tick callbacks.
 */
package com.ixrizo.community.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.presenter.impl.VerifyCodePresenterImpl;
import com.ixrizo.community.mine.view.VerifyCodeView;
import com.ixrizo.community.util.CustomClickUtil;
import com.ixrizo.community.util.PhoneUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

/**
 * Acts as the VerifyCodeView for the VerifyCodePresenterImpl that createPresenter assigns to
 * presenter.
 */
public class ModifyPwdActivity extends LeKaActivity<VerifyCodeView, VerifyCodePresenterImpl> implements VerifyCodeView {

    @BindView(R.id.iv_common_back)
    ImageView tvCommentBack;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;

    @BindView(R.id.tv_submit)
    TextView tvCommentSubmit;
    /**
     * Hold the values last read from the inputs; each tap re-reads the ones it uses before passing
     * them on.
     */
    private String pwd = null;
    private String againPwd = null;
    private String phoneNumber = null;
    private String verifyCode = null;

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("修改密码");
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
        // A tap that CustomClickUtil.isFastClick reports as too quick is dropped before any branch
        // runs.
        if (CustomClickUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_submit:
                pwd = edNewPwd.getText().toString().trim();
                againPwd = edAgainNewPwd.getText().toString().trim();
                phoneNumber = edPhoneNumber.getText().toString().trim();
                verifyCode = edVerificationCode.getText().toString().trim();
                // The checks run in this order, and only the first failure is shown: empty new
                // password, empty confirmation, mismatch, empty phone, empty code, then phone
                // format. For example, a mismatched pair with an empty phone reports only the
                // mismatch.
                if (StringUtil.isEmpty(pwd)) {
                    toast("请输入新密码");
                    return;
                }
                if (StringUtil.isEmpty(againPwd)) {
                    toast("请输入确认密码");
                    return;
                }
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
                if (!PhoneUtil.checkTelephone(phoneNumber)) {
                    toast("请输入正确电话号");
                    return;
                }
                presenter.getUpDatePwdData(pwd, againPwd, phoneNumber, verifyCode);
                break;
            case R.id.tv_send_code:
                // Only emptiness is checked before a code is requested; PhoneUtil.checkTelephone
                // runs only on submit.
                phoneNumber = edPhoneNumber.getText().toString().trim();
                if (StringUtil.isEmpty(phoneNumber)) {
                    toast("电话号不能为空");
                    return;
                }
                presenter.getSendVerityCodeCodeData(phoneNumber);

                break;
        }
    }

    @Override
    public void verifyCode(String code) {
        // The countdown is tied to this callback rather than to the tap, so the send button stays
        // enabled until the callback arrives.
        cdTimer.start();
        toast("发送成功");
    }

    @Override
    public void checkVersionSuf(String json) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending onTick and onFinish calls, which would otherwise write to
        // tvSendCode after the activity is destroyed.
        cdTimer.cancel();
    }

    /**
     * Counts down 60000 ms in 1000 ms steps, and the label shows whole seconds left; for example,
     * 42700 ms left gives "42 s". The timer is built with the activity, but its callbacks run only
     * after start, by which point tvSendCode is bound.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setEnabled(false);
            tvSendCode.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label so another code can be requested.
            tvSendCode.setEnabled(true);
            tvSendCode.setText("获取验证码");
        }
    };
}
