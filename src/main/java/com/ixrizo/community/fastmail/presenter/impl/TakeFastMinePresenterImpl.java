/*
 * Loads a paged list of TakeFastBean rows for an order number and gathers every page received into
 * one list, which goes to TakeFastMineView after each non-empty page. On each outcome the request
 * listener shows a full-screen layout when no rows are held yet, and a toast when rows are already
 * shown.
 */
package com.ixrizo.community.fastmail.presenter.impl;

import com.ixrizo.community.R;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.fastmail.bean.TakeFastBean;
import com.ixrizo.community.fastmail.bean.TakeFastRes;
import com.ixrizo.community.fastmail.presenter.TakeFastMinePresenter;
import com.ixrizo.community.fastmail.view.TakeFastMineView;
import com.ixrizo.community.repairorder.RepairCallManager;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class TakeFastMinePresenterImpl extends TakeFastMinePresenter<TakeFastMineView> {

    private boolean isRefresh;
    private BeanNetUnit takeOrderListUnit;
    /**
     * Holds the rows from all pages loaded so far. Each callback checks whether it is empty to
     * choose between a layout and a toast, and this same instance is passed to the view.
     */
    private List<TakeFastBean> mData = new ArrayList<>();

    @Override
    public void getTakeFastListData(final boolean isRefresh, final int p, final String orderNo) {

        this.isRefresh = isRefresh;

        if (isRefresh) {
            v.onReload();
        }

        // The unit is kept in a field so cancelBiz can stop it. Each new call replaces it, so only
        // the latest request can be cancelled.
        takeOrderListUnit = new BeanNetUnit<TakeFastRes>().setCall(
                RepairCallManager.getTakeFastListDataCall(orderNo, p)).request(new NetBeanListener<TakeFastRes>() {

            @Override
            public void onSuc(TakeFastRes bean) {
                // An empty page shows the empty layout only when no earlier rows are held.
                if (CollectionUtil.isEmpty(bean.getList())) {
                    if (CollectionUtil.isEmpty(mData)) {
                        v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                            }
                        });
                    } else {
                        v.onLoadAll();
                    }
                } else {
                    // Rows are cleared here rather than when the refresh starts. A refresh that
                    // fails or returns an empty page therefore leaves the earlier rows on screen.
                    if (isRefresh) {
                        mData.clear();
                    }
                    mData.addAll(bean.getList());
                    v.takeOrderListSuf(mData);

                    // On the last page, for example pageIndex 3 of totalPage 3, the view is told
                    // that nothing more can be loaded. The toast appears only when paging further,
                    // not on a refresh.
                    if (bean.getPageIndex() == bean.getTotalPage()) {
                        if (!isRefresh) {
                            v.toast(context.getString(R.string.common_load_all));
                        }
                        v.onLoadAll();
                    }
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // The code and message are mapped through LekaUtils before either display path
                // uses the message.
                errMsg = LekaUtils.getErrMsg(errCode, errMsg);
                if (CollectionUtil.isEmpty(mData)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // Retry resends the same page with the same refresh flag and order
                            // number.
                            getTakeFastListData(isRefresh, p, orderNo);
                        }
                    });
                } else {
                    v.toast(errMsg);
                }
            }

            @Override
            public void onLoadStart() {
                // When paging with rows already shown, no progress indicator appears, so the list
                // stays visible while the next page loads.
                if (CollectionUtil.isEmpty(mData) || isRefresh) {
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
                // With no rows held, a network error fills the screen with a retry layout;
                // otherwise a toast leaves the current list in place.
                if (CollectionUtil.isEmpty(mData)) {
                    v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTakeFastListData(isRefresh, p, orderNo);
                        }
                    });
                } else {
                    v.toast(context.getString(R.string.common_neterror_exc));
                }
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                errMsg = LekaUtils.getErrMsg(errCode, errMsg);
                if (CollectionUtil.isEmpty(mData)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTakeFastListData(isRefresh, p, orderNo);
                        }
                    });
                } else {
                    v.toast(errMsg);
                }
            }
        });

    }

    @Override
    public void cancelBiz() {
        // Only the unit stored by the most recent call is cancelled.
        cancelRequest(takeOrderListUnit);
    }

}
