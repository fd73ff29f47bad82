/*
 * Fetches one page of time-bank detail records for a given id and hands the view the list of all
 * pages loaded so far. A refresh first asks the view to reload, then replaces the kept list; any
 * other call appends its page to the list. The last page is detected by comparing the page index
 * with the total page count. Errors open a dialog with a retry only while nothing has been loaded;
 * otherwise a toast is shown. cancelBiz cancels whichever request was started most recently.
 */
package com.ixrizo.community.mine.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.R;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.mine.bean.MeTimeBean;
import com.ixrizo.community.mine.bean.MeTimeRes;
import com.ixrizo.community.mine.presenter.MeTimeDetailPresenter;
import com.ixrizo.community.mine.view.MeTimeDetailView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  fuction:  我的時間銀行詳情
 */

public class MeTimeDetailPresenterImpl extends MeTimeDetailPresenter<MeTimeDetailView> {

    /**
     * Each call overwrites this unit, so cancelBiz can reach only the latest request.
     */
    private BeanNetUnit meTimeDetailUnit;
    /**
     * The same list instance is passed to the view after every page, and whether it is empty
     * decides between a dialog and a toast when a load fails.
     */
    private List<MeTimeBean> mData = new ArrayList<>();
    private boolean isRefresh;

    @Override
    public void getMeTimeDetailData(final boolean isRefresh, final String integralId, final int pageIndex) {
        // Inside the listener, isRefresh resolves to the final parameter, so each callback sees
        // the value given to its own call.
        this.isRefresh = isRefresh;
        if (isRefresh)
            v.onReload();

        meTimeDetailUnit = new BeanNetUnit<MeTimeRes>().setCall(UserCallManager.getMeTimeDetailCall(integralId,pageIndex)).request(new NetBeanListener<MeTimeRes>() {
            @Override
            public void onSuc(MeTimeRes bean) {
                // An empty page shows the empty layout and leaves mData untouched, so earlier
                // pages stay in the list.
                if (CollectionUtil.isEmpty(bean.getList())){
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {

                        }
                    });
                }else {
                    // The list is cleared only once a non-empty page has arrived, so a refresh
                    // that fails or returns nothing keeps the old rows.
                    if (isRefresh) {
                        mData.clear();
                    }
                    mData.addAll(bean.getList());
                    v.meTimeDetail(mData);
                    // Example: on load-more with page 3 of 3, the view gets a toast and then
                    // onLoadAll; on a refresh that returns page 1 of 1, only onLoadAll is called.
                    if (bean.getPageIndex() == bean.getTotalPage()){
                        if (!isRefresh){
                            v.toast(context.getString(R.string.common_load_all));
                        }
                        v.onLoadAll();
                    }
                }
            }

            @Override
            public void onFail(String status, String message) {
                String errMsg = LekaUtils.getErrMsg(status, message);
                // The blocking dialog appears only when no rows are on screen; with rows already
                // shown, a toast keeps them visible.
                if (CollectionUtil.isEmpty(mData)) {
                    v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The retry repeats the call with the same arguments, so a retried
                            // refresh reloads and clears the list again.
                            getMeTimeDetailData(isRefresh,integralId,pageIndex);
                        }
                    }, null);
                } else {
                    v.toast(errMsg);
                }
            }

            @Override
            public void onLoadStart() {
                // Progress is shown for a first load or a refresh, not for load-more requests onto
                // an existing list.
                if (CollectionUtil.isEmpty(mData) || isRefresh)
                    v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                // When rows are already shown, a network error produces no message at all.
                if (CollectionUtil.isEmpty(mData)) {
                    v.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getMeTimeDetailData(isRefresh,integralId,pageIndex);
                        }
                    }, null);
                }
            }

            @Override
            public void onSysErr(int httpCode, String msg) {
                String errMsg = LekaUtils.getErrMsg(httpCode, msg);
                if (CollectionUtil.isEmpty(mData)) {
                    v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getMeTimeDetailData(isRefresh,integralId,pageIndex);
                        }
                    }, null);
                } else {
                    v.toast(errMsg);
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(meTimeDetailUnit);
    }
}
