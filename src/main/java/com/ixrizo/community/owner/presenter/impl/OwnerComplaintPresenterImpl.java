/*
 * Sends a complaint through a BeanNetUnit built from OwnerCallManager's call for the given title,
 * content and picture list, and routes each listener callback to the view v. Progress is shown at
 * load start and hidden at load finish. A successful String body goes to payComplaintData, and
 * failures become a toast or a dialog. Every retry dialog calls getOwnerComplaintDate again with
 * the same three captured arguments, which creates a new request and overwrites
 * ownerComplaintUnit.
 */
package com.ixrizo.community.owner.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.owner.OwnerCallManager;
import com.ixrizo.community.owner.presenter.OwnerComplaintPresenter;
import com.ixrizo.community.owner.view.OwnerComplaintView;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.List;

public class OwnerComplaintPresenterImpl extends OwnerComplaintPresenter<OwnerComplaintView> {

    /**
     * Holds only the unit from the latest call, so after a retry it refers to the newest request.
     */
    private BeanNetUnit ownerComplaintUnit;


    @Override
    public void getOwnerComplaintDate(final String title,final String content,final List<LocalMedia> picList) {
        ownerComplaintUnit=new BeanNetUnit<String>().setCall(OwnerCallManager.getOwnerComplaintCall(title,content,picList))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        v.payComplaintData(bean);
                    }

                    @Override
                    public void onFail(String errno, String errmsg) {
                        // A failure that carries both a code and a message is shown as a toast. If
                        // either is empty, LekaUtils.getErrMsg builds the text and a dialog with a
                        // retry button opens instead.
                        if (!StringUtil.isEmpty(errno) && !StringUtil.isEmpty(errmsg)) {
                            v.hideProgress();
                            v.toast(errmsg);
                        } else{
                            v.dialogShowSystemError(LekaUtils.getErrMsg(errno,errmsg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getOwnerComplaintDate(title,content,picList);
                                }
                            },null);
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
                        // Progress is hidden here before the dialog opens, as it is in onFail and
                        // onSysErr, rather than relying only on onLoadFinished.
                        v.hideProgress();
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getOwnerComplaintDate(title,content,picList);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int httpcode, String msg) {
                        v.hideProgress();
                        // The HTTP code and message go through getErrMsg's int overload; the retry
                        // listener reruns the full complaint with the same title, content and
                        // pictures.
                        v.dialogShowSystemError(LekaUtils.getErrMsg(httpcode,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getOwnerComplaintDate(title,content,picList);
                            }
                        },null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels whatever unit ownerComplaintUnit holds at this moment, which is the one created
        // by the most recent call or retry.
        cancelRequest(ownerComplaintUnit);
    }
}
