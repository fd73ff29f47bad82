/*
 * Receives the WeChat SDK's callback after an authorisation request and turns the returned code
 * into a login, a settings binding or an event for another screen. onCreate and onNewIntent hand
 * each incoming intent to the SDK, which then calls onResp. Most login paths go to
 * LoginPresenterImpl, whose results come back through the LoginView methods. The code field
 * carries the auth code from onResp to toBindPhone.
 */
package com.ixrizo.community.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.login.LoginBindPhoneActivity;
import com.ixrizo.community.login.bean.AppInitBean;
import com.ixrizo.community.login.bean.AuthenticationsBean;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.login.presenter.impl.LoginPresenterImpl;
import com.ixrizo.community.login.view.LoginView;
import com.ixrizo.community.widget.OneLoginDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends LeKaActivity<LoginView, LoginPresenterImpl> implements LoginView, IWXAPIEventHandler {

    @Override
    protected int attachLayoutRes() {
        // Returns no layout resource; onCreate sets act_translate itself.
        return 0;
    }

    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If creation or intent handling throws, the activity closes instead of staying open with
        // no response to process.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.act_translate);
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handed to the
        // SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any non-OK result, including a user cancel, posts event 16406 to other listeners before
        // closing.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            EventBusUtil.post(new EventNoticeBean(16406));
            toast("操作取消");
            finish();
        } else {
            try {
                // The state string comes from the auth request, so it picks the branch.
                // wechat_bind_openId only forwards the code over the event bus.
                // wechat_bind_setting and any other value both call checkLogin and differ only in
                // the final flag.
                String state = ((SendAuth.Resp) baseResp).state;
                if (state.equals("wechat_bind_openId")) {
                    String wechatCode = ((SendAuth.Resp) baseResp).code;
                    EventBusUtil.post(new EventNoticeBean(16405, wechatCode));
                    finish();
                } else if (state.equals("wechat_bind_setting")) {
                    code = ((SendAuth.Resp) baseResp).code;
                    presenter.checkLogin("WECHAT", code, false);
                } else {
                    code = ((SendAuth.Resp) baseResp).code;
                    presenter.checkLogin("WECHAT", code, true);
                }
            } catch (Exception e) {
                // A response that is not a SendAuth.Resp fails the cast, and a null state fails
                // equals, so either case lands here and shows the success toast before closing.
                toast("分享成功");
                finish();
            }
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new LoginPresenterImpl();
    }

    /**
     * Auth code from the last login branch of onResp, kept so toBindPhone can pass it on; it stays
     * null when only the openId branch ran.
     */
    String code;

    @Override
    public void appInitResult(AppInitBean appInitBean) {

    }

    @Override
    public void getCodeSuc() {

    }

    @Override
    public void loginOrRegisterSuc(LoginBean loginBean) {
        if (loginBean == null) {
            return;
        }
        String isOneLogin = loginBean.getIsOneLogin();
        // Only the exact value NO opens the one-login dialog, which cannot be dragged or
        // auto-dismissed, and this activity stays open behind it. Empty, null or any other value
        // enables auto-login and closes.
        if (!TextUtils.isEmpty(isOneLogin) && isOneLogin.equals("NO")) {
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .enableDrag(false)
                    .autoDismiss(false)
                    .asCustom(new OneLoginDialog(this, loginBean))
                    .show();
        } else {
            UserManager.sharedInstance().setAutoLogin(this, true);
            finish();
        }
    }

    @Override
    public void toBindPhone(AuthenticationsBean authBean) {
        // Hands the auth bean, the WECHAT type and the stored code to the phone-binding screen,
        // then closes this one.
        startActivity(new Intent(this, LoginBindPhoneActivity.class).putExtra("bean", authBean).putExtra("type", "WECHAT").putExtra("code", code));
        finish();
    }
}
