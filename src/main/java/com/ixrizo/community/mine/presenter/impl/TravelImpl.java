/*
 * Drives the travel order screens: a paged order list, an order detail, order deletion and a
 * refund detail, each fetched through BeanNetUnit and passed to the view. The list keeps a page
 * counter and an accumulated list across calls, advancing the counter before each request and
 * rolling it back on network or system errors. Every error layout here carries a retry listener
 * that repeats the same call with the same arguments. All four requests share unit, which
 * cancelBiz cancels.
 */
package com.ixrizo.community.mine.presenter.impl;

import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.mine.bean.TravelBean;
import com.ixrizo.community.mine.bean.TravelDetailBean;
import com.ixrizo.community.mine.presenter.TravelPresenter;
import com.ixrizo.community.mine.view.ITravelView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class TravelImpl extends TravelPresenter<ITravelView> {

    /**
     * Overwritten by each of the four requests, so cancelBiz reaches only the latest one.
     */
    BeanNetUnit unit;

    /**
     * Page counter for the order list, replaced on refresh or first use.
     */
    PageBean<TravelBean> currPage;
    /**
     * All orders loaded so far; the view receives this whole list each time a non-empty page
     * arrives.
     */
    List<TravelBean> data;

    @Override
    public void getTravelOrderList(final boolean isRefresh) {
        // A refresh or first call starts the numbering and the list anew; otherwise the next page
        // is appended.
        if (isRefresh || currPage == null) {
            currPage = new PageBean();
            data = new ArrayList<>();
        }
        currPage.setPageNo(currPage.getPageNo() + 1);
        // Captured so a late error rolls back this request's counter, not one that a later refresh
        // created.
        final PageBean<TravelBean> requestedPage = currPage;
        unit = new BeanNetUnit<PageBean<TravelBean>>()
                .setCall(UserCallManager.getTravelOrderList(currPage.getPageNo()))
                .request(new NetBeanListener<PageBean<TravelBean>>() {
                    @Override
                    public void onSuc(PageBean<TravelBean> bean) {
                        // An empty refresh clears the held orders and shows the empty layout,
                        // while an empty load-more marks the end; in both cases getTravelList is
                        // not called.
                        if (CollectionUtil.isEmpty(bean.getList())) {
                            if (isRefresh) {
                                data.clear();
                                v.showNullMessageLayout(null);
                            } else {
                                v.onLoadAll();
                            }
                        } else {
                            // A refresh replaces the held orders, a load-more appends to them.
                            if (isRefresh) {
                                data.clear();
                            }
                            data.addAll(bean.getList());
                            v.getTravelList(data);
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
                        // Ends the view's refresh or load-more state as well as hiding the
                        // spinner.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // The rollback comes first so the retry below asks for the same page:
                        // counter 3 sent, error sets it to 2, retry adds one and sends 3 again.
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retries with the original isRefresh, so a failed refresh retries
                                // as a refresh.
                                getTravelOrderList(isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getTravelOrderList(isRefresh);
                            }
                        });
                    }
                });

    }

    @Override
    public void getTravelDetail(String id) {
        unit = new BeanNetUnit<TravelDetailBean>()
                .setCall(UserCallManager.getTravelOrderDetail(id))
                .request(new NetBeanListener<TravelDetailBean>() {
                    @Override
                    public void onSuc(TravelDetailBean bean) {
                        // A null body is treated as no order: a toast plus the empty layout, and
                        // the view's detail method is not called.
                        if (bean == null) {
                            v.toast("暂无订单信息");
                            v.showNullMessageLayout(null);
                            return;
                        }
                        v.getTravelDetail(bean);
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
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The listener captures id, so the retry asks for the same order.
                                getTravelDetail(id);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getTravelDetail(id);
                            }
                        });
                    }
                });

    }

    @Override
    public void deleteTravelOrder(String id) {
        unit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.deleteTravelOrder(id))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel bean) {
                        // On success the screen is closed after a toast; failures leave it open.
                        v.toast("删除成功");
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
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry sends the delete request again for the same id.
                                deleteTravelOrder(id);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                deleteTravelOrder(id);
                            }
                        });
                    }
                });

    }

    @Override
    public void getTravelRefundDetail(String id) {
        // The refund detail comes back as a TravelBean, not a TravelDetailBean, and is passed on
        // without a null check.
        unit = new BeanNetUnit<TravelBean>()
                .setCall(UserCallManager.getTravelRefundDetail(id))
                .request(new NetBeanListener<TravelBean>() {
                    @Override
                    public void onSuc(TravelBean bean) {
                        // The refund screen shows the order's refund state and amount.
                        v.getTravelRefundDetail(bean);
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
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retries the refund lookup with the same id.
                                getTravelRefundDetail(id);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getTravelRefundDetail(id);
                            }
                        });
                    }
                });

    }

    @Override
    public void cancelBiz() {
        // Cancels only the request held in unit, whichever method started it last.
        cancelRequest(unit);
    }

}
