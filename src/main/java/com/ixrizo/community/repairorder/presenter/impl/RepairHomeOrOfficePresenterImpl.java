/*
 * Sends one repair booking with its contact fields and picked images, and routes each network
 * callback to the view. Progress shows at load start and hides on finish, on network error and on
 * system error. Both error paths open a dialog whose confirm button dismisses it and calls
 * getCommitData again with the same captured arguments, so a retry repeats the whole upload. The
 * request handle is kept in a field so cancelBiz can stop it.
 */
package com.ixrizo.community.repairorder.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.repairorder.RepairCallManager;
import com.ixrizo.community.repairorder.presenter.RepairHomeOrOfficePresenter;
import com.ixrizo.community.repairorder.view.RepairHomeOrOfficeView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class RepairHomeOrOfficePresenterImpl extends RepairHomeOrOfficePresenter<RepairHomeOrOfficeView> {

    /**
     * Holds only the latest request; a retry overwrites it, so cancelBiz cancels the most recent
     * attempt.
     */
    private BeanNetUnit repairHomeOrOfficeUnit;

    @Override
    public void getCommitData(final String name, final String phone, final String title, final String content, final List<LocalMedia> imgPaths) {
        repairHomeOrOfficeUnit = new BeanNetUnit<String>().setCall(RepairCallManager.getRepairHomeOrOfficeCommitCall(
                name, phone, title, content, imgPaths
        ))
                .request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String bean) {
                v.repairCommitSuc(bean);
            }

            @Override
            public void onFail(String status, String message) {
                // Business failures only toast the server message and offer no retry, unlike
                // network and system errors.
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
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getCommitData(name,phone,title,content,imgPaths);
                    }
                },null);
            }

            @Override
            public void onSysErr(int code, String msg) {
                v.hideProgress();
                // The dialog text comes from LekaUtils.getErrMsg, which is given both the code and
                // the raw message.
                v.dialogShowSystemError(LekaUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getCommitData(name,phone,title,content,imgPaths);
                    }
                }, null);
            }
        });

    }


    @Override
    public void cancelBiz() {
        cancelRequest(repairHomeOrOfficeUnit);
    }
}
