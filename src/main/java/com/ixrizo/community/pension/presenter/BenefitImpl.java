/*
 * Drives a benefit screen through three server calls: fetching one item's detail, submitting an
 * item, and loading a paged list that grows with each non-refresh call. Each method builds a
 * BeanNetUnit from a UserCallManager or HomeCallManager call, stores it in unit, and maps the
 * listener callbacks onto methods of v such as showProgress, hideProgress, toast and the error
 * layouts. getList keeps page and mData between calls, so refresh and load-more requests share
 * that state. cancelBiz cancels whichever request was started last.
 */
package com.ixrizo.community.pension.presenter;

import android.content.Intent;

import com.ixrizo.community.R;
import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.home.HomeCallManager;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.pension.activity.CommitSucActivity;
import com.ixrizo.community.pension.bean.OldFriendActBean;
import com.ixrizo.community.pension.view.IBenefitView;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class BenefitImpl extends BenefitPresenter<IBenefitView> {
    /**
     * Items gathered across list pages. It is replaced by a new list when getList refreshes or
     * runs for the first time, and is handed whole to v.getList after each non-empty page.
     */
    List<OldFriendActBean> mData;
    /**
     * Paging cursor for getList, null until the first call. Its page number is raised before each
     * request and lowered again when that request fails.
     */
    PageBean page;
    /**
     * Holds only the most recently started request, because every method overwrites it; cancelBiz
     * passes this one to cancelRequest.
     */
    BeanNetUnit unit;

    @Override
    public void getDetail(final String id) {
        unit = new BeanNetUnit<OldFriendActBean>()
                .setCall(UserCallManager.getBenefitDetail(id))
                .request(new NetBeanListener<OldFriendActBean>() {
                    @Override
                    public void onSuc(OldFriendActBean bean) {
                        // A null body shows the empty layout and skips v.getDetail.
                        if (bean == null) {
                            v.showNullMessageLayout(null);
                            return;
                        }
                        v.getDetail(bean);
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
    public void commitBenefit(String id) {
        unit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.commitBenefit(id))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel bean) {
                        // The response body is not read. CommitSucActivity is started with a fixed
                        // title and the suc_tip_benefit string, passed under the keys title and
                        // content.
                        context.startActivity(new Intent(context, CommitSucActivity.class)
                                .putExtra("title", "提交成功")
                                .putExtra("content", context.getString(R.string.suc_tip_benefit)));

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
    public void getList(final boolean isRefresh, String city) {
        // A refresh, or the first call while page is still null, starts over with a fresh cursor
        // and an empty item list.
        if (isRefresh || page == null) {
            page = new PageBean();
            mData = new ArrayList<>();
        }
        // The number is raised before the request so each call asks for the next page: with pageNo
        // at 2, this request is sent with 3.
        page.setPageNo(page.getPageNo() + 1);
        // Captured so the failure callbacks roll back the cursor this request used, even if a
        // later refresh has replaced page by then.
        final PageBean requestPage = page;
        unit = new BeanNetUnit<PageBean<OldFriendActBean>>()
                .setCall(HomeCallManager.getOldFriendsAct("LIST", city, page))
                .request(new NetBeanListener<PageBean<OldFriendActBean>>() {
                    @Override
                    public void onSuc(PageBean<OldFriendActBean> bean) {
                        // Clearing on refresh makes the shown list hold only the freshly loaded
                        // first page.
                        if (isRefresh) {
                            mData.clear();
                        }
                        // An empty page on refresh means there is nothing to show, so the empty
                        // layout appears and the empty list is still passed on. On load-more it
                        // marks the end, so onLoadAll is called and the list is left as it was.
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
                        // Undoing the increment keeps the next load-more on the page that failed:
                        // 3 goes back to 2, so the retry sends 3 again.
                        requestPage.setPageNo(requestPage.getPageNo() - 1);
                        v.toast(message);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        requestPage.setPageNo(requestPage.getPageNo() - 1);
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        requestPage.setPageNo(requestPage.getPageNo() - 1);
                        v.showSysErrLayout(msg, null);
                    }

                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the request held in unit, the latest one started by any of the three
        // methods.
        cancelRequest(unit);
    }
}
