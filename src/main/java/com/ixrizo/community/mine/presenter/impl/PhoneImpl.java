/*
 * Saves, lists and deletes contact phone numbers for an IPhoneView, each through a BeanNetUnit
 * whose listener switches the view's progress indicator on and off and reports the outcome. Save
 * and delete toast a fixed message and close the screen with baseFinish, while the list request
 * passes the phones from the response to the view. Network errors show the view's network-error
 * layout and system errors show its system-error layout, which offers a retry only for the list
 * and delete calls. All three methods write the same unit field, so cancelBiz reaches only the
 * request started last.
 */
package com.ixrizo.community.mine.presenter.impl;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.home.HomeCallManager;
import com.ixrizo.community.home.bean.SosPhonesBean;
import com.ixrizo.community.home.bean.TelephoneBean;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.mine.presenter.PhonePresenter;
import com.ixrizo.community.mine.view.IPhoneView;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

public class PhoneImpl extends PhonePresenter<IPhoneView> {
    /**
     * Package-private and reassigned by each request method without cancelling the unit it held
     * before.
     */
    BeanNetUnit unit;

    @Override
    public void saveOrEditPhone(TelephoneBean list) {
        // The single TelephoneBean passed in, despite its parameter name, goes straight to
        // UserCallManager.saveContactPhone; the untyped success body is not read.
        unit = new BeanNetUnit()
                .setCall(UserCallManager.saveContactPhone(list))
                .request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        v.toast("保存成功");
                        v.baseFinish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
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
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // No retry listener is given for a failed save, unlike getPhones and
                        // delPhone.
                        v.showSysErrLayout(msg, null);
                    }
                });
    }

    @Override
    public void getPhones() {
        unit = new BeanNetUnit().setCall(HomeCallManager.getKyPhone())
                .request(new NetBeanListener<SosPhonesBean>() {
                    @Override
                    public void onSuc(SosPhonesBean bean) {
                        // A null response body is skipped without calling the view.
                        if (bean != null)
                            v.getPhones(bean.getPhones());
                    }

                    @Override
                    public void onFail(String code, String msg) {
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
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.showSysErrLayout(msg,
                                new ThrowLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {
                                        // The retry runs getPhones again, which replaces unit with
                                        // the new request.
                                        getPhones();
                                    }
                                });
                    }
                });
    }

    @Override
    public void delPhone(String id) {
        // Deletes by id and on success toasts and closes the screen with baseFinish rather than
        // reloading the list.
        unit = new BeanNetUnit()
                .setCall(UserCallManager.delPhone(id))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        v.toast("删除成功");
                        v.baseFinish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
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
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The retry reuses the id captured from the original call.
                                delPhone(id);
                            }
                        });
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Only the unit assigned last is cancelled; an earlier request that is still running is
        // not reached here.
        cancelRequest(unit);
    }
}
