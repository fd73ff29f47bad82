/*
 * Phone-number registration screen: it collects the account, password, confirmation and invitation
 * code, checks them in a fixed order and passes them to
 * LoginPresenterImpl.registerAccountPassword. The agreement line is a SpannableString with two
 * clickable ranges, each opening PensionWebViewActivity with either the user agreement or the
 * privacy policy. A checkbox listener keeps mIsChecked in step with the box, and registration is
 * refused until it is true. Validation stops at the first rule that fails and toasts its message,
 * so only one problem is reported per tap.
 */
package com.ixrizo.community.regist;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.login.bean.AppInitBean;
import com.ixrizo.community.login.bean.AuthenticationsBean;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.presenter.impl.LoginPresenterImpl;
import com.ixrizo.community.login.view.LoginView;
import com.ixrizo.community.util.CustomClickUtil;
import com.ixrizo.community.util.PhoneUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

public class RegisterActivity extends LeKaActivity<LoginView, LoginPresenterImpl> implements LoginView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.iv_login_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_register_name)
    EditText tvRegisterName;
    @BindView(R.id.tv_register_pwd)
    EditText tvRegisterPwd;
    @BindView(R.id.tv_confirm_register_pwd)
    EditText tvConfirmRegisterPwd;
    @BindView(R.id.tv_invitation_code)
    EditText tvInvitationCode;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.cv_box)
    CheckBox cvBox;
    /**
     * Starts false and changes only through onCheckedChanged, so registration stays blocked until
     * the user ticks the box.
     */
    private boolean mIsChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCenterTitle.setText("手机号注册");
        String agreement = "同意 “华尼乐伽用户协议、隐私协议”";
        toServiceAgreement(agreement);
        // Registers this activity as the box's listener; without it mIsChecked would never become
        // true and every registration attempt would stop at the agreement check.
        cvBox.setOnCheckedChangeListener(this);
    }

    /**
     * The span offsets are fixed character indexes into the agreement text, so changing that text
     * means recomputing them.
     */
    private void toServiceAgreement(String agreement) {
        //获取字符串
        SpannableString spStr = new SpannableString(agreement);
        //设置点击超链接样式
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // The base style is applied first, so the colour and underline settings below
                // override the default link look.
                super.updateDrawState(ds);
                // 设置文字颜色
                ds.setColor(getResources().getColor(R.color.home_select_color));
                // 去掉下划线
                ds.setUnderlineText(false);
            }

            // Passes the title, type 1 and, under ConstUrl's PENSION_KEY, whatever MApplication
            // returns for USER_AGREEMENT.
            @Override
            public void onClick(View widget) {
                //跳转到用户协议
                startActivity(new Intent(activity, PensionWebViewActivity.class)
                        .putExtra("title", "华尼乐伽用户协议")
                        .putExtra("type", 1)
                        .putExtra(ConstUrl.getIntance().PENSION_KEY,
                                MApplication.getInstance().getAgreement(ConstUrl.USER_AGREEMENT)));
            }
        }, 2, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers the last five characters: the privacy-policy title and the closing quote.
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 设置文字颜色
                ds.setColor(getResources().getColor(R.color.home_select_color));
                // 去掉下划线
                ds.setUnderlineText(false);
            }

            // Same extras as the first span, but with the privacy title and the PRIVATE_POLICY
            // content.
            @Override
            public void onClick(View widget) {
                //跳转到隐私协议
                startActivity(new Intent(activity, PensionWebViewActivity.class)
                        .putExtra("title", "隐私协议").putExtra("type", 1)
                        .putExtra(ConstUrl.getIntance().PENSION_KEY,
                                MApplication.getInstance().getAgreement(ConstUrl.PRIVATE_POLICY)));
            }
        }, agreement.length() - 5, agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvServiceAgreement.setHighlightColor(0);//去除点击背景色
        tvServiceAgreement.append(spStr);
        tvServiceAgreement.setText(spStr);
        tvServiceAgreement.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
    }

    @Override
    protected int attachLayoutRes() {
        // Every @BindView id declared above must exist in this layout.
        return R.layout.activity_register;
    }

    @OnClick({R.id.iv_login_back, R.id.tv_register})
    public void onClick(View view) {
        // When isFastClick returns true the tap is dropped before either branch runs.
        if (CustomClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_register:
                // All inputs are trimmed first, so a field holding only spaces is checked as an
                // empty string.
                String registName = tvRegisterName.getText().toString().trim();
                String registPwd = tvRegisterPwd.getText().toString().trim();
                String registConfirmPwd = tvConfirmRegisterPwd.getText().toString().trim();
                String invitationCode = tvInvitationCode.getText().toString().trim();
                if (StringUtil.isEmpty(registName)) {
                    toast("注册账号不能为空");
                    return;
                }
                // Only a lower bound is enforced: a 10-character entry is rejected, while 11 or
                // more characters pass this check.
                if (registName.length() < 11) {
                    toast("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isEmpty(registPwd)) {
                    toast("请输入注册密码");
                    return;
                }
                // The password rule itself lives in PhoneUtil.checkPwd; this branch only shows the
                // toast when that check fails.
                if (!PhoneUtil.checkPwd(registPwd)) {
                    toast("至少设置8位密码且最少包含数字或字母");
                    return;
                }
                if (StringUtil.isEmpty(registConfirmPwd)) {
                    toast("请输入确认密码");
                    return;
                }
                // Both values are compared after trimming, so they only need to match once outer
                // spaces are removed.
                if (!TextUtils.equals(registPwd, registConfirmPwd)) {
                    toast("注册密码与确认密码不一致");
                    return;
                }
                if (!mIsChecked) {
                    toast("请同意 华尼乐伽用户协议");
                    return;
                }
                // The invitation code is never validated and may be an empty string.
                presenter.registerAccountPassword(registName, registPwd, invitationCode);
                break;
        }
    }

    @Override
    protected void createPresenter() {
        // This is the presenter instance that the register branch calls through the presenter
        // field.
        presenter = new LoginPresenterImpl();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mIsChecked = isChecked;
    }


    @Override
    public void loginOrRegisterSuc(LoginBean loginBean) {

    }

    @Override
    public void appInitResult(AppInitBean app) {

    }

    @Override
    public void toBindPhone(AuthenticationsBean type) {

    }

    @Override
    public void getCodeSuc() {

    }
}
