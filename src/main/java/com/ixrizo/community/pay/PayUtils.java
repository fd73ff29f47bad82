package com.ixrizo.community.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ixrizo.community.pay.bean.WxPayEntity;
import com.ixrizo.community.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Starts payments. WeChat Pay goes through the WeChat SDK; its outcome comes back through
 * WXPayEntryActivity to the listener. No Alipay SDK is in the build, so an Alipay payment is
 * reported to the listener as failed.
 */
public class PayUtils {

    /**
     * Receives the outcome of a payment.
     */
    public interface PayResultListener {
        void aliPayCallBack();

        void aliPayCancel();

        /**
         * @param result true when the payment succeeded
         */
        void onResult(boolean result, String msg);
    }

    private IWXAPI api;
    private Activity activity;
    private PayResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PayUtils(IWXAPI api, Activity activity, PayResultListener listener) {
        this.api = api;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Alipay is not available in this build: the listener hears a failure.
     */
    public void payAlipay(String orderInfo) {
        report(false, "支付宝支付不可用");
    }

    public void payByWechat(WxPayEntity entity) {
        if (entity == null || api == null) {
            report(false, "支付信息有误");
            return;
        }
        if (!api.isWXAppInstalled()) {
            report(false, "请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.packageValue = entity.getPackageValue();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.sign = entity.getSign();
        WXPayEntryActivity.back(listener);
        if (!api.sendReq(req)) {
            report(false, "微信支付调起失败");
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        api = null;
        activity = null;
        listener = null;
    }

    private void report(final boolean result, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && (activity == null || !activity.isFinishing())) {
                    listener.onResult(result, msg);
                }
            }
        });
    }
}
