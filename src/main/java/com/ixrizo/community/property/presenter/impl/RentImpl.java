/*
 * Presenter for rental listings: pages through a list, fetches one listing's detail and submits a
 * new listing with images. getRentList keeps a page counter and the rows gathered so far across
 * calls; a refresh, or the first call, resets both. Every failure path of the list request steps
 * the counter back, so a retry asks for the same page again. All three requests share the unit
 * field, so cancelBiz cancels only the one started last.
 */
package com.ixrizo.community.property.presenter.impl;

import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.property.bean.RentLeaseBean;
import com.ixrizo.community.property.presenter.RentPresenter;
import com.ixrizo.community.property.view.IRentView;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class RentImpl extends RentPresenter<IRentView> {

    /**
     * Paging state: page holds the last requested page number, stepped back when that request fails,
     * and data holds the rows gathered so far across pages.
     */
    PageBean page;
    /**
     * Overwritten by each request method; cancelBiz cancels only whatever it holds at that moment.
     */
    BeanNetUnit unit;
    List<RentLeaseBean> data;

    @Override
    public void getRentList(boolean isRefresh) {
        // A first call with isRefresh false also resets, because page is still null then.
        if(isRefresh || page == null) {
            page = new PageBean();
            // A refresh builds a new list, so a list the view received earlier is not changed by
            // the rows that follow.
            data = new ArrayList<>();
        }
        // The page number is advanced before every request, refresh included, so it always names
        // the page just asked for. It is stepped back if that request fails.
        page.setPageNo(page.getPageNo() + 1);
        // Example: with pageNo at 2, a load-more asks for page 3; if that fails pageNo drops back
        // to 2, so the next load-more asks for 3 again.
        unit = new BeanNetUnit<PageBean<RentLeaseBean>>().setCall(UserCallManager.getRentList(page.getPageNo()))
                .request(new NetBeanListener<PageBean<RentLeaseBean>>() {
                    @Override
                    public void onSuc(PageBean<RentLeaseBean> bean) {
                        // An empty page means different things: on refresh there are no listings
                        // at all, so the empty layout shows; on load-more the end has been
                        // reached, so onLoadAll is signalled.
                        if(CollectionUtil.isEmpty(bean.getList())) {
                            if(isRefresh) {
                                data.clear();
                                v.showNullMessageLayout(null);
                            } else {
                                v.onLoadAll();
                            }
                        } else {
                            if(isRefresh) {
                                data.clear();
                            }
                            data.addAll(bean.getList());
                        }
                        // The view always gets the whole accumulated list, not just the new page,
                        // even when the page was empty; two pages of 10 rows give it 20.
                        v.getList(data);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // Stepping back keeps page naming the last page that actually loaded, and
                        // v.onLoadFinished ends the view's loading state after the toast.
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
                        // Same step-back as onFail, so the failed page is asked for again on
                        // retry.
                        page.setPageNo(page.getPageNo() - 1);
                        v.onLoadFinished();
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        // Same step-back as onFail; httpCode is not used.
                        page.setPageNo(page.getPageNo() - 1);
                        v.onLoadFinished();
                        v.showSysErrLayout(msg, null);
                    }
                });
    }

    @Override
    public void getRentDetail(String id) {
        unit = new BeanNetUnit<RentLeaseBean>().setCall(UserCallManager.getRentDetail(id))
                .request(new NetBeanListener<RentLeaseBean>() {
                    @Override
                    public void onSuc(RentLeaseBean bean) {
                        // A null detail shows the empty layout, so getDetail is never handed null.
                        if(bean == null) {
                            v.showNullMessageLayout(null);
                        } else {
                            v.getDetail(bean);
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
    public void rentalRoom(RentLeaseBean bean, List<LocalMedia> images) {
        // The response body is typed as Object and never read; success alone decides the outcome.
        unit = new BeanNetUnit<>().setCall(UserCallManager.rental(bean, images))
                .request(new NetBeanListener<Object>() {
                    @Override
                    public void onSuc(Object bean) {
                        // Toasts a success message and then calls baseFinish, so the screen is
                        // left only after a successful submit.
                        v.toast("发布成功");
                        v.baseFinish();
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // On failure the screen is not finished, so the user stays on it and can
                        // submit again.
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
        // Cancels whichever of the list, detail or submit requests was started last.
        cancelRequest(unit);
    }
}
