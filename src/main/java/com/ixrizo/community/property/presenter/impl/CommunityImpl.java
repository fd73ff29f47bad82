/*
 * Presenter that loads the current user's community info for a city and saves a chosen community,
 * driving ICommunityView from network callbacks. Each request goes through BeanNetUnit with a
 * listener that maps load start and finish to showing and hiding progress, and failures to a toast
 * or an error layout. A successful save copies three fields from the response into the stored
 * login user and writes it back before telling the view. Both methods store their request in the
 * one unit field, so cancelBiz reaches only the most recently started one.
 */
package com.ixrizo.community.property.presenter.impl;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.property.bean.MineCommunityBean;
import com.ixrizo.community.property.presenter.CommunityPresenter;
import com.ixrizo.community.property.view.ICommunityView;

public class CommunityImpl extends CommunityPresenter<ICommunityView> {

    /**
     * Overwritten by each request method, so it always refers to the last request started and
     * cancelBiz cannot cancel an earlier one still in flight.
     */
    BeanNetUnit unit;

    @Override
    public void getMineCommunityInfo(String city) {
        unit = new BeanNetUnit<MineCommunityBean>().setCall(UserCallManager.getMineCommunity(city))
                .request(new NetBeanListener<MineCommunityBean>() {
                    @Override
                    public void onSuc(MineCommunityBean bean) {
                        // A null body shows the empty layout instead, so getData is never handed
                        // null.
                        if(bean != null) {
                            v.getData(bean);
                        } else {
                            v.showNullMessageLayout(null);
                        }
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // A business failure is shown only as a toast; the current layout is left
                        // as it is.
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
                        // httpCode is not used; only the message reaches the error layout.
                        v.showSysErrLayout(msg, null);
                    }
                });
    }

    @Override
    public void saveCommunity(String id, String commuName) {
        unit = new BeanNetUnit<LoginBean>().setCall(UserCallManager.saveCommunity(id, commuName))
                .request(new NetBeanListener<LoginBean>() {
                    @Override
                    public void onSuc(LoginBean bean) {
                        // A null response updates nothing and never calls v.onSuc, so the view
                        // gets no success signal.
                        if(bean != null) {
                            // A logged-in user must already be stored, because its setters are
                            // called with no null check.
                            LoginBean loginBean = UserManager.sharedInstance().getCurrentLoginUser(context);
                            loginBean.setCommunityId(bean.getCommunityId());
                            loginBean.setIsAuthentication(bean.getIsAuthentication());
                            loginBean.setAuthenticationId(bean.getAuthenticationId());
                            // Persisting before v.onSuc means anything the view reads from
                            // UserManager in that callback already sees the new community and
                            // authentication fields.
                            UserManager.sharedInstance().updateLoginUser(context, loginBean);
                            v.onSuc();
                        }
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
    public void cancelBiz() {
        cancelRequest(unit);
    }
}
