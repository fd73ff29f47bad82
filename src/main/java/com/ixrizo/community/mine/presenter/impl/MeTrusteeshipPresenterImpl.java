/*
 * Fetches one trusteeship detail record by id and passes the result bean straight to the view,
 * with no list or paging state. A progress indicator covers every request. Business failures show
 * the server's message as a toast, and network or system errors show dialogs that can only be
 * dismissed. cancelBiz cancels the latest request.
 */
package com.ixrizo.community.mine.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.mine.bean.MeTrusteeshipDetailBean;
import com.ixrizo.community.mine.presenter.MeTrusteeshipPresenter;
import com.ixrizo.community.mine.view.MeTrusteeshipView;
import com.ixrizo.community.repairorder.RepairCallManager;

/**
 *  fuction:  我的-托管详情
 */

public class MeTrusteeshipPresenterImpl extends MeTrusteeshipPresenter<MeTrusteeshipView> {

    /**
     * Each call overwrites this unit, so earlier requests cannot be cancelled through it.
     */
    private BeanNetUnit meTrusteeshipUnit;

    @Override
    public void getMeTrusteeshipData(String id) {
        meTrusteeshipUnit = new BeanNetUnit<MeTrusteeshipDetailBean>().setCall(RepairCallManager.getTrusteeshipDetail(id)).request(new NetBeanListener<MeTrusteeshipDetailBean>() {
            @Override
            public void onSuc(MeTrusteeshipDetailBean bean) {
                v.getDetail(bean);
            }

            @Override
            public void onFail(String status, String message) {
                // The raw message is toasted without going through LekaUtils.getErrMsg, unlike the
                // error dialogs.
                v.toast(message);
            }

            @Override
            public void onLoadStart() {
                // Progress is shown on every load, since there is no kept data to leave visible.
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                            // Clicking the button only closes the dialog; there is no retry, so
                            // the user must trigger another load.
                            dialog.dismiss();
                    }
                }, null);
            }

            @Override
            public void onSysErr(int httpCode, String msg) {
                v.dialogShowSystemError(LekaUtils.getErrMsg(httpCode, msg), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                            // As with network errors, the system-error dialog is only dismissed
                            // and the request is not repeated.
                            dialog.dismiss();
                    }
                }, null);
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(meTrusteeshipUnit);
    }
}
