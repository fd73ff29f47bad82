/*
 * Loads the life-payment home data with one BeanNetUnit request and hands the LifeIconRes result
 * to the view v. Progress shows at load start and is hidden on finish and on each error path.
 * Failures open dialogs whose retry button dismisses the dialog and calls loadOwnerPayHomeDate
 * again. Only the latest unit is kept, so cancelBiz cancels just that request.
 */
package com.ixrizo.community.owner.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.owner.OwnerCallManager;
import com.ixrizo.community.owner.bean.LifeIconRes;
import com.ixrizo.community.owner.presenter.OwnerPayHomePresenter;
import com.ixrizo.community.owner.view.OwnerPayHomeView;
import com.jalsarex.rootlibs.utils.StringUtil;

public class OwnerPayHomePresenterImpl extends OwnerPayHomePresenter<OwnerPayHomeView> {
    /**
     * Overwritten by every load, retries included, so earlier units are no longer referenced here.
     */
    private BeanNetUnit loadOwnerPayHomeUnit;

    @Override
    public void loadOwnerPayHomeDate() {
        loadOwnerPayHomeUnit = new BeanNetUnit<LifeIconRes>()
                .setCall(OwnerCallManager.getLifeHomeCall())
                .request(new NetBeanListener<LifeIconRes>() {
                    @Override
                    public void onSuc(LifeIconRes bean) {

                        v.payHomeListData(bean);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // A missing status or message counts as a system error:
                        // LekaUtils.getErrMsg builds the dialog text and retry reloads the data.
                        // When both are present, progress is hidden and the message is just
                        // toasted.
                        if (StringUtil.isEmpty(status) || StringUtil.isEmpty(message)) {

                            v.dialogShowSystemError(LekaUtils.getErrMsg(status, message), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    loadOwnerPayHomeDate();

                                }
                            }, null);

                        } else {
                            v.hideProgress();
                            v.toast(message);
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
                        // Hides progress before showing the network-error dialog, whose retry
                        // reloads the home data.
                        v.hideProgress();

                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                loadOwnerPayHomeDate();
                            }
                        }, null);

                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.hideProgress();
                        // The dialog text is built by LekaUtils.getErrMsg from the HTTP code and
                        // message.
                        v.dialogShowSystemError(LekaUtils.getErrMsg(httpCode, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                loadOwnerPayHomeDate();
                            }
                        }, null);
                    }
                });


    }

    @Override
    public void cancelBiz() {
        // Cancels only the most recent request. If no load has run yet, the field is still null
        // and is passed to cancelRequest as it is.
        cancelRequest(loadOwnerPayHomeUnit);

    }

}
