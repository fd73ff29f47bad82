/*
 * Settings screen that shows login-dependent entries, the WeChat binding state and a new-version
 * badge, and opens screens for contact phone, invite code, withdrawal accounts and version
 * details. The presenter is asked for version info once on create. When a user is logged in, it is
 * also asked for setting info on every resume. Its callbacks store the update JSON and the
 * SettingBean in fields that the click handler reads later. Clicks are throttled first, and the
 * entries that need an account go through toLogin before acting.
 */
package com.ixrizo.community.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.mine.bean.SettingBean;
import com.ixrizo.community.mine.presenter.impl.VerifyCodePresenterImpl;
import com.ixrizo.community.mine.view.VerifyCodeView;
import com.ixrizo.community.util.CustomClickUtil;
import com.ixrizo.community.util.MapUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 设置
 */
public class SettingActivity extends LeKaActivity<VerifyCodeView, VerifyCodePresenterImpl> implements VerifyCodeView {

    @BindView(R.id.iv_common_back)
    ImageView tvCommentBack;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.ll_title)
    View llTitle;

    @BindView(R.id.tv_bind_state)
    TextView tvBindState;

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_exist)
    TextView tvExist;
    @BindView(R.id.img_new)
    ImageView imgNew;
    /**
     * Latest setting info from the presenter. It stays null until getSettingInfo runs, which only
     * happens for a logged-in user, so the invite-code and withdrawal-account entries do nothing
     * before it arrives.
     */
    SettingBean bean;
    private boolean isHideExit;
    //检测版本得到的数据
    String updateStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("设置");
        initGoBack();
        llTitle.setBackgroundColor(getResources().getColor(R.color.white));
        // The logout entry is offered only when a current user with a non-empty id exists. This
        // check runs once, in onCreate, not on resume.
        if (LekaUtils.getInstance().CURR_USER == null || TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
            tvExist.setVisibility(View.GONE);
        } else {
            tvExist.setVisibility(View.VISIBLE);
        }
        tvVersionName.setText("版本2.0.3");
        presenter.checkUpdateVersion();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (LekaUtils.getInstance().CURR_USER == null || TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
        } else {
            // Requested again on each resume so that binding changes made in the WeChat flow or
            // the account screens show when the user returns. It is skipped entirely when nobody
            // is logged in.
            presenter.getSettingInfo();
        }

    }

    @Override
    protected void createPresenter() {
        presenter = new VerifyCodePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.item_contact_phone_setting, R.id.item_invite_code, R.id.tv_exist, R.id.ll_bind_wechat, R.id.item_account_for_money, R.id.ll_app_update})
    public void onClick(View view) {
        // Taps that CustomClickUtil judges too fast are dropped before any branch runs, so rapid
        // taps do not open a screen or send a request twice.
        if (CustomClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            //版本更新
            case R.id.ll_app_update:
                startActivity(new Intent(this, AppVersionActivity.class).putExtra("updateStr", updateStr));
                break;

            //联系方式设置
            case R.id.item_contact_phone_setting:
                // A true result from toLogin ends the click without opening the contact screen.
                // The invite-code, WeChat and withdrawal-account branches use the same check.
                if (toLogin()) return;
                startActivity(new Intent(this, ContactPhoneActivity.class));
                break;

            // 邀请码
            case R.id.item_invite_code:
                if (toLogin()) return;
                if (bean == null) {
                    return;
                }
                startActivity(new Intent(this, InviteCodeActivity.class).putExtra("code", bean.getOthersCode()));
                break;
            //退出登录
            case R.id.tv_exist:
                presenter.getExistLogin();
                break;

            //微信绑定设置
            case R.id.ll_bind_wechat:
                if (toLogin()) return;
                // The auth request is built and sent only when the WeChat package is found on the
                // device; otherwise a toast is shown instead.
                boolean isWechatInstalled = MapUtil.checkMapAppsIsExist(this, "com.tencent.mm");
                if (isWechatInstalled) {
                    String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
                    IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // WeChat returns the state value unchanged in its auth response, so this value
                    // marks the authorization as started from the settings screen.
                    req.state = "wechat_bind_setting";
                    api.sendReq(req);
                } else {
                    toast("您还未安装微信");
                }
                break;
            //提现账号管理
            case R.id.item_account_for_money:
                if (toLogin()) return;
                if (bean == null) {
                    return;
                }
                startActivity(new Intent(this, CashAccountListActivity.class)
                        .putExtra("alipayAccount", bean.getIsAliPay())
                        .putExtra("weChatAccount", bean.getIsWeChat()));
                break;
        }
    }

    @Override
    public void verifyCode(String code) {

    }

    @Override
    public void checkVersionSuf(String json) {
        updateStr = json;
        // Of the fields read here, only isUpdate changes this screen: it shows or hides the
        // new-version dot.
        boolean isupdate = JSONUtil.getOneOfJsBooleanValue(json, "isUpdate");
        JSONUtil.getOneOfJsBooleanValue(json, "compulsoryUpgrading");
        JSONUtil.getOneOfJsonValue(json, "upgradingUrl");
        imgNew.setVisibility(isupdate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getSettingInfo(SettingBean bean) {
        this.bean = bean;
        // Shows bound only when isWeChat is exactly "YES"; null or empty shows as unbound. The
        // bean is dereferenced directly, so the presenter must not deliver null.
        tvBindState.setText(!TextUtils.isEmpty(bean.getIsWeChat()) && bean.getIsWeChat().equals("YES") ? "已绑定" : "未绑定");
    }
}
