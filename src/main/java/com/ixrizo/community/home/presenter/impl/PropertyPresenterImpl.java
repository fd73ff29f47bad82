/*
 * Sends three network requests through BeanNetUnit and keeps each returned unit in a field so
 * cancelBiz can abort them. getPropertyData is the only request whose outcome drives the screen:
 * it shows progress, passes the PropertyHomeBean to loadSuc and hides progress on each terminal
 * callback. getAlert reports its result on the event bus instead of the view, and savePropertyCall
 * ignores every outcome. Each call replaces the stored unit, so cancelBiz reaches only the most
 * recent request of each kind.
 */
package com.ixrizo.community.home.presenter.impl;

import android.text.TextUtils;

import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.home.HomeCallManager;
import com.ixrizo.community.home.bean.PropertyHomeBean;
import com.ixrizo.community.home.presenter.PropertyPresenter;
import com.ixrizo.community.home.view.PropertyView;
import com.ixrizo.community.login.UserCallManager;
import com.jalsarex.rootlibs.utils.StringUtil;

public class PropertyPresenterImpl extends PropertyPresenter<PropertyView> {
    private BeanNetUnit propertyUnit;
    private BeanNetUnit alertUnit;
    private BeanNetUnit saveUnit;

    @Override
    public void getAlert(String type) {
        // The request is skipped when no user is logged in or the user id is empty; nothing is
        // posted and alertUnit keeps its previous value.
        if(LekaUtils.getInstance().CURR_USER!=null&&!TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
            alertUnit = new BeanNetUnit<>().setCall(UserCallManager.getLegumeAlert(type)).request(new NetBeanListener<RootResponseModel>() {
                @Override
                public void onLoadStart() {

                }

                @Override
                public void onSuc(RootResponseModel bean) {
                    // Subscribers, not the view, get the result: event code 20482 with the
                    // requested type and the legumeNumber from the response.
                    EventBusUtil.post(new EventNoticeBean(20482,type,bean.legumeNumber));
                }

                @Override
                public void onFail(String status, String message) {
                }

                @Override
                public void onLoadFinished() {

                }

                @Override
                public void onNetErr() {

                }

                @Override
                public void onSysErr(int code, String e) {

                }
            });
        }
    }

    @Override
    public void getPropertyData() {
        propertyUnit = new BeanNetUnit<>().setCall(HomeCallManager.getPropertyCall()).request(new NetBeanListener<PropertyHomeBean>() {
            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onSuc(PropertyHomeBean bean) {
                v.loadSuc(bean);
            }

            @Override
            public void onFail(String status, String message) {
                // A failure with an empty status or message shows no toast and leaves hiding
                // progress to onLoadFinished.
                if (!StringUtil.isEmpty(status) && !StringUtil.isEmpty(message)) {
                    v.hideProgress();
                    v.toast(message);
                }
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                v.hideProgress();
            }

            @Override
            public void onSysErr(int code, String e) {
                v.hideProgress();
            }
        });
    }

    @Override
    public void savePropertyCall() {
        // The listener is raw and every callback is empty, so the response is never read and no
        // outcome reaches the screen.
        saveUnit = new BeanNetUnit<>().setCall(UserCallManager.saveCall()).request(new NetBeanListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onSuc(Object bean) {

            }

            @Override
            public void onFail(String status, String message) {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onSysErr(int code, String e) {

            }
        });
    }

    @Override
    public void cancelBiz() {
        // A method that has never been called leaves its field at its default null when it reaches
        // this point.
        cancelRequest(propertyUnit);
        cancelRequest(alertUnit);
        cancelRequest(saveUnit);
    }
}
