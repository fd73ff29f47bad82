/*
 * Loads the time-bank summary list for the current user in a single request with no paging, then
 * passes the kept list to the view. A refresh replaces the list's contents; a non-refresh call
 * appends to it. Network and system errors always open a dialog whose retry repeats the call.
 * Failures that carry both a status and a message are shown as a toast instead.
 */
package com.ixrizo.community.mine.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.mine.bean.MeTimeBean;
import com.ixrizo.community.mine.bean.MeTimeRes;
import com.ixrizo.community.mine.presenter.MeTimePresenter;
import com.ixrizo.community.mine.view.MeTimeView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  fuction:  我的-時間銀行
 */

public class MeTimePresenterImpl extends MeTimePresenter<MeTimeView> {

    /**
     * Replaced on each call; cancelBiz cancels only the most recent unit.
     */
    private BeanNetUnit meTimeUnit;
    /**
     * The kept list that is handed to the view; its emptiness also decides whether a progress
     * indicator is shown.
     */
    private List<MeTimeBean> mData = new ArrayList<>();
    private boolean isRefresh;

    @Override
    public void getMeTimeData(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        meTimeUnit = new BeanNetUnit<MeTimeRes>().setCall(UserCallManager.getMeTimeCall()).request(new NetBeanListener<MeTimeRes>() {
            @Override
            public void onSuc(MeTimeRes bean) {
                // An empty integrals list shows the empty layout and leaves the kept list as it
                // was.
                if (CollectionUtil.isEmpty(bean.getIntegrals())){
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {

                        }
                    });
                }else {
                    // Without a refresh, repeated calls append the same summary rows again.
                    if (isRefresh){
                        mData.clear();
                    }
                    mData.addAll(bean.getIntegrals());
                    v.meTimeData(mData);
                }
            }

            @Override
            public void onFail(String status, String message) {
                // Example: status "E1" with message "bad input" gives a toast of "bad input"; if
                // either is empty, a dialog shows the message built by LekaUtils.getErrMsg, with a
                // retry.
                if (!StringUtil.isEmpty(status) && !StringUtil.isEmpty(message)) {
                    v.toast(message);
                } else {
                    v.dialogShowSystemError(LekaUtils.getErrMsg(status, message), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The retry reuses the isRefresh value of the failed call.
                            getMeTimeData(isRefresh);
                        }
                    }, null);
                }
            }

            @Override
            public void onLoadStart() {
                // Progress is shown for a first load or a refresh, but not for a repeat load onto
                // rows already held.
                if (CollectionUtil.isEmpty(mData) || isRefresh)
                    v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }

            @Override
            public void onNetErr() {
                // Unlike the detail screen, this dialog appears even when rows are already shown.
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getMeTimeData(isRefresh);
                    }
                }, null);
            }

            @Override
            public void onSysErr(int httpCode, String msg) {
                v.dialogShowSystemError(LekaUtils.getErrMsg(httpCode, msg), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getMeTimeData(isRefresh);
                    }
                }, null);
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(meTimeUnit);
    }
}
