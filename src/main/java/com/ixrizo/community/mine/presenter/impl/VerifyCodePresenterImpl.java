/*
 * Sends user-account network requests and routes each outcome to the screen's display methods: SMS
 * verification code, password change, account logout, app version check, cash-account binding and
 * settings lookup. Every public method builds a BeanNetUnit from a call factory, starts it with an
 * inline listener, stores it in verifyCodeUnit and appends it to unitList. The listener shows
 * progress on load start, hides it on load finish, and maps success, business failure, network
 * error and system error to display calls. Several error paths retry by calling the same method
 * again. cancelBiz cancels everything unitList holds and then empties it.
 */
package com.ixrizo.community.mine.presenter.impl;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.AppManager;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.home.HomeCallManager;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.mine.bean.SettingBean;
import com.ixrizo.community.mine.presenter.VerifyCodePresenter;
import com.ixrizo.community.mine.view.VerifyCodeView;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument ties this presenter to VerifyCodeView, whose methods the listeners call. The
 * methods are independent entry points: none needs another to have run first.
 */
public class VerifyCodePresenterImpl extends VerifyCodePresenter<VerifyCodeView> {


    /**
     * Shared by every request this presenter starts. Each call overwrites it and also keeps it in
     * unitList, so cancelBiz cancels every request started.
     */
    private BeanNetUnit verifyCodeUnit;
    /**
     * Grows by one entry per request, including each retry started from an error dialog or layout.
     * Only cancelBiz empties it, so units that finished normally stay in the list until then.
     */
    private List<BeanNetUnit> unitList = new ArrayList<BeanNetUnit>();

