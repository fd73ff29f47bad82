/*
 * Loads the member-centre start data and routes each outcome of that request to the member view.
 * initMember builds a BeanNetUnit with the member-init call and a listener. Success hands the bean
 * to getMemberInit, load start and finish show and hide progress, and a business failure toasts
 * the server message. Network and system errors show their error layouts. The unit is kept in a
 * field so cancelBiz can cancel the request.
 */
package com.ixrizo.community.member_center.presenter;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.member_center.bean.MemberBean;
import com.ixrizo.community.member_center.view.IMemberView;

public class MemberImpl extends MemberPresenter<IMemberView> {
    /**
     * Holds the unit from the latest initMember call; each new call overwrites it.
     */
    BeanNetUnit unit;
    /**
     * Cancels only the request stored by the most recent initMember, since earlier units are no
     * longer referenced.
     */
    public void cancelBiz(){
        cancelRequest(unit);
    }

    @Override
    public void initMember() {
        unit=new BeanNetUnit<MemberBean>()
                .setCall(UserCallManager.getMemberInit())
                .request(new NetBeanListener<MemberBean>() {
                    @Override
                    public void onSuc(MemberBean bean) {
                        v.getMemberInit(bean);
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
                    public void onFail(String status, String message) {
                        v.toast(message);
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
}
