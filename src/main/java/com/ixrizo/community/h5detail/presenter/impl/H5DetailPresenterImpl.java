/*
 * Runs two network requests for a detail screen: one loads a HuoDongListBean by id and one signs
 * up by id. Each request builds a BeanNetUnit from a HomeCallManager call, keeps it in a field and
 * sends the listener callbacks to progress, toast and dialog methods. Network errors, system
 * errors and failures missing a code or message all show a dialog. Its confirm action dismisses
 * the dialog and sends the same request again with the same id. cancelBiz cancels whichever units
 * the two fields hold at that moment.
 */
package com.ixrizo.community.h5detail.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.h5detail.presenter.H5DetailPresenter;
import com.ixrizo.community.h5detail.view.H5DetailView;
import com.ixrizo.community.home.HomeCallManager;
import com.ixrizo.community.property.bean.HuoDongListBean;
import com.jalsarex.rootlibs.utils.StringUtil;

public class H5DetailPresenterImpl extends H5DetailPresenter<H5DetailView> {
    /**
     * Holds only the most recent detail request. Every call to getH5DetailData, dialog retries
     * included, replaces it, so cancelBiz reaches just that latest one.
     */
    private BeanNetUnit h5DetailUnit = null;
    /**
     * Latest sign-up request, replaced on every signUp call including dialog retries.
     */
    private BeanNetUnit signUpUnit = null;
    @Override
    public void getH5DetailData(final String id) {
        h5DetailUnit = new BeanNetUnit().setCall(HomeCallManager.getPropertyDetailCall(id)).request(new NetBeanListener<HuoDongListBean>() {
            @Override
            public void onSuc(HuoDongListBean bean) {
                // Passes the loaded bean straight to h5DetailContent with no null or content check
                // here.
                v.h5DetailContent(bean);
            }

            @Override
            public void onFail(String errcode, String msg) {
                // An empty code or message is treated like a system error and can be retried from
                // the dialog. For example, errcode "" with msg "busy" opens the dialog, while
                // errcode "E1" with msg "busy" only hides progress and toasts "busy".
                if (StringUtil.isEmpty(errcode) || StringUtil.isEmpty(msg)) {
                    v.dialogShowSystemError(LekaUtils.getErrMsg(errcode,msg), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Recurses with the id captured by the final parameter, which starts a
                            // fresh unit and overwrites h5DetailUnit.
                            getH5DetailData(id);
                        }
                    },null);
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
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getH5DetailData(id);
                    }
                },null);
            }

            @Override
            public void onSysErr(int code, String msg) {
                v.dialogShowSystemError(LekaUtils.getErrMsg(code,msg), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getH5DetailData(id);
                    }
                },null);
            }
        });

    }

    @Override
    public void signUp(final String id) {
        // Follows the same callback flow as getH5DetailData, but success only shows a fixed toast
        // and passes nothing to h5DetailContent.
        signUpUnit = new BeanNetUnit().setCall(HomeCallManager.signUpProperty(id)).request(new NetBeanListener<RootResponseModel>() {
            @Override
            public void onSuc(RootResponseModel bean) {
                v.toast("预约成功");
            }

            @Override
            public void onFail(String errcode, String msg) {
                if (StringUtil.isEmpty(errcode) || StringUtil.isEmpty(msg)) {
                    v.dialogShowSystemError(LekaUtils.getErrMsg(errcode,msg), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            signUp(id);
                        }
                    },null);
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
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        signUp(id);
                    }
                },null);
            }

            @Override
            public void onSysErr(int code, String msg) {
                v.dialogShowSystemError(LekaUtils.getErrMsg(code,msg), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        signUp(id);
                    }
                },null);
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(h5DetailUnit);
        cancelRequest(signUpUnit);
    }
}
