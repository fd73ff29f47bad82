/*
 * Runs two requests for TakeFastPaoTuiView: fetching one order's detail by order number and
 * submitting a TakeFastCommitBean. Each passes its result to the matching view callback. Both show
 * progress while loading. On network or system errors, both hide the progress and open a dialog
 * whose button dismisses it and repeats the same request. Both store their request in one shared
 * field, so cancelBiz stops only the one started last.
 */
package com.ixrizo.community.fastmail.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.fastmail.bean.TakeFastBean;
import com.ixrizo.community.fastmail.bean.TakeFastCommitBean;
import com.ixrizo.community.fastmail.presenter.TakeFastPaoTuiPresenter;
import com.ixrizo.community.fastmail.view.TakeFastPaoTuiView;
import com.ixrizo.community.repairorder.RepairCallManager;
import com.jalsarex.rootlibs.utils.StringUtil;

public class TakeFastPaoTuiPresenterImpl extends TakeFastPaoTuiPresenter<TakeFastPaoTuiView> {

    /**
     * Shared by the detail and submit requests; each call overwrites it.
     */
    private BeanNetUnit takeOrderListUnit;

    @Override
    public void getTakeFastCommitData(final TakeFastCommitBean bean) {

        takeOrderListUnit = new BeanNetUnit<String>().setCall(
                RepairCallManager.getSaveFastMailCall(bean)).request(new NetBeanListener<String>() {

            @Override
            public void onSuc(String res) {
                v.takeFastPaoTuiSuf(res);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // A business failure on submit only toasts the message as received, without the
                // LekaUtils mapping used for system errors.
                v.toast(errMsg);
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
                // Progress is hidden before the error dialog opens, so the indicator does not
                // remain behind it.
                v.hideProgress();
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Resubmits the same bean instance that the failed attempt sent.
                        getTakeFastCommitData(bean);
                    }
                }, null);
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                v.hideProgress();
                v.dialogShowSystemError(LekaUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getTakeFastCommitData(bean);
                    }
                }, null);
            }
        });

    }

    @Override
    public void getTakeFastDetailData(final String orderNo) {

        takeOrderListUnit = new BeanNetUnit<TakeFastBean>().setCall(
                RepairCallManager.getFastMailDetailCall(orderNo)).request(new NetBeanListener<TakeFastBean>() {

            @Override
            public void onSuc(TakeFastBean res) {
                v.takefastDetailSuf(res);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // When either the code or the message is empty, the failure is handled like a
                // system error: a retry dialog with the mapped message. When both are present, for
                // example code "E1" with message "bad id", progress is hidden and "bad id" is
                // toasted.
                if (StringUtil.isEmpty(errCode) || StringUtil.isEmpty(errMsg)) {
                    v.dialogShowSystemError(LekaUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retry fetches the detail again for the same order number.
                            getTakeFastDetailData(orderNo);
                        }
                    }, null);
                } else {
                    v.hideProgress();
                    v.toast(errMsg);
                }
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
                v.hideProgress();
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getTakeFastDetailData(orderNo);
                    }
                }, null);
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                v.hideProgress();
                v.dialogShowSystemError(LekaUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getTakeFastDetailData(orderNo);
                    }
                }, null);
            }
        });

    }

    @Override
    public void cancelBiz() {
        // Cancels only the request stored last; an earlier request that is still running is not
        // reached from here.
        cancelRequest(takeOrderListUnit);
    }

}
