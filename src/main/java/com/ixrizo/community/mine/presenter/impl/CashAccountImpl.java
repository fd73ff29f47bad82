/*
 * Loads the cash account for ICashView and sends withdrawal requests, each through a BeanNetUnit
 * stored in unit, which cancelBiz cancels. getAccount passes the returned CashAccountBean to v.
 * withDraw passes money and txtType to the call as strings and, on success, shows a fixed toast
 * and calls baseFinish. Failures are toasted, and network or system errors during withDraw show
 * layouts without retry.
 */
package com.ixrizo.community.mine.presenter.impl;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.mine.bean.CashAccountBean;
import com.ixrizo.community.mine.presenter.CashAccountPresenter;
import com.ixrizo.community.mine.view.ICashView;

public class CashAccountImpl extends CashAccountPresenter<ICashView> {
    /**
     * Holds whichever of the two requests started last; cancelBiz cancels only that one.
     */
    BeanNetUnit unit;



    @Override
    public void cancelBiz() {
        cancelRequest(unit);
    }

    @Override
    public void getAccount() {
        unit=new BeanNetUnit<CashAccountBean>()
                .setCall(UserCallManager.getCashAccount())
                .request(new NetBeanListener<CashAccountBean>() {
                    @Override
                    public void onSuc(CashAccountBean bean) {
                        // The account bean is handed over as returned, with no null check here.
                        v.getAccountInfo(bean);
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

                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {

                    }
                });
    }

    @Override
    public void withDraw(String money,String txtType) {
        // money and txtType go into the call as given; this method does not check or convert them.
        unit=new BeanNetUnit()
                .setCall(UserCallManager.withDraw(money,txtType))
                .request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                          v.toast("提现成功");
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
                        // The raw msg is shown, and the null listener leaves the layout without a
                        // retry action.
                        v.showSysErrLayout(msg,null);
                    }
                });

    }
}
