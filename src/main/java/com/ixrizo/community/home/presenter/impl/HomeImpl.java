/*
 * Runs the home and start-up network requests, then writes their results to the app's default
 * SharedPreferences or hands them to the view. Each public method builds a BeanNetUnit from a
 * UserCallManager or HomeCallManager call, starts it with a listener, stores it in unit and
 * appends it to units, so cancelBiz can later cancel and forget all of them. appInit, login and
 * jpushRegister drive the view through progress, toasts, error layouts and checkLogin.
 * getAgreements, saveOneLogin and getAuthFun run without any UI and ignore every failure. A
 * successful login also posts an event and saves the account and token locally.
 */
package com.ixrizo.community.home.presenter.impl;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.home.HomeCallManager;
import com.ixrizo.community.home.bean.AgreementsBean;
import com.ixrizo.community.home.bean.AuthBean;
import com.ixrizo.community.home.presenter.HomePresenter;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.login.bean.AppInitBean;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.util.ToolUtils;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound to the plain IBaseView, so only base view methods such as showProgress, toast, checkLogin
 * and the error layouts are called on v.
 */
public class HomeImpl extends HomePresenter<IBaseView> {

    /**
     * Default preferences of the application context, opened once; only jpushRegister writes
     * through this shared editor, while the other callbacks open their own editor.
     */
    SharedPreferences sp;
    SharedPreferences.Editor edit;

    /**
     * Every request overwrites this field and is also kept in units, so cancelBiz cancels every
     * request started.
     */
    BeanNetUnit unit;
    /**
     * Gains one entry per request and is emptied only by cancelBiz, so finished units stay here
     * until then.
     */
    private final List<BeanNetUnit> units = new ArrayList<>();

    /**
     * Opens the preferences and one editor up front; that editor is reused by every later
     * jpushRegister success.
     */
    public HomeImpl() {
        sp = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
        edit = sp.edit();
    }

