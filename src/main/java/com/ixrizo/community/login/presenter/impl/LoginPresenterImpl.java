/*
 * Runs the login, registration, verification-code, app-init and third-party binding requests for a
 * login screen, and turns each result into calls on the view `v`. Every public method builds a
 * BeanNetUnit around a call from UserCallManager, starts it, and handles the listener callbacks.
 * In those callbacks, onLoadStart and onLoadFinished toggle progress, onSuc hands data to the
 * view, and failures become toasts or dialogs. Successful password login and phone binding share
 * one persistence step: they store the user in UserManager and write the account, token and an
 * updateToken flag to default SharedPreferences. checkLogin can chain into bindPhone when the
 * server answers with status "201", and cancelBiz cancels the stored units.
 */
package com.ixrizo.community.login.presenter.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.login.bean.AppInitBean;
import com.ixrizo.community.login.bean.AuthenticationsBean;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.login.presenter.LoginPresenter;
import com.ixrizo.community.login.view.LoginView;
import com.ixrizo.community.mine.activity.SettingActivity;
import com.jalsarex.rootlibs.utils.StringUtil;

/**
 * Description: 登陆／注册模块P处理类
 */
public class LoginPresenterImpl extends LoginPresenter<LoginView> {
    /**
     * Every request method overwrites this field, so it holds only the unit of the request started
     * last; cancelBiz cancels that one, not earlier requests still running.
     */
    private BeanNetUnit loginUnit;
    private BeanNetUnit jpushUnit;

