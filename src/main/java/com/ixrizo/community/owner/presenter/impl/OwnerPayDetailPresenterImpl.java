/*
 * Drives a payment-detail screen by sending network requests through BeanNetUnit and passing each
 * listener callback to the view v. It covers four requests: a paged record list, a life-payment
 * order, a member-upgrade order and a member upgrade. Every request method builds a new unit,
 * stores it in ownerPayRecordUnit and appends it to unitList. cancelBiz later walks that list to
 * cancel each unit and then empties it. Failures appear either as retry dialogs or as retry
 * layouts. A retry calls the same method again with the captured arguments, so it starts a fresh
 * request rather than reusing the failed one.
 */
package com.ixrizo.community.owner.presenter.impl;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.owner.OwnerCallManager;
import com.ixrizo.community.owner.bean.LifePayHistoryRes;
import com.ixrizo.community.owner.bean.PayFeeBean;
import com.ixrizo.community.owner.bean.RecordBean;
import com.ixrizo.community.owner.presenter.OwnerPayDetailPresenter;
import com.ixrizo.community.owner.view.OwnerPayDetailView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OwnerPayDetailPresenterImpl extends OwnerPayDetailPresenter<OwnerPayDetailView> {

    /**
     * Set on each ownerPayRecordListDate call, but the listener below reads the final parameter of
     * the same name, not this field.
     */
    private boolean isRefresh;
    private BeanNetUnit ownerPayRecordUnit;
    /**
     * Gains one entry per request, retries included, until cancelBiz clears it.
     */
    private List<BeanNetUnit> unitList = new ArrayList<BeanNetUnit>();
    private List<RecordBean> mData = new ArrayList<RecordBean>();
    private LifePayHistoryRes beanRes = new LifePayHistoryRes();

    @Override
    public void ownerPayRecordListDate(final boolean isRefresh, final int pageIndex) {
        this.isRefresh = isRefresh;

        // On a refresh the view reloads before the request is sent; loading a further page skips
        // this step.
        if (isRefresh) {
            v.onReload();
        }

        // Each request overwrites ownerPayRecordUnit and is also kept in unitList, so cancelBiz
        // reaches every request started.
        ownerPayRecordUnit = new BeanNetUnit<PayFeeBean>()
                .setCall(OwnerCallManager.getRecordListCall(pageIndex))
                .request(new NetBeanListener<PayFeeBean>() {
                    @Override
                    public void onSuc(PayFeeBean bean) {
                        v.payDetailSuc(bean);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress appears when no records are held yet or a refresh was asked
                        // for, so a later page loads without covering the list.
                        if (CollectionUtil.isEmpty(mData) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        // Runs once the request completes, hiding progress and letting the view
                        // end its own loading state.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Retry repeats the same page and refresh flag, and the new
                                // request is added to unitList as well.
                                ownerPayRecordListDate(isRefresh, pageIndex);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {

                        v.dialogShowSystemError(LekaUtils.getErrMsg(httpCode, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ownerPayRecordListDate(isRefresh, pageIndex);
                            }
                        }, null);

                    }
                });
        unitList.add(ownerPayRecordUnit);


    }

    @Override
    public void ownerPayMoney(final String type, final String orderNo, final String detail, final String totalAmount, final String goodsName) {
        // Unlike the other request methods, this one adds the unit to unitList before its call is
        // set and sent.
        ownerPayRecordUnit = new BeanNetUnit();
        unitList.add(ownerPayRecordUnit);
        ownerPayRecordUnit.setCall(OwnerCallManager.lifePay(type, orderNo, detail, totalAmount, goodsName));
        ownerPayRecordUnit.request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String bean) {
                // The success body arrives as a JSON string and is parsed into a map. Only its
                // orderInfo entry reaches the view, so a body without that key passes null to
                // payBackSuc.
                Map<String,String> map = (Map) JSON.parse(bean);
                v.payBackSuc(map.get("orderInfo"));
            }

            @Override
            public void onFail(String status, String message) {

                // An empty status or message counts as a system error and opens a retry dialog
                // whose text comes from LekaUtils.getErrMsg. When both are present, progress is
                // hidden and the message is just toasted.
                if (StringUtil.isEmpty(status) || StringUtil.isEmpty(message)) {

                    v.dialogShowSystemError(LekaUtils.getErrMsg(status, message), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ownerPayMoney(type, orderNo, detail, totalAmount, goodsName);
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
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                // Progress is hidden before the dialog so it does not stay on screen behind it.
                // Retry resends the same five order fields.
                v.hideProgress();
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ownerPayMoney(type, orderNo, detail, totalAmount, goodsName);
                    }
                }, null);
            }

            @Override
            public void onSysErr(int httpCode, String msg) {

                v.hideProgress();
                v.dialogShowSystemError(LekaUtils.getErrMsg(httpCode, msg), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ownerPayMoney(type, orderNo, detail, totalAmount, goodsName);
                    }
                }, null);

            }
        });
    }

    @Override
    public void upgradeMemberOrder(final String type, final String payType) {
        // On success bean.orderInfo goes to payBackSuc, the same view callback that ownerPayMoney
        // uses for its parsed order info.
        ownerPayRecordUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(OwnerCallManager.upgradeMemberOrder(type,payType))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel bean) {
                        v.payBackSuc(bean.orderInfo);
                    }

                    @Override
                    public void onFail(String status, String message) {

                        v.toast(message);

                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Only hides progress; unlike the record and payment requests,
                        // v.onLoadFinished is not called here.
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // Network errors use the view's retry layout instead of a dialog, and
                        // retrying reissues the order with the same type and payType.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                upgradeMemberOrder(type,payType);

                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {


                        // System errors only toast the message, without the HTTP code and without
                        // a retry.
                        v.toast(msg);

                    }
                });
        unitList.add(ownerPayRecordUnit);

    }

    @Override
    public void upgradeMember(final String type) {
        ownerPayRecordUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.upgradeMember(type))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel bean) {
                        v.toast("会员升级成功！");
                        // The upgrade result is reported through payDetailSuc by wrapping
                        // legumeNumber in a new PayFeeBean as its total size. This local beanRes
                        // hides the field of the same name.
                        PayFeeBean beanRes = new PayFeeBean();
                        beanRes.setTotalSize(bean.legumeNumber);

                        v.payDetailSuc(beanRes);

                    }

                    @Override
                    public void onFail(String status, String message) {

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
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                upgradeMember(type);

                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {


                        // System errors show the view's error layout with the message, and its
                        // retry repeats the upgrade with the same type.
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                upgradeMember(type);


                            }
                        });

                    }
                });
        unitList.add(ownerPayRecordUnit);

    }

    @Override
    public void cancelBiz() {
        // Cancels every request kept in unitList, including the one held in ownerPayRecordUnit.
        for (BeanNetUnit unit : unitList) {
            cancelRequest(unit);
        }
        // Clearing after cancelling means units already cancelled are not cancelled again on the
        // next call.
        unitList.clear();
    }
}
