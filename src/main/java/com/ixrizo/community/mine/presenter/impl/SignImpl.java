/*
 * Loads the sign-in state for a given date and submits a sign-in, reporting each result to the
 * view. Both calls go through BeanNetUnit with the same handling: a spinner while loading, a toast
 * for business failures, and full-screen network or system error layouts with no retry listener. A
 * successful sign-in also posts an event through EventBusUtil.
 */
package com.ixrizo.community.mine.presenter.impl;

import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.mine.bean.SignBean;
import com.ixrizo.community.mine.presenter.SignPresenter;
import com.ixrizo.community.mine.view.ISignView;

public class SignImpl extends SignPresenter<ISignView> {

    /**
     * Only the latest of the two requests is kept here, so cancelBiz cancels that one.
     */
    BeanNetUnit unit;

    @Override
    public void cancelBiz() {
        cancelRequest(unit);
    }

    @Override
    public void getSignInit(String date) {
        // The date is passed straight to the call, and the returned SignBean goes to the view
        // unchanged.
        unit = new BeanNetUnit<SignBean>()
                .setCall(UserCallManager.getSignInit(date))
                .request(new NetBeanListener<SignBean>() {
                    @Override
                    public void onSuc(SignBean bean) {
                        v.signInit(bean);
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
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, null);
                    }
                });
    }

    @Override
    public void sign() {
        // The response is only a RootResponseModel; its mark field is the one value carried on
        // from it.
        unit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.sign())
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel bean) {
                        // The view is updated before the event is posted, and the event carries
                        // the response's mark together with the code 20482 and the SIGN tag.
                        v.signSuc();
                        EventBusUtil.post(new EventNoticeBean(20482, "SIGN", bean.mark));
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
                        // On any failure neither signSuc nor the event is triggered.
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, null);
                    }
                });
    }

}
