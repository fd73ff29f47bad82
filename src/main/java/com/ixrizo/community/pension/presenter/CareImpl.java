/*
 * Drives a care-service screen: a paged list of care entries filtered by city and coordinates, one
 * entry's detail, and an appointment submission. getCareList keeps pageBean and mData between
 * calls, so load-more requests append to earlier pages while a refresh starts them over. Every
 * method builds a BeanNetUnit from a UserCallManager call and stores it in unit, which cancelBiz
 * cancels. Each method also maps the listener callbacks onto methods of v.
 */
package com.ixrizo.community.pension.presenter;

import android.content.Intent;

import com.ixrizo.community.R;
import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.pension.activity.CommitSucActivity;
import com.ixrizo.community.pension.bean.CareBean;
import com.ixrizo.community.pension.bean.CareCaseBean;
import com.ixrizo.community.pension.bean.CareDetailBean;
import com.ixrizo.community.pension.view.ICareView;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CareImpl extends CarePresenter<ICareView> {
    /**
     * Care entries accumulated over all pages loaded since the last refresh. The same list is
     * passed to v.getList after each response.
     */
    List<CareBean> mData;
    /**
     * Paging cursor, null until the first getCareList call. It is incremented before each list
     * request and decremented when that request fails.
     */
    PageBean pageBean;
    /**
     * Holds only the latest request, because a new call from any method replaces it. cancelBiz
     * therefore reaches only the one started last.
     */
    BeanNetUnit unit;

    @Override
    public void cancelBiz() {
        cancelRequest(unit);
    }

    @Override
    public void getCareList(final boolean isRefresh, String city, String lon, String lat) {
        // Refreshing, or loading with no cursor yet, resets both the cursor and the accumulated
        // list.
        if (isRefresh || pageBean == null) {
            pageBean = new PageBean();
            mData = new ArrayList<>();
        }
        pageBean.setPageNo(pageBean.getPageNo() + 1);
        // Captured so the rollback in the failure callbacks applies to the cursor this request
        // advanced, not to one created by a later refresh.
        final PageBean page = pageBean;
        unit = new BeanNetUnit<PageBean<CareBean>>()
                .setCall(UserCallManager.getCareList(pageBean.getPageNo(), city, lon, lat))
                .request(new NetBeanListener<PageBean<CareBean>>() {
                    @Override
                    public void onSuc(PageBean<CareBean> bean) {
                        if (isRefresh) {
                            mData.clear();
                        }
                        // On refresh, an empty page shows the empty layout and still passes the
                        // cleared list to v.getList. On load-more it calls onLoadAll and returns,
                        // leaving the shown list unchanged.
                        if (CollectionUtil.isEmpty(bean.getList())) {
                            if (isRefresh)
                                v.showNullMessageLayout(null);
                            else {
                                v.onLoadAll();
                                return;
                            }
                        } else {
                            mData.addAll(bean.getList());
                        }
                        v.getList(mData);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // Rolling back keeps the next load-more on the page that failed.
                        // v.onLoadFinished is called here as well as in the listener's own
                        // onLoadFinished.
                        page.setPageNo(page.getPageNo() - 1);
                        v.toast(message);
                        v.onLoadFinished();
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        page.setPageNo(page.getPageNo() - 1);
                        v.showNetErrorLayout(null);
                        v.onLoadFinished();
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        page.setPageNo(page.getPageNo() - 1);
                        v.showSysErrLayout(msg, null);
                        v.onLoadFinished();
                    }

                });
    }

    @Override
    public void getCareDetail(String id) {
        unit = new BeanNetUnit<CareDetailBean>()
                .setCall(UserCallManager.getCareDetail(id))
                .request(new NetBeanListener<CareDetailBean>() {
                    @Override
                    public void onSuc(CareDetailBean bean) {
                        // A null detail shows the empty layout instead of passing null to
                        // v.getCareDetail.
                        if (bean == null) {
                            v.showNullMessageLayout(null);
                            return;
                        }
                        v.getCareDetail(bean);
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
    public void appointment(CareCaseBean bean) {
        unit = new BeanNetUnit<String>()
                .setCall(UserCallManager.saveCareAppointment(bean))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        // The returned string is ignored. The success screen is started with the
                        // suc_tip_health text under the keys title and content, and then
                        // baseFinish is called on v.
                        context.startActivity(new Intent(context, CommitSucActivity.class)
                                .putExtra("title", "提交成功")
                                .putExtra("content", context.getString(R.string.suc_tip_health)));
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
                        v.showSysErrLayout(msg, null);
                    }

                });

    }
}
