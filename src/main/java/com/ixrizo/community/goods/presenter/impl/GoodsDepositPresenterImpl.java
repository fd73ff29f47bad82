/*
 * Sends a deposit commit request for a bean and passes each network callback to the bound view.
 * The view gets a progress indicator on start, the server string on success, a toast on failure,
 * and a retry dialog on a network or system error. The running request is kept so that cancelBiz
 * can stop it.
 */
package com.ixrizo.community.goods.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.goods.bean.TuoGuanCommitBean;
import com.ixrizo.community.goods.presenter.GoodsDepositPresenter;
import com.ixrizo.community.goods.view.GoodsDepositView;
import com.ixrizo.community.repairorder.RepairCallManager;

public class GoodsDepositPresenterImpl extends GoodsDepositPresenter<GoodsDepositView> {

    /**
     * Holds the most recently started request, and each call replaces it, so cancelBiz cancels
     * only the last one.
     */
    private BeanNetUnit tuoguanUnit;


    @Override
    public void getCommitTuoGuanData(final TuoGuanCommitBean bean) {
        tuoguanUnit = new BeanNetUnit()
                .setCall(RepairCallManager.getTuoGuanCommitCall(bean))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        v.goodsTuoguanCommit(bean);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // Each error path hides the progress shown by onLoadStart, so a spinner
                        // does not stay up behind a toast or dialog.
                        v.hideProgress();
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
                        v.hideProgress();
                        // Retry calls getCommitTuoGuanData again with the same captured bean,
                        // which builds a new request and replaces tuoguanUnit.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCommitTuoGuanData(bean);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int code, String errMsg) {
                        v.hideProgress();
                        // The message comes from LekaUtils.getErrMsg, built from the code and the
                        // server text. Retry repeats the submission in the same way as the
                        // network-error path.
                        v.dialogShowSystemError(LekaUtils.getErrMsg(code, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCommitTuoGuanData(bean);
                            }
                        },null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(tuoguanUnit);
    }
}
