/*
 * Fetches the QR code for one door and passes it to the attached OpenDoorDetailView. The request
 * runs through a BeanNetUnit whose listener drives the view: progress is shown on start and hidden
 * on finish or error. Errors show a dialog whose confirm button dismisses it and repeats the same
 * request with the same door id. The unit is kept in a field so cancelBiz can cancel the latest
 * request.
 */
package com.ixrizo.community.placketmanager.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.placketmanager.presenter.OpenDoorDetailPresenter;
import com.ixrizo.community.placketmanager.view.OpenDoorDetailView;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

public class OpenDoorDetailPresenterImpl extends OpenDoorDetailPresenter<OpenDoorDetailView> {
    /**
     * Each call overwrites this field, so it always refers to the most recently started request.
     */
    private BeanNetUnit placketCodeUnit;
    @Override
    public void placketManagerCodeData(String doorId) {
        placketCodeUnit = new BeanNetUnit<String>().setCall(UserCallManager.garlickedManagerCodeCall(doorId)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String object) {
               // The response arrives as a raw JSON string, and only its qrCode member is passed
               // to the view.
               String data= JSONUtil.getOneOfJsonValue(object,"qrCode");
               v.placketManagerCodeSuf(data);
            }

            @Override
            public void onFail(String errCode, String msg) {
                // If the code or the message is empty, this is treated as a system error and a
                // retry dialog is shown. When both are present, the message is shown as a toast
                // instead.
                if(StringUtil.isEmpty(errCode) || StringUtil.isEmpty(msg)) {
                    v.dialogShowSystemError(LekaUtils.getErrMsg(errCode, msg), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // A retry calls this method again, which starts a new request and
                            // replaces placketCodeUnit.
                            placketManagerCodeData(doorId);
                        }
                    }, null);
                } else {
                    v.hideProgress();
                    v.toast(msg);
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
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        placketManagerCodeData(doorId);
                    }
                }, null);
            }

            @Override
            public void onSysErr(int errCode, String msg) {
                v.hideProgress();
                v.dialogShowSystemError(LekaUtils.getErrMsg(errCode, msg), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        placketManagerCodeData(doorId);
                    }
                }, null);
            }
        });
    }

    @Override
    public void cancelBiz() {
      // Cancels the request last stored in placketCodeUnit.
      cancelRequest(placketCodeUnit);
    }
}
