/*
 * Binds a phone number to the account described by an AuthenticationsBean (auth number, nickname,
 * head URL) taken from the intent, together with a type. The user requests an SMS code and
 * confirms, and LoginPresenterImpl answers through LoginView. A successful code request starts a
 * 60-second countdown on the code button. A login result either opens OneLoginDialog or stores the
 * auto-login flag and closes the screen.
 */
package com.ixrizo.community.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.login.bean.AppInitBean;
import com.ixrizo.community.login.bean.AuthenticationsBean;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.login.presenter.impl.LoginPresenterImpl;
import com.ixrizo.community.login.view.LoginView;
import com.ixrizo.community.widget.OneLoginDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

public class LoginBindPhoneActivity extends LeKaActivity<LoginView, LoginPresenterImpl> implements LoginView {
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    String code;
    /**
     * Read from the "bean" extra in onCreate; btn_sure reads its auth number, nickname and head
     * URL, so the activity must be started with this extra.
     */
    AuthenticationsBean bean;
    /**
     * Passed unchanged as the first argument of bindPhone.
     */
    String type;

    private int mLeftFrozenTime = 60;


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_login_bind_phone;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        code = getIntent().getStringExtra("code");
        tvTitle.setText("绑定手机号");
        bean = (AuthenticationsBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getStringExtra("type");
        // The back control only finishes this screen.
        initGoBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_code,R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                String phone = edPhone.getText().toString();
                // The code request requires exactly 11 characters; the presenter's success arrives
                // in getCodeSuc.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {//手机号不合法
                    toast("请输入正确手机号");
                    return;
                }
                presenter.getSendUserCodeCodeData(phone);

                break;
            case R.id.btn_sure:
                // Combines the stored bean's fields with the typed phone and code; the result
                // arrives in loginOrRegisterSuc.
                presenter.bindPhone(type,bean.getAuthNo(),bean.getNickname(),bean.getHeadUrl(),
                        edPhone.getText().toString(),edCode.getText().toString());
                break;
        }

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new LoginPresenterImpl();
    }



    @Override
    public void loginOrRegisterSuc(LoginBean loginBean) {
        if (loginBean == null) {
            return;
        }
        // A value of "NO" opens OneLoginDialog with the builder's default dismiss behavior; an
        // empty or any other value stores auto-login and closes the screen.
        if (!TextUtils.isEmpty(loginBean.getIsOneLogin()) && loginBean.getIsOneLogin().equals("NO")) {
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .enableDrag(false)
                    .asCustom(new OneLoginDialog(this, loginBean))
                    .show();
        } else {
            UserManager.sharedInstance().setAutoLogin(LoginBindPhoneActivity.this, true);
            finish();
        }
    }

    @Override
    public void appInitResult(AppInitBean app) {

    }

    /**
     * Removing the queued tick keeps two countdowns from running; the label first changes, to 59,
     * a second later.
     */
    private void resetTimer() {
        timerHandler.removeMessages(0x1001);
        mLeftFrozenTime = 60;
        startTimer();
    }

    /**
     * With -1, the message sent here and any queued tick fall through handleMessage without
     * reposting.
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
     * Each tick lowers the counter and redraws the button. Reposting stops once the counter
     * reaches 0, which re-enables the button, so a full run is 60 ticks.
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


    @Override
    public void toBindPhone(AuthenticationsBean bean) {

    }

    @Override
    public void getCodeSuc() {
        resetTimer();
    }
}
