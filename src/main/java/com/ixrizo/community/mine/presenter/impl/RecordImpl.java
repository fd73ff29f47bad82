/*
 * Loads three paged record lists for a view and checks an account flag, turning each network
 * response into view calls. Each list method resets or advances the shared page field and sends
 * the page number with the date. It then merges the returned rows into a held list and hands that
 * whole list back to the view with three figures. getIntegral and getProfitPage fill the same
 * integralList, while getLeDou fills ledouList. Every request is stored in unit, so cancelBiz can
 * cancel only the one started last.
 */
package com.ixrizo.community.mine.presenter.impl;

import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.home.HomeCallManager;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.mine.bean.ChestInitBean;
import com.ixrizo.community.mine.bean.RecordBean;
import com.ixrizo.community.mine.bean.RecordItemBean;
import com.ixrizo.community.mine.presenter.RecordPresenter;
import com.ixrizo.community.mine.view.IRecordView;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordImpl extends RecordPresenter<IRecordView> {

    /**
     * Holds the most recent request from any of the four methods; each call overwrites it, so an
     * earlier request still running can no longer be reached from cancelBiz.
     */
    BeanNetUnit unit;

    /**
     * One page counter shared by all three list methods; a call without refresh continues from
     * whatever number the last list call left here.
     */
    PageBean page;

    /**
     * Accumulated rows for both getIntegral and getProfitPage; those methods replace it with a new
     * list on refresh or when page is null.
     */
    List<RecordItemBean> integralList;
    /**
     * Accumulated rows for getLeDou, replaced on refresh or when page is still null.
     */
    List<RecordItemBean> ledouList;

    @Override
    public void cancelBiz() {
        cancelRequest(unit);
    }

    @Override
    public void getLeDou(final boolean isRefresh, String date) {
        // A refresh, or the first call when page is null, starts a new counter and a new list;
        // later load-more calls build on these until the next refresh.
        if (isRefresh || page == null) {
            page = new PageBean();
            ledouList = new ArrayList<>();
        }
        // The page number is advanced before the call is built, so the number sent is the
        // incremented one. The error callbacks below lower it again.
        page.setPageNo(page.getPageNo() + 1);
        // Captured so the error callbacks roll back the counter this request used, even if a later
        // refresh has already replaced page. Example: counter at 2, this request sends 3, a
        // network error sets it back to 2, so the next load-more asks for 3 again.
        final PageBean requestPage = page;
        unit = new BeanNetUnit<RecordBean>()
                .setCall(UserCallManager.getLeDouList(date, String.valueOf(page.getPageNo())))
                .request(new NetBeanListener<RecordBean>() {
                    @Override
                    public void onSuc(RecordBean bean) {
                        // On refresh the response replaces everything held rather than being
                        // appended to it.
                        if (isRefresh) {
                            ledouList.clear();
                        }
                        // An empty page on load-more means the end was reached, while an empty
                        // refresh shows the empty layout; either way the view still receives the
                        // list and figures below.
                        if (CollectionUtil.isEmpty(bean.getLegumes().getList())) {
                            if (!isRefresh) {
                                v.onLoadAll();
                            } else {
                                v.showNullMessageLayout(null);
                            }
                        } else {
                            ledouList.addAll(bean.getLegumes().getList());
                        }
                        // The view always gets the whole accumulated list, not just the new page;
                        // this list passes 0.0 as the fourth figure, where getIntegral passes the
                        // used-integral count.
                        v.getRecordList(ledouList, bean.getTotalLegume(), bean.getMonthTotalLegume(), 0.0);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // A business failure only shows the message; unlike the two error
                        // callbacks, it keeps the advanced page number.
                        v.toast(message);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Hides the spinner and also ends the view's refresh or load-more state.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Undoes the increment so a later load-more requests this page again, then
                        // tells the view the load ended.
                        requestPage.setPageNo(requestPage.getPageNo() - 1);
                        v.onLoadFinished();
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        requestPage.setPageNo(requestPage.getPageNo() - 1);
                        v.onLoadFinished();
                    }
                });
    }

    @Override
    public void getIntegral(final boolean isRefresh, String date) {
        // Same paging scheme as getLeDou but filling integralList; because page is shared, only
        // isRefresh true restarts the numbering when another list was used last.
        if (isRefresh || page == null) {
            page = new PageBean();
            integralList = new ArrayList<>();
        }
        page.setPageNo(page.getPageNo() + 1);
        // Kept for the rollback in onNetErr and onSysErr.
        final PageBean requestPage = page;
        unit = new BeanNetUnit<RecordBean>()
                .setCall(UserCallManager.getIntegral(date, String.valueOf(page.getPageNo())))
                .request(new NetBeanListener<RecordBean>() {
                    @Override
                    public void onSuc(RecordBean bean) {
                        if (isRefresh) {
                            integralList.clear();
                        }
                        // An empty result marks the end of data on load-more and shows the empty
                        // layout on refresh.
                        if (CollectionUtil.isEmpty(bean.getIntegrals().getList())) {
                            if (!isRefresh) {
                                v.onLoadAll();
                            } else {
                                v.showNullMessageLayout(null);
                            }
                        } else {
                            integralList.addAll(bean.getIntegrals().getList());
                        }
                        // Passes the total, the monthly total and the used count from the response
                        // along with all rows held so far.
                        v.getRecordList(integralList, bean.getTotalIntegral(), bean.getMonthTotalIntegral(), bean.getUseIntegralNumber());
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
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Rolls back the page number this call advanced at its start.
                        requestPage.setPageNo(requestPage.getPageNo() - 1);
                        v.onLoadFinished();
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        requestPage.setPageNo(requestPage.getPageNo() - 1);
                        v.onLoadFinished();
                    }
                });
    }

    @Override
    public void getProfitPage(final boolean isRefresh, String date) {
        // Reuses integralList rather than a list of its own, so profit rows and integral rows
        // share one field; a refresh gives it a fresh list.
        if (isRefresh || page == null) {
            page = new PageBean();
            integralList = new ArrayList<>();
        }
        page.setPageNo(page.getPageNo() + 1);
        final PageBean requestPage = page;
        // Here the response is itself a PageBean, so rows and figures come straight from it rather
        // than from a nested list.
        unit = new BeanNetUnit<PageBean<RecordItemBean>>()
                .setCall(UserCallManager.getProfitPage(date, String.valueOf(page.getPageNo())))
                .request(new NetBeanListener<PageBean<RecordItemBean>>() {
                    @Override
                    public void onSuc(PageBean<RecordItemBean> bean) {
                        if (isRefresh) {
                            integralList.clear();
                        }
                        if (CollectionUtil.isEmpty(bean.getList())) {
                            if (!isRefresh) {
                                v.onLoadAll();
                            } else {
                                v.showNullMessageLayout(null);
                            }
                        } else {
                            integralList.addAll(bean.getList());
                        }
                        // The three figures are the balance, the month profit and the month
                        // withdrawal taken from the response.
                        v.getRecordList(integralList, bean.getBalance(), bean.getMonthProfit(), bean.getMonthWithdrawal());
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
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Same rollback as in the other list methods, so the failed page is asked
                        // for again next time.
                        requestPage.setPageNo(requestPage.getPageNo() - 1);
                        v.onLoadFinished();
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        requestPage.setPageNo(requestPage.getPageNo() - 1);
                        v.onLoadFinished();
                    }
                });
    }

    @Override
    public void isAccount() {
        // Requests the chest init data only to read its account flag; it shares unit with the list
        // calls, so starting it replaces the request cancelBiz would cancel.
        unit = new BeanNetUnit<ChestInitBean>()
                .setCall(HomeCallManager.getChestInit())
                .request(new NetBeanListener<ChestInitBean>() {
                    @Override
                    public void onSuc(ChestInitBean bean) {
                        // Only getIsAccount is forwarded; the rest of the bean is not used here.
                        v.isAccount(bean.getIsAccount());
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
                        // Errors here show full-screen layouts with no retry listener, and there
                        // is no page state to roll back.
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, null);
                    }
                });
    }
}
