/*
 * Login screen: a phone number and an SMS code are sent to LoginPresenterImpl, which answers
 * through the LoginView callbacks. getCodeSuc starts a 60-second countdown on the code button, and
 * loginOrRegisterSuc either shows OneLoginDialog or sets the auto-login flag and closes. onResume
 * checks that flag, so a stored login goes straight to HomeActivity. A WeChat button starts WeChat
 * authorization through the Tencent SDK when the WeChat app is installed.
 */
package com.ixrizo.community.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.login.bean.AppInitBean;
import com.ixrizo.community.login.bean.AuthenticationsBean;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.login.presenter.impl.LoginPresenterImpl;
import com.ixrizo.community.login.view.LoginView;
import com.ixrizo.community.util.CustomClickUtil;
import com.ixrizo.community.util.MapUtil;
import com.ixrizo.community.widget.LoginProblemDialog;
import com.ixrizo.community.widget.OneLoginDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends LeKaActivity<LoginView, LoginPresenterImpl> implements LoginView {


    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.tv_login_name)
    EditText tvLoginName;
    @BindView(R.id.tv_get_code)
    TextView tvCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_pwd)
    EditText tvLoginPwd;
    @BindView(R.id.tv_regist)
    TextView tvResist;
    @BindView(R.id.tv_right_title)
    TextView tvProblem;
    String code;


    /**
     * Countdown seconds for the code button; -1 means stopped.
     */
    private int mLeftFrozenTime = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivLoginBack.setVisibility(View.VISIBLE);
        tvProblem.setVisibility(View.VISIBLE);
        tvProblem.setText("登录遇到问题");
        String string = "你好，" + "\n" +
                "欢迎来到华尼乐伽";
        toRegister(string);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, not just in onCreate, so once setAutoLogin(true) has been
        // stored this screen forwards to HomeActivity and removes itself.
        if (UserManager.sharedInstance().isAutoLogin(activity)) {
            startActivity(new Intent(activity, HomeActivity.class));
            super.finish();
        }
    }

    /**
     * Colors the first three characters of str, which for the text built in onCreate is the
     * greeting up to the comma, and shows the result in tvResist.
     */
    private void toRegister(String str) {
        SpannableString spStr = new SpannableString(str);
        spStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_33)), 0
                , 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A highlight color of 0 is fully transparent, so a touched span shows no highlight.
        tvResist.setHighlightColor(0);
        tvResist.append(spStr);
        tvResist.setText(spStr);
        tvResist.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.iv_login_back, R.id.tv_right_title, R.id.tv_get_code, R.id.tv_login,R.id.tv_regist, R.id.img_wechat})
    public void onClick(View view) {
        // Repeated taps within the CustomClickUtil window are ignored for every button here.
        if (CustomClickUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_get_code:
                String phone = tvLoginName.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    toast("请填写手机号");
                    return;
                }
                // Sending the code only needs a non-empty phone. The countdown starts in
                // getCodeSuc once the presenter reports success, not here.
                presenter.getCode(phone);


                break;
            case R.id.tv_right_title:
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .enableDrag(false)
                        .asCustom(new LoginProblemDialog(this))
                        .show();
                break;
            case R.id.tv_login://发送登录请求
                String userName = tvLoginName.getText().toString().trim();
                String userPwd = tvLoginPwd.getText().toString().trim();

                if (StringUtil.isEmpty(userName)) {
                    toast("请填写手机号");
                    return;
                }
                // Only values shorter than 11 characters are rejected here; the password field
                // carries the SMS code, as its prompt shows.
                if (userName.length()<11){
                    toast("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isEmpty(userPwd)) {
                    toast("请输入验证码");
                    return;
                }

                // The false first argument and both trimmed values go to the presenter, whose
                // reply arrives in loginOrRegisterSuc.
                presenter.loginByPassword(false, userName, userPwd);

                break;
            case R.id.img_wechat:
                // Checks that the package com.tencent.mm is installed before building an IWXAPI
                // and sending a SendAuth request with the userinfo scope.
                if (MapUtil.checkMapAppsIsExist(this, "com.tencent.mm")){
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }else {
                    toast("您还未安装微信");
                }

                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void createPresenter() {
        presenter = new LoginPresenterImpl();
    }


    @Override
    public void loginOrRegisterSuc(LoginBean loginBean) {

        if (loginBean == null) {
            return;
        }
        // An isOneLogin value of "NO" shows OneLoginDialog with autoDismiss off, so the dialog
        // stays open until it closes itself; a null, empty or other value counts as logged in.
        if (!TextUtils.isEmpty(loginBean.getIsOneLogin()) && loginBean.getIsOneLogin().equals("NO")) {
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .enableDrag(false)
                    .autoDismiss(false)
                    .asCustom(new OneLoginDialog(this, loginBean))
                    .show();
        } else {
            // Storing the flag lets onResume forward to HomeActivity on later visits.
            UserManager.sharedInstance().setAutoLogin(LoginActivity.this, true);
            finish();
        }


    }

    @Override
    public void appInitResult(AppInitBean app) {

    }

    @Override
    public void toBindPhone(AuthenticationsBean bean) {

    }


    @Override
    public void getCodeSuc() {
        resetTimer();
    }


    /**
     * Clears any queued tick before restarting, so repeated successes never run two chains; the
     * first visible change is 59, after one second.
     */
    private void resetTimer() {
        mLeftFrozenTime = 60;
        timerHandler.removeMessages(0x1001);
        startTimer();
    }

    /**
     * With -1, the message sent here and any queued tick pass through handleMessage without
     * rescheduling, which ends the countdown.
     */
    private void stopTimer() {
        mLeftFrozenTime = -1;
        timerHandler.sendEmptyMessage(0x1001);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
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
     * Each tick decrements the counter and redraws the button, and startTimer reposts only while
     * the counter is positive. Starting from 60, the button counts down to 1; at 0 it is
     * re-enabled and no further tick is posted.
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