    /**
     * Fetches the agreement and rule URLs and stores eleven of them under ConstUrl keys on
     * success. Every failure callback is empty, so the previously stored URLs stay in place when
     * the request fails.
     */
    @Override
    public void getAgreements() {
        unit = new BeanNetUnit<AgreementsBean>()
                .setCall(UserCallManager.getAgreements())
                .request(new NetBeanListener<AgreementsBean>() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                    }

                    @Override
                    public void onSuc(AgreementsBean bean) {
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString(ConstUrl.GETOUT_ACCOUNT, bean.getViolationsUrl());
                        edit.putString(ConstUrl.VIP, bean.getVipMemberGgreement());
                        edit.putString(ConstUrl.ONLINE_HEALTH, bean.getOnlineHealthcareUrl());
                        edit.putString(ConstUrl.USER_AGREEMENT, bean.getOneLoginUserUrl());
                        edit.putString(ConstUrl.PRIVATE_POLICY, bean.getOneLoginPrivacyUrl());
                        edit.putString(ConstUrl.ENTERPRISE, bean.getEnterpriseIntroductionUrl());
                        edit.putString(ConstUrl.BEGIN_GUIDE, bean.getBeginnersGuideUrl());
                        edit.putString(ConstUrl.LEGUME_RULES, bean.getLegumeRules());
                        edit.putString(ConstUrl.INTEGRAL_RULES, bean.getIntegralRules());
                        edit.putString(ConstUrl.QUALIFICATION, bean.getPlatformQualificationUrl());
                        edit.putString(ConstUrl.PAY_URLS, bean.getPaymentAuthorizationUrl());
                        // commit writes synchronously before onSuc returns, and its boolean result
                        // is ignored.
                        edit.commit();
                    }

                    @Override
                    public void onFail(String status, String message) {
                    }
                });
        units.add(unit);
    }

    /**
     * Sends the one-login record call and discards the outcome: every callback, onSuc included, is
     * empty, so the response is never read.
     */
    @Override
    public void saveOneLogin() {
        unit = new BeanNetUnit()
                .setCall(HomeCallManager.saveOneLogin())
                .request(new NetBeanListener() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                    }

                    @Override
                    public void onSuc(Object bean) {

                    }

                    @Override
                    public void onFail(String status, String message) {
                    }
                });
        units.add(unit);
    }

    /**
     * Registers the given push registration ID with the server, with the view's progress indicator
     * shown while the request runs.
     */
    @Override
    public void jpushRegister(String rid) {
        unit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getJpushCall(rid))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        // The isJpush flag is written only on success, through the editor opened
                        // in the constructor; a failure leaves whatever value was stored before.
                        edit.putBoolean("isJpush", true);

                        edit.commit();
                    }

                    @Override
                    public void onFail(String status, String message) {

                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.hideProgress();
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.hideProgress();
                    }
                });
        units.add(unit);
    }

    /**
     * Loads the auth data and passes bean.getData() to ToolUtils.putMapToPreference; every failure
     * callback is empty.
     */
    @Override
    public void getAuthFun() {
        unit = new BeanNetUnit()
                .setCall(UserCallManager.getAuthFun())
                .request(new NetBeanListener<AuthBean>() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                    }

                    @Override
                    public void onSuc(AuthBean bean) {
                        ToolUtils.putMapToPreference(bean.getData());
                    }

                    @Override
                    public void onFail(String status, String message) {
                    }
                });
        units.add(unit);
    }

    @Override
    public void cancelBiz() {
        // Cancels every request started by this presenter.
        for (BeanNetUnit u : units) {
            cancelRequest(u);
        }
        // Clearing after cancelling keeps already-cancelled units out of the list, so a second
        // cancelBiz with no new requests loops over nothing.
        units.clear();
    }

    /**
     * Fetches the start-up configuration, and on most outcomes ends by asking the view to
     * checkLogin. Network errors, system errors and business failures each show a toast first and
     * then call it.
     */
    @Override
    public void appInit() {
        unit = new BeanNetUnit()
                .setCall(UserCallManager.appInit())
                .request(new NetBeanListener<AppInitBean>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // A fixed network-error toast, since this callback receives no message.
                        v.toast("网络有误");
                        v.checkLogin();
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.toast(msg);
                        v.checkLogin();
                    }

                    @Override
                    public void onSuc(AppInitBean appInitBean) {
                        // A null response skips all preference writes and goes straight to
                        // checkLogin below.
                        if (appInitBean != null) {
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
                            SharedPreferences.Editor edit = sp.edit();

                            AppInitBean.PublishAuditConfigurationBean bean = appInitBean.getPublishAuditConfiguration();
                            // When the response has no audit configuration, the callback returns
                            // here, before checkLogin, so the view gets no login check on this
                            // path.
                            if (bean == null) {
                                return;
                            }

                            // The mall path is committed at once, while the pension and base paths
                            // are only staged until the commit after them. Each key is written
                            // only for a non-empty value, so an empty field keeps the path stored
                            // earlier.
                            if (!TextUtils.isEmpty(bean.getMallBasePath()))
                                edit.putString(ConstUrl.STATIC_SHOP_PATH, bean.getMallBasePath()).commit();
                            if (!TextUtils.isEmpty(bean.getPensionBasePath()))
                                edit.putString(ConstUrl.STATIC_PERSION_PATH, bean.getPensionBasePath());
                            if (!TextUtils.isEmpty(bean.getBasePath()))
                                edit.putString("BASE_CONFIG_PATH", bean.getBasePath());
                            edit.commit();

                            // Event code 16385 is posted with the mall path even when that path
                            // was empty and so not stored.
                            EventBusUtil.post(new EventNoticeBean(16385, bean.getMallBasePath()));
                        }

                        v.checkLogin();
                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                        v.checkLogin();

                    }
                });
        units.add(unit);
    }

    /**
     * Logs in with the account, the password and the device's push registration ID, then caches
     * the user and token on success.
     */
    @Override
    public void login(String account, String pwd) {
        String rid = JPushInterface.getRegistrationID(MApplication.getContext());
        // TextUtils.isEmpty also covers null, so a device without a registration ID sends an empty
        // string rather than null.
        if (TextUtils.isEmpty(rid)) rid = "";

        unit = new BeanNetUnit<LoginBean>()
                .setCall(UserCallManager.getLoginCall(account, pwd, rid))
                .request(new NetBeanListener<LoginBean>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.hideProgress();
                        // The retry calls login again with the same captured account and password,
                        // which also reads the registration ID afresh.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                login(account, pwd);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.hideProgress();
                        // Same retry as the network case, with the server message shown in the
                        // error layout.
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                login(account, pwd);
                            }
                        });
                    }

                    @Override
                    public void onSuc(LoginBean bean) {
                        //登录成功后保存本地缓存
                        UserManager.sharedInstance().updateLoginUser(context, bean);
                        UserManager.sharedInstance().setAutoLogin(context, true);
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                        // Event 16388 carries the login bean and is posted before Account,
                        // Authorization and updateToken are committed below.
                        EventBusUtil.post(new EventNoticeBean(16388, bean));
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("Account", account);
                        // The token from the response is stored under Authorization, and
                        // updateToken is set to true on every successful login.
                        edit.putString("Authorization", bean.getToken());
                        edit.putBoolean("updateToken", true);
                        edit.commit();
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // Progress is hidden and the message shown only when both status and
                        // message are non-empty; otherwise this failure gives no visible feedback
                        // from here.
                        if (!(StringUtil.isEmpty(status) || StringUtil.isEmpty(message))) {
                            v.hideProgress();
                            v.toast(message);
                        }
                    }
                });
        units.add(unit);

    }
}
