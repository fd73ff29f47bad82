/*
 * Loads paged property activities and paged notices for a PropertyHuoDongView, and fetches a
 * single notice detail. Each request builds a BeanNetUnit around a call from
 * PropertyHuoDongCallManager or UserCallManager and reacts to its success, failure, start, finish,
 * network error and system error callbacks. The two list flows keep separate accumulators, mData
 * and mNotice, which grow page by page and are cleared on refresh. Whether an accumulator is empty
 * decides between blocking dialogs or progress for a blank screen and light toasts once items are
 * shown. Only the latest unit is kept for cancelBiz.
 */
package com.ixrizo.community.property.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.R;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.home.bean.NoticeBean;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.property.PropertyHuoDongCallManager;
import com.ixrizo.community.property.bean.HuoDongListBean;
import com.ixrizo.community.property.bean.NoticeBeanRes;
import com.ixrizo.community.property.bean.PropertyHuoDongBean;
import com.ixrizo.community.property.presenter.PropertyHuoDongPresenter;
import com.ixrizo.community.property.view.PropertyHuoDongView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class PropertyHuoDongPresenterImpl extends PropertyHuoDongPresenter<PropertyHuoDongView> {


    /**
     * Written by both list methods, but their callbacks read the captured isRefresh parameter,
     * which shadows this field.
     */
    private boolean isRefresh;

    /**
     * Activity items accumulated across pages; the view receives the whole list after each
     * non-empty page.
     */
    private List<HuoDongListBean> mData = new ArrayList<>();

    /**
     * Notice items for the dynamic list, kept separately so the two lists never mix.
     */
    private List<NoticeBean> mNotice = new ArrayList<>();

    /**
     * Holds only the unit from the most recent request of any of the three kinds; cancelBiz
     * cancels that one.
     */
    private BeanNetUnit propertyHuoDongUnit;


    @Override
    public void propertyActivity(final boolean isRefresh, final int pageIndex) {

        this.isRefresh = isRefresh;

        // A refresh first notifies the view through onReload, before the request starts.
        if (isRefresh) {
            v.onReload();
        }

        propertyHuoDongUnit = new BeanNetUnit<PropertyHuoDongBean>()
                .setCall(PropertyHuoDongCallManager.getActivityListCall(pageIndex))
                .request(new NetBeanListener<PropertyHuoDongBean>() {
                    @Override
                    public void onSuc(PropertyHuoDongBean homeBean) {

                        // An empty refresh clears mData. An empty page with items already shown
                        // marks the list as fully loaded; otherwise the empty layout is shown.
                        // The retry callback does nothing.
                        if (CollectionUtil.isEmpty(homeBean.getList())) {
                            if (isRefresh) {
                                mData.clear();
                            }
                            if (CollectionUtil.isEmpty(mData)) {
                                v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {

                                    }
                                });
                            } else {
                                v.toast(context.getString(R.string.common_load_all));
                                v.onLoadAll();
                            }
                        } else {

                            // On refresh the old items are dropped before the new page is added,
                            // so the view gets only page one; on paging the page is appended.
                            if (isRefresh) {
                                mData.clear();

                            }
                            mData.addAll(homeBean.getList());
                            // The whole accumulated list goes to the view each time, not just the
                            // new page.
                            v.ActivitySuc(mData);

                            // The last page is reached when the returned index equals the total.
                            // Loading page 3 of 3 by scrolling toasts the load-all message and
                            // calls onLoadAll, while a refresh returning page 1 of 1 calls
                            // onLoadAll without the toast.
                            if (homeBean.getPageIndex() == homeBean.getTotalPage()) {
                                if (!isRefresh) v.toast(context.getString(R.string.common_load_all));
                                v.onLoadAll();
                            }
                        }


                    }

                    @Override
                    public void onFail(String status, String msg) {
                        // Server-reported failures are turned into one message by LekaUtils from
                        // the status and text.
                        final String errMsg = LekaUtils.getErrMsg(status, msg);
                        // With nothing on screen, the error blocks with a dialog whose button
                        // dismisses it and reruns the same request with the same page and refresh
                        // flag. With items shown, only a toast appears.
                        if (CollectionUtil.isEmpty(mData)) {
                            v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    propertyActivity(isRefresh, pageIndex);
                                }
                            }, null);
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {

                        // The progress indicator appears for a blank list or a refresh, but not
                        // when a further page is loading beneath existing items.
                        if (CollectionUtil.isEmpty(mData) || isRefresh) {
                            v.showProgress();
                        }

                    }

                    @Override
                    public void onLoadFinished() {

                        // Progress is hidden here regardless of whether showProgress ran in
                        // onLoadStart.
                        v.hideProgress();
                        v.onLoadFinished();

                    }

                    @Override
                    public void onNetErr() {

                        // Network errors surface only when the list is empty, as a retry dialog;
                        // once items are shown, a failed page load shows nothing extra.
                        if (CollectionUtil.isEmpty(mData)) {
                            v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    dialogInterface.dismiss();
                                    propertyActivity(isRefresh, pageIndex);

                                }
                            }, null);
                        }

                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {

                        // Same handling as onFail, but the message is built from the HTTP code.
                        final String errMsg = LekaUtils.getErrMsg(httpCode, msg);
                        if (CollectionUtil.isEmpty(mData)) {
                            v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    propertyActivity(isRefresh, pageIndex);
                                }
                            }, null);
                        } else {
                            v.toast(errMsg);
                        }

                    }
                });

    }

    @Override
    public void propertyDynamicList(final boolean isRefresh, final int pageIndex) {

        // Mirrors propertyActivity step for step, using mNotice and handing results to the view
        // through NoticeListSuf.
        this.isRefresh = isRefresh;

        if (isRefresh) {
            v.onReload();
        }

        propertyHuoDongUnit = new BeanNetUnit<NoticeBeanRes>()
                .setCall(PropertyHuoDongCallManager.getActivityDynamicListCall(pageIndex))
                .request(new NetBeanListener<NoticeBeanRes>() {
                    @Override
                    public void onSuc(NoticeBeanRes homeBean) {

                        // Same empty-page rules as the activity list, applied to mNotice.
                        if (CollectionUtil.isEmpty(homeBean.getList())) {
                            if (isRefresh) {
                                mNotice.clear();
                            }
                            if (CollectionUtil.isEmpty(mNotice)) {
                                v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {

                                    }
                                });
                            } else {
                                v.toast(context.getString(R.string.common_load_all));
                                v.onLoadAll();
                            }
                        } else {

                            if (isRefresh) {
                                mNotice.clear();

                            }
                            mNotice.addAll(homeBean.getList());
                            v.NoticeListSuf(mNotice);

                            // Example: with totalPage 2, receiving pageIndex 2 while paging toasts
                            // and calls onLoadAll, while receiving pageIndex 1 leaves paging open.
                            if (homeBean.getPageIndex() == homeBean.getTotalPage()) {
                                if (!isRefresh) v.toast(context.getString(R.string.common_load_all));
                                v.onLoadAll();
                            }
                        }


                    }

                    @Override
                    public void onFail(String status, String msg) {
                        final String errMsg = LekaUtils.getErrMsg(status, msg);
                        // The retry dialog reruns propertyDynamicList with the original arguments,
                        // so a failed load-more retries the same page.
                        if (CollectionUtil.isEmpty(mNotice)) {
                            v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    propertyDynamicList(isRefresh, pageIndex);
                                }
                            }, null);
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {

                        // As with activities, a load-more with notices already visible shows no
                        // progress.
                        if (CollectionUtil.isEmpty(mNotice) || isRefresh) {
                            v.showProgress();
                        }

                    }

                    @Override
                    public void onLoadFinished() {

                        v.hideProgress();
                        v.onLoadFinished();

                    }

                    @Override
                    public void onNetErr() {

                        // A network error gives no feedback at all once notices are shown.
                        if (CollectionUtil.isEmpty(mNotice)) {
                            v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    dialogInterface.dismiss();
                                    propertyDynamicList(isRefresh, pageIndex);

                                }
                            }, null);
                        }

                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {

                        final String errMsg = LekaUtils.getErrMsg(httpCode, msg);
                        if (CollectionUtil.isEmpty(mNotice)) {
                            v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    propertyDynamicList(isRefresh, pageIndex);
                                }
                            }, null);
                        } else {
                            v.toast(errMsg);
                        }

                    }
                });

    }

    @Override
    public void getActivityDetail(final String id) {

        // The detail is fetched through UserCallManager.getNoticeDetail and parsed as a
        // NoticeBean, not through getActivityDetailCall.
        propertyHuoDongUnit = new BeanNetUnit<NoticeBean>()
                .setCall(UserCallManager.getNoticeDetail(id))
                .request(new NetBeanListener<NoticeBean>() {
                    @Override
                    public void onSuc(NoticeBean homeBean) {

                        // A successful response with no body is reported with a toast instead of
                        // reaching the view.
                        if (homeBean == null) {
                            v.toast("暂无数据！");
                            return;
                        }
                        v.getNoticeDetail(homeBean);


                    }

                    @Override
                    public void onFail(String status, String msg) {

                        // Failures here toast the raw message, without the LekaUtils formatting
                        // the list flows use.
                        v.toast(msg);

                    }

                    @Override
                    public void onLoadStart() {

                        // Progress always shows, since a detail load has no list state to
                        // preserve.
                        v.showProgress();

                    }

                    @Override
                    public void onLoadFinished() {

                        v.hideProgress();

                    }

                    @Override
                    public void onNetErr() {

                        // A network error replaces the content with an error layout whose retry
                        // fetches the same id again.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getActivityDetail(id);
                            }
                        });

                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {

                        v.toast(msg);

                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels the unit stored by the latest of the three request methods.
        cancelRequest(propertyHuoDongUnit);
    }
}
