/*
 * Loads the detail of one appointment by id, either through getDayCareDetail or through
 * getHealthDetail, and passes the typed bean to v. Each method runs a BeanNetUnit request and
 * stores it in unit. The listener shows progress while loading and toasts failures. For network
 * and system errors it shows layouts with null listeners, so those layouts have no retry.
 */
package com.ixrizo.community.mine.presenter.impl;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.mine.bean.DayCareAppointmentBean;
import com.ixrizo.community.mine.bean.PtAppointmentBean;
import com.ixrizo.community.mine.presenter.CareAppointmentPresenter;
import com.ixrizo.community.mine.view.ICareAppointmentView;

public class CareAppointmentImpl extends CareAppointmentPresenter<ICareAppointmentView> {


    /**
     * Holds the latest request from either method; each call overwrites it.
     */
    BeanNetUnit unit;

    @Override
    public void getDayCareDetail(String id) {
        unit=new BeanNetUnit<DayCareAppointmentBean>()
                .setCall(UserCallManager.getDayCareDetail(id))
                .request(new NetBeanListener<DayCareAppointmentBean>() {
                    @Override
                    public void onSuc(DayCareAppointmentBean bean) {
                          // The bean goes to v as returned, with no null check here.
                          v.getCareView(bean);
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
                         // A network error shows the null-message layout rather than a network
                         // error layout.
                         v.showNullMessageLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                         // The raw msg is shown without going through any error formatter.
                         v.showSysErrLayout(msg,null);
                    }
                });
    }

    @Override
    public void getHealthDetail(String id) {
        // Same flow as getDayCareDetail, but it calls getPtAppointmentDetail and hands a
        // PtAppointmentBean to getPt.
        unit=new BeanNetUnit<PtAppointmentBean>()
                .setCall(UserCallManager.getPtAppointmentDetail(id))
                .request(new NetBeanListener<PtAppointmentBean>() {
                    @Override
                    public void onSuc(PtAppointmentBean bean) {
                         v.getPt(bean);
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
                        v.showNullMessageLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg,null);
                    }
                });
    }

    @Override
    public void cancelBiz() {

    }
}