    @Override
    public void getSendVerityCodeCodeData(final String telephone) {
        // setCall attaches the Retrofit-style call built for this phone number, and request starts
        // it with the listener below. The unit that request returns is what gets stored and later
        // cancelled.
        verifyCodeUnit = new BeanNetUnit()
                .setCall(UserCallManager.getVerifyCodeCall(telephone))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        v.verifyCode(bean);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // A failure with a missing status or message is treated as a system error
                        // shown in a retry dialog, with getErrMsg building the text from both
                        // values. For example, status "1001" with an empty message takes this
                        // branch, while status "1001" with message "code expired" hides progress
                        // and shows "code expired" as a toast.
                        if (StringUtil.isEmpty(status) || StringUtil.isEmpty(message)) {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(status, message), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Retrying calls the whole method again with the captured
                                    // telephone. That starts a fresh unit rather than reusing the
                                    // old one, so a new entry lands in unitList. The parameter is
                                    // final so the anonymous listener can capture it.
                                    getSendVerityCodeCodeData(telephone);
                                }
                            }, null);
                        } else {
                            v.hideProgress();
                            v.toast(message);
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
                        // Progress is hidden before the dialog opens so the spinner does not stay
                        // over the retry dialog.
                        v.hideProgress();
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getSendVerityCodeCodeData(telephone);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        v.dialogShowSystemError(LekaUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getSendVerityCodeCodeData(telephone);
                            }
                        }, null);
                    }
                });
        // The unit is added only after request has returned it, so it is stored as soon as it has
        // been started.
        unitList.add(verifyCodeUnit);
    }

    @Override
    public void getUpDatePwdData(final String pwd, final String newPwd, final String phone, final String verityCode) {
        // Same listener shape as the verification-code request. The four arguments are captured
        // final so every retry resends exactly the same old password, new password, phone and
        // code.
        verifyCodeUnit = new BeanNetUnit()
                .setCall(UserCallManager.getModifyPwdCall(pwd, newPwd, phone, verityCode))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        // The response body is ignored; success just closes the screen.
                        v.baseFinish();
                    }

                    @Override
                    public void onFail(String status, String message) {
                        if (StringUtil.isEmpty(status) || StringUtil.isEmpty(message)) {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(status, message), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // A retry rebuilds the modify-password call from the same four
                                    // values, adding one more unit to unitList.
                                    getUpDatePwdData(pwd, newPwd, phone, verityCode);
                                }
                            }, null);
                        } else {
                            v.hideProgress();
                            v.toast(message);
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
                                getUpDatePwdData(pwd, newPwd, phone, verityCode);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        v.dialogShowSystemError(LekaUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUpDatePwdData(pwd, newPwd, phone, verityCode);
                            }
                        }, null);
                    }
                });
        unitList.add(verifyCodeUnit);
    }

    @Override
    public void getExistLogin() {
        // With no current user there is no account to send, so nothing is requested, no progress
        // is shown and no unit is added.
        if (LekaUtils.getInstance().CURR_USER == null) {
            return;
        }
        // The account is read once here; a retry from the error layouts calls getExistLogin again
        // and reads CURR_USER afresh.
        final String account = LekaUtils.getInstance().CURR_USER.getAccount();
        verifyCodeUnit = new BeanNetUnit()
                .setCall(UserCallManager.getExistLoginCall(account))
                .request(new NetBeanListener<String>() {

                    @Override
                    public void onSuc(String bean) {
                        // Success and business failure take the same path. All activities the
                        // AppManager tracks are finished, HomeActivity is started from the
                        // presenter's context, the stored user is logged out, and the current
                        // screen is closed.
                        AppManager.getAppManager().finishAllActivity();
                        context.startActivity(new Intent(context, HomeActivity.class));
                        UserManager.sharedInstance().logout(context);
                        v.baseFinish();
                    }

                    @Override
                    public void onFail(String status, String message) {
                        AppManager.getAppManager().finishAllActivity();
                        context.startActivity(new Intent(context, HomeActivity.class));
                        UserManager.sharedInstance().logout(context);
                        v.baseFinish();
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
                        // Unlike the other requests, network and system errors here use inline
                        // error layouts with an OnRetryListener instead of dialogs. Retrying
                        // re-enters getExistLogin, including its null check on the current user.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getExistLogin();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        v.showSysErrLayout(LekaUtils.getErrMsg(code, msg), new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getExistLogin();
                            }
                        });
                    }
                });
        unitList.add(verifyCodeUnit);
    }

    @Override
    public void checkUpdateVersion() {
        // The version call comes from HomeCallManager rather than UserCallManager, but it is
        // stored in the same shared field and list, so cancelBiz covers it too.
        verifyCodeUnit = new BeanNetUnit()
                .setCall(HomeCallManager.getCheckVersionCall())
                .request(new NetBeanListener<String>() {

                    @Override
                    public void onSuc(String bean) {
                        // The raw string body is passed on unchanged; any parsing of the version
                        // data happens in checkVersionSuf.
                        v.checkVersionSuf(bean);

                    }

                    @Override
                    public void onFail(String status, String message) {
                        if (StringUtil.isEmpty(status) || StringUtil.isEmpty(message)) {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(status, message), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    checkUpdateVersion();
                                }
                            }, null);
                        } else {
                            v.hideProgress();
                            v.toast(message);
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
                                checkUpdateVersion();
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        v.dialogShowSystemError(LekaUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                checkUpdateVersion();
                            }
                        }, null);
                    }
                });
        unitList.add(verifyCodeUnit);
    }

    @Override
    public void saveCashAccount(String alipayAccount, String wechatAccount, String openId, String phone, String code) {
        // The listener is raw, so onSuc receives an Object. These parameters are not final because
        // no retry path needs to capture them.
        verifyCodeUnit = new BeanNetUnit()
                .setCall(UserCallManager.saveCashAccount(alipayAccount, wechatAccount, openId, phone, code))
                .request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        // The toast text reads "bind succeeded". The result intent carries extra
                        // "account" set to "YES" and is passed with result code 0 to baseFinish,
                        // so the screen that receives the result can tell that a binding happened.
                        v.toast("绑定成功");
                        Intent intent = new Intent();
                        intent.putExtra("account", "YES");
                        v.baseFinish(0, intent);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // Any business failure, even one with an empty message, goes straight to a
                        // toast; there is no dialog and no retry.
                        v.toast(message);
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
                        // The null listener means the error layout gets no retry action, so
                        // reloading is left to the user's next action.
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // The raw msg is shown as is, without going through getErrMsg as the other
                        // requests do.
                        v.showSysErrLayout(msg, null);
                    }
                });
        unitList.add(verifyCodeUnit);
    }

    @Override
    public void getSettingInfo(){
        verifyCodeUnit = new BeanNetUnit()
                .setCall(UserCallManager.getSettingInfo())
                .request(new NetBeanListener<SettingBean>() {
                    @Override
                    public void onSuc(SettingBean bean) {
                        v.getSettingInfo(bean);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // As with cash-account binding, the failure message is only shown as a
                        // toast, with no retry.
                        v.toast(message);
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

                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }
                });
        unitList.add(verifyCodeUnit);
    }
    @Override
    public void cancelBiz() {
        // Every request kept in unitList is cancelled, not only the last verifyCodeUnit.
        for (BeanNetUnit unit : unitList) {
            // cancelRequest is inherited from the base presenter, and each unit is passed to it
            // one at a time.
            cancelRequest(unit);
        }
        // Clearing the list after the loop drops references to the cancelled units, so a later
        // cancelBiz does not cancel them a second time.
        unitList.clear();
    }
}
