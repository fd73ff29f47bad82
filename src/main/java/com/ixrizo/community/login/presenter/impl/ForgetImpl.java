/*
 * Runs the password-reset flow by turning each step into a request built by UserCallManager and
 * run through BeanNetUnit, reporting results to the view v held by BasePresenter. Each step's
 * success calls v.getSuc with its own code: 1 for SMS sent, 2 for code checked, 3 for password
 * reset, so one view callback can drive the screen's next state. Every request shows progress on
 * start and hides it on finish. Each call overwrites the unit field, so cancelBiz reaches only the
 * most recently started request.
 */
package com.ixrizo.community.login.presenter.impl;

import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.login.presenter.ForgetPresenter;
import com.ixrizo.community.login.view.IForgetView;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

public class ForgetImpl extends ForgetPresenter<IForgetView> {

    /**
     * Last started request; each of the three methods replaces it, so earlier requests still in
     * flight can no longer be cancelled through this field.
     */
    BeanNetUnit unit;

    @Override
    public void getSmsCode(String phone) {

        // The unit is built, given its call, and started by request(); the value it returns is
        // what cancelBiz later cancels.
        unit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.getSmsCode(phone))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel bean) {
                        v.getSuc(1);
                    }

                    @Override
                    public void onFail(String status, String message) {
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
                        // Unlike checkCode and resetPwd, a failed SMS request only shows a toast
                        // and offers no retry layout.
                        v.toast("网络错误");
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.toast(msg);
                    }
                });
    }

    @Override
    public void checkCode(String phone, String code) {

        unit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.checkCode(phone,code))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel bean) {
                        // Step code 2 tells the view the SMS code was accepted for this phone.
                        v.getSuc(2);
                    }

                    @Override
                    public void onFail(String status, String message) {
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
                        // Retry calls checkCode again with the same phone and code, which builds a
                        // fresh request and replaces unit.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                checkCode(phone,code);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        // httpCode is not used; only msg reaches the error layout.
                        v.showSysErrLayout(msg,new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                checkCode(phone,code);
                            }
                        });
                    }
                });
    }

    @Override
    public void resetPwd(String phone, String pwd) {
        unit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.resetPwd(phone,pwd))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel bean) {
                        // Step code 3 tells the view the new password was saved.
                        v.getSuc(3);
                    }

                    @Override
                    public void onFail(String status, String message) {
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
                        // Same retry pattern as checkCode: the captured phone and pwd are sent
                        // again unchanged.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                resetPwd(phone,pwd);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg,new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                resetPwd(phone,pwd);
                            }
                        });
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // unit is null until a request has started, so calling this earlier passes null to
        // cancelRequest.
        cancelRequest(unit);
    }
}