    /**
     * Logs in with account and password, tagging the request with the JPush registration ID. The
     * retry dialogs call this method again with the same three arguments, so each retry is a fresh
     * request that replaces loginUnit.
     */
    @Override
    public void loginByPassword(final boolean autologin, final String userName, final String pwd) {
        // TextUtils.isEmpty is true for null as well as "", so a missing registration ID is sent
        // as an empty string rather than null.
        String rid = JPushInterface.getRegistrationID(MApplication.getContext());
        if (TextUtils.isEmpty(rid))
            rid = "";
        loginUnit = new BeanNetUnit<LoginBean>().setCall(UserCallManager.getLoginCall(userName, pwd, rid)).request(new NetBeanListener<LoginBean>() {

            @Override
            public void onSuc(LoginBean orderBeans) {
                // Session data is stored only when isOneLogin is empty or exactly "YES". For
                // example, "NO" or "yes" skips storage, yet the view below is still told the login
                // succeeded.
                if (TextUtils.isEmpty(orderBeans.getIsOneLogin()) || orderBeans.getIsOneLogin().equals("YES")) {
                    UserManager.sharedInstance().updateLoginUser(context, orderBeans);
                    // The remembered choice comes from the caller's autologin argument, unlike
                    // bindPhone, which always sets it to true.
                    UserManager.sharedInstance().setAutoLogin(context, autologin);
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor edit = sp.edit();
                    // The account saved is the name the user typed, not one returned by the
                    // server.
                    edit.putString("Account", userName);
                    edit.putString("Authorization", orderBeans.getToken());
                    edit.putBoolean("updateToken", true);
                    // commit writes synchronously, so the token is on disk before the view is
                    // notified below.
                    edit.commit();
                }
                v.loginOrRegisterSuc(orderBeans);
            }

            @Override
            public void onFail(String result, String msg) {
                // A failure missing either its status or its message is treated like a system
                // error and offered a retry. A failure with both is shown as a plain toast with
                // the server message.
                if (StringUtil.isEmpty(result) || StringUtil.isEmpty(msg)) {
                    v.dialogShowSystemError(LekaUtils.getErrMsg(result, msg),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    loginByPassword(autologin, userName, pwd);
                                }
                            }, null);
                } else {
                    // This branch hides progress explicitly before the toast, while the dialog
                    // branch above leaves progress to the other callbacks.
                    v.hideProgress();
                    v.toast(msg);
                }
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
                // Network errors give the user a dialog whose positive action dismisses it and
                // retries with the original arguments.
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        loginByPassword(autologin, userName, pwd);
                    }
                }, null);
            }

            @Override
            public void onSysErr(int result, String msg) {
                v.hideProgress();
                v.dialogShowSystemError(LekaUtils.getErrMsg(result, msg),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                loginByPassword(autologin, userName, pwd);
                            }
                        }, null);
            }
        });
    }

    /**
     * Registers a new account with an invitation code. Error handling mirrors loginByPassword,
     * including retries that call this method again with the same values.
     */
    @Override
    public void registerAccountPassword(final String userName, final String pwd, final String invitationCode) {
        loginUnit = new BeanNetUnit<String>().setCall(UserCallManager.getRegisterCall(userName, pwd, invitationCode)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String bean) {
                // Registration stores no session; on success the view is just finished, so the
                // user must log in afterwards.
                v.baseFinish();
            }

            @Override
            public void onFail(String result, String msg) {
                if (StringUtil.isEmpty(result) || StringUtil.isEmpty(msg)) {
                    v.dialogShowSystemError(LekaUtils.getErrMsg(result, msg),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    registerAccountPassword(userName, pwd, invitationCode);
                                }
                            }, null);
                } else {
                    v.hideProgress();
                    v.toast(msg);
                }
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
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        registerAccountPassword(userName, pwd, invitationCode);
                    }
                }, null);
            }

            @Override
            public void onSysErr(int result, String msg) {
                v.hideProgress();
                v.dialogShowSystemError(LekaUtils.getErrMsg(result, msg),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                registerAccountPassword(userName, pwd, invitationCode);
                            }
                        }, null);
            }
        });
    }

    /**
     * Requests a verification code for the phone number. Unlike login, every failure here is a
     * toast with no retry dialog, and network errors use a fixed message because there is no
     * server text.
     */
    @Override
    public void getCode(String telephone) {
        loginUnit = new BeanNetUnit<RootResponseModel>().setCall(UserCallManager.getUserCodeCall(telephone)).request(new NetBeanListener<RootResponseModel>() {
            @Override
            public void onSuc(RootResponseModel bean) {
                v.getCodeSuc();
            }

            @Override
            public void onFail(String result, String msg) {
                v.toast(msg);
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
                v.toast("网络错误");
            }

            @Override
            public void onSysErr(int result, String msg) {
                v.toast(msg);
            }
        });
    }

    /**
     * Uses the same request as getCode, built on UserCallManager.getUserCodeCall, and the same
     * callbacks, so the two methods behave identically as written.
     */
    @Override
    public void getSendUserCodeCodeData(String telephone) {
        loginUnit = new BeanNetUnit<RootResponseModel>().setCall(UserCallManager.getUserCodeCall(telephone)).request(new NetBeanListener<RootResponseModel>() {
            @Override
            public void onSuc(RootResponseModel bean) {
                v.getCodeSuc();
            }

            @Override
            public void onFail(String result, String msg) {
                v.toast(msg);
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
                v.toast("网络错误");
            }

            @Override
            public void onSysErr(int result, String msg) {
                v.toast(msg);
            }
        });
    }

    /**
     * Fetches app start-up data; network errors toast a fixed message, and other failures toast
     * the server message.
     */
    @Override
    public void appInit() {
        loginUnit = new BeanNetUnit<AppInitBean>().setCall(UserCallManager.appInit()).request(new NetBeanListener<AppInitBean>() {

            @Override
            public void onSuc(AppInitBean objectData) {
                // A null body on success is dropped silently, so the view gets no appInitResult
                // and no error.
                if (objectData != null)
                    v.appInitResult(objectData);
            }

            @Override
            public void onFail(String result, String msg) {
                v.toast(msg);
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
                v.toast("网络有误");
            }

            @Override
            public void onSysErr(int result, String msg) {
                v.toast(msg);
            }
        });
    }

    /**
     * Checks a third-party login from a type plus an authorization code, and isToLogin decides
     * what success means. True sends the returned authentication data to the phone-binding screen;
     * false closes the view with result code 1 and an Intent naming SettingActivity.
     */
    @Override
    public void checkLogin(final String type, final String code, final boolean isToLogin) {
        loginUnit = new BeanNetUnit<AuthenticationsBean>().setCall(UserCallManager.wxCheckLogin(type, code)).request(new NetBeanListener<AuthenticationsBean>() {

            @Override
            public void onSuc(AuthenticationsBean appInitBean) {
                Log.e("---", "checkLogin " + isToLogin);
                if (isToLogin)
                    v.toBindPhone(appInitBean);
                else {
                    Log.e("---", "checkLogin");
                    v.baseFinish(1, new Intent(context, SettingActivity.class));
                }
            }

            @Override
            public void onFail(String result, String msg) {
                // status "201": the message carries the auth number, log in with it directly
                if ("201".equals(result)) {
                    bindPhone(type, msg, null, null, null, null);
                } else
                    v.toast(msg);
            }

            // Left empty, so this check runs with no progress indicator; if it chains into
            // bindPhone, that request shows its own progress.
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFinished() {
            }

            @Override
            public void onNetErr() {
                v.toast("网络有误");
            }

            @Override
            public void onSysErr(int result, String msg) {
                v.toast(msg);
            }
        });

    }

    /**
     * Binds a phone number to a third-party account and logs in. checkLogin also calls it with
     * only type and authNo, passing null for the rest.
     */
    @Override
    public void bindPhone(String type, String authNo, String nickname, String headUrl, String phone, String verificationCode) {
        String rid = JPushInterface.getRegistrationID(MApplication.getContext());
        if (TextUtils.isEmpty(rid))
            rid = "";
        loginUnit = new BeanNetUnit<LoginBean>().setCall(UserCallManager.bindPhone(type, authNo, nickname, headUrl, phone, verificationCode, rid)).request(new NetBeanListener<LoginBean>() {

            @Override
            public void onSuc(LoginBean appInitBean) {
                // A null body returns before any storage or view callback, so the user sees
                // neither success nor error.
                if (appInitBean == null)
                    return;
                if (TextUtils.isEmpty(appInitBean.getIsOneLogin()) || appInitBean.getIsOneLogin().equals("YES")) {
                    UserManager.sharedInstance().updateLoginUser(context, appInitBean);
                    // Auto-login is always enabled after binding, regardless of any earlier
                    // choice.
                    UserManager.sharedInstance().setAutoLogin(context, true);
                    // Posts the login bean over the event bus so other subscribers learn of the
                    // new session; this happens only inside the isOneLogin gate.
                    EventBusUtil.post(new EventNoticeBean(16388, appInitBean));
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor edit = sp.edit();
                    // Here the saved account is the server's username, since the call may carry no
                    // phone number; the "201" path passes null.
                    edit.putString("Account", appInitBean.getUsername());
                    edit.putString("Authorization", appInitBean.getToken());
                    edit.putBoolean("updateToken", true);
                    edit.commit();
                }
                v.loginOrRegisterSuc(appInitBean);
            }

            @Override
            public void onFail(String result, String msg) {
                v.toast(msg);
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
                v.toast("网络有误");
            }

            @Override
            public void onSysErr(int result, String msg) {
                v.toast(msg);
            }
        });

    }

    /**
     * Requests an SMS code through UserCallManager.getSmsCode, with callbacks matching getCode;
     * success is reported through the same getCodeSuc.
     */
    @Override
    public void getSmsCode(String phone) {
        loginUnit = new BeanNetUnit<RootResponseModel>().setCall(UserCallManager.getSmsCode(phone)).request(new NetBeanListener<RootResponseModel>() {

            @Override
            public void onSuc(RootResponseModel appInitBean) {
                v.getCodeSuc();
            }

            @Override
            public void onFail(String result, String msg) {
                v.toast(msg);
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
                v.toast("网络错误");
            }

            @Override
            public void onSysErr(int result, String msg) {
                v.toast(msg);
            }
        });
    }

    /**
     * Passes both stored units to the base class's cancelRequest, so only requests whose units are
     * in these fields at call time are cancelled.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(loginUnit,jpushUnit);
    }
}
