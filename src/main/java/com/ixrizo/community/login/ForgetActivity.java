/*
 * First step of password recovery: the user enters an 11-digit phone, requests an SMS code and
 * submits it, and the presenter answers through getSuc. Type 1 starts a 60-second countdown on the
 * code button; any other type opens ResetPwdActivity with the phone. The activity registers itself
 * with AppManager so that ResetPwdActivity can close it after a successful reset.
 */
package com.ixrizo.community.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.AppManager;
import com.ixrizo.community.login.presenter.impl.ForgetImpl;
import com.ixrizo.community.login.view.IForgetView;

public class ForgetActivity extends LeKaActivity<IForgetView, ForgetImpl> implements IForgetView {

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    /**
     * Seconds left before another code may be requested; -1 marks the countdown as stopped.
     */
    private int mLeftFrozenTime = 60;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_forget_phone;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // Next stays disabled until the phone field holds exactly 11 characters, as the watcher
        // below enforces.
        btnNext.setEnabled(false);
        AppManager.getAppManager().addActivity(this);
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() == 11) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new ForgetImpl();
    }

    @OnClick({R.id.btn_next, R.id.tv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next://校验验证码
                String phone = edPhone.getText().toString();
                // Both fields are checked again on submit, because the watcher only gates the
                // phone length.
                if (TextUtils.isEmpty(edCode.getText().toString())) {//验证码为空
                    toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {//手机号不合法
                    toast("请输入正确手机号");
                    return;
                }

                presenter.checkCode(phone, edCode.getText().toString());
                break;
            case R.id.tv_code://获取验证码
                phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {//手机号不合法
                    toast("请输入正确手机号");
                    return;
                }

                presenter.getSmsCode(phone);
                break;
        }
    }

    @Override
    public void getSuc(int type) {
        if (type == 1) {
            toast("验证码发送成功，请注意查收");
            resetTimer();
        } else {
            // Any type other than 1 is treated as a verified code; the current phone text goes
            // into the "phone" extra that ResetPwdActivity reads.
            startActivity(new Intent(ForgetActivity.this, ResetPwdActivity.class).putExtra("phone",edPhone.getText().toString()));
        }
    }


    /**
     * Removing the queued tick first keeps a repeated request from running two countdowns at once;
     * the label first changes, to 59, one second later.
     */
    private void resetTimer() {
        mLeftFrozenTime = 60;
        timerHandler.removeMessages(0x1001);
        startTimer();
    }

    /**
     * With the counter at -1, the message sent here and any tick still queued both pass through
     * handleMessage without rescheduling.
     */
    private void stopTimer() {
        mLeftFrozenTime = -1;
        timerHandler.sendEmptyMessage(0x1001);
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    private void startTimer() {
        if (mLeftFrozenTime > 0) {
            timerHandler.sendEmptyMessageDelayed(0x1001, 1000);
        }
    }

    private void freshSendValidCodeBtn() {
        try {
            if (mLeftFrozenTime > 0) {
                tvCode.setText(getString(R.string.user_reg_validcode_sending, mLeftFrozenTime));
                tvCode.setEnabled(false);
            } else {
                tvCode.setText(getString(R.string.user_reg_validcode_send));
                tvCode.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tick lowers the counter and redraws the button, and startTimer reposts only while the
     * counter is above zero. Starting from 60, the ticks run down to 0, where the button is
     * re-enabled and the chain ends.
     */
    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mLeftFrozenTime >= 0) {
                mLeftFrozenTime--;
                freshSendValidCodeBtn();
                startTimer();
            }

            return true;
        }
    });
}
