/*
 * Reads the invite information for IInviteView and saves a code entered by the user, each through
 * a BeanNetUnit stored in unit. initInvite passes the returned InviteBean straight to v. saveCode
 * shows a fixed toast and calls baseFinish on success. Both methods show progress while loading,
 * toast failures, and show network or system error layouts with null listeners. Because they share
 * unit, cancelBiz cancels only the request that started last.
 */
package com.ixrizo.community.mine.presenter.impl;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.mine.bean.InviteBean;
import com.ixrizo.community.mine.presenter.InvitePresenter;
import com.ixrizo.community.mine.view.IInviteView;

public class InviteCodeImpl extends InvitePresenter<IInviteView> {
    /**
     * Overwritten by both methods, so it holds only the most recent request.
     */
    BeanNetUnit unit;

    @Override
    public void saveCode(String code) {
        // The code goes to saveOtherCode unchanged; the success body is untyped and never read.
        unit=new BeanNetUnit()
                .setCall(UserCallManager.saveOtherCode(code))
                .request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        // Success is reported only by a fixed toast followed by baseFinish.
                        v.toast("保存成功");
                        v.baseFinish();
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
                        v.showSysErrLayout(msg,null);
                    }
                });
    }

    @Override
    public void initInvite() {
        // Fetches the invite data with no arguments.
        unit=new BeanNetUnit<InviteBean>()
                .setCall(UserCallManager.initInvite())
                .request(new NetBeanListener<InviteBean>() {
                    @Override
                    public void onSuc(InviteBean bean) {
                          // The bean is handed to v as returned, with no null check here.
                          v.getInviteBean(bean);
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
                        v.showSysErrLayout(msg,null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(unit);
    }
}
