/*
 * Loads one page of doors and passes the door list to the attached PlacketManagerView. A
 * BeanNetUnit sends the request, and its listener shows progress on start and hides it on finish
 * or error. Failures become a toast, or a dialog whose confirm button dismisses it and requests
 * the same page again. The unit is kept in a field so cancelBiz can stop the latest request.
 */
package com.ixrizo.community.placketmanager.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.placketmanager.bean.PlacketManagerBeanRes;
import com.ixrizo.community.placketmanager.presenter.PlacketManagerPresenter;
import com.ixrizo.community.placketmanager.view.PlacketManagerView;
import com.jalsarex.rootlibs.utils.StringUtil;

public class PlacketManagerPresenterImpl extends PlacketManagerPresenter<PlacketManagerView> {
    /**
     * Overwritten by every call, so it always refers to the last page request started.
     */
    private BeanNetUnit placketUnit;
    @Override
    public void placketManagerListData(int currentPage) {
        placketUnit = new BeanNetUnit<PlacketManagerBeanRes>().setCall(UserCallManager.gettableManagerCall(currentPage)).request(new NetBeanListener<PlacketManagerBeanRes>() {
            @Override
            public void onSuc(PlacketManagerBeanRes object) {
                // Only the doors list reaches the view; totalPage from the response is not passed
                // on here.
                v.placketManagerSuf(object.getDoors());
            }

            @Override
            public void onFail(String errCode, String msg) {
                // An empty code or message falls back to a system-error dialog with retry.
                // Otherwise the server's message is toasted.
                if(StringUtil.isEmpty(errCode) || StringUtil.isEmpty(msg)) {
                    v.dialogShowSystemError(LekaUtils.getErrMsg(errCode, msg), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // The retry asks for the same page number that failed, e.g. a failed
                            // page 2 is requested as page 2 again.
                            placketManagerListData(currentPage);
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
                        placketManagerListData(currentPage);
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
                        // A new request here replaces placketUnit, so cancelBiz afterwards targets
                        // this retry.
                        placketManagerListData(currentPage);
                    }
                }, null);
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(placketUnit);
    }
}
