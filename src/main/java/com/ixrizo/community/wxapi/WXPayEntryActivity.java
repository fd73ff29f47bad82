/*
 * Receives WeChat SDK results for payments and shares and reports them by toast, to a registered
 * listener and to an open OwnerPayDetailActivity, then closes. Callers register a
 * PayUtils.PayResultListener through back. It is held weakly in a static field, so it is reached
 * only while something else still references it. onCreate and onNewIntent pass each intent to the
 * SDK, which then calls onResp.
 */
package com.ixrizo.community.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixrizo.community.common.utils.AppManager;
import com.ixrizo.community.owner.OwnerPayDetailActivity;
import com.ixrizo.community.pay.PayUtils;
import com.jalsarex.rootlibs.utils.CToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // An empty RelativeLayout gives the activity a content view without a layout resource.
            RelativeLayout relativeLayout = new RelativeLayout(this);
            setContentView(relativeLayout);
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            // If setup or intent handling throws, the activity closes at once.
            finish();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Starts empty, so get() returns null and no listener is called until back has run; each call
     * to back replaces the previous listener.
     */
    static WeakReference<PayUtils.PayResultListener> mCallback = new WeakReference<>(null);

    @Override
    public void onResp(BaseResp resp) {
        int code = resp.errCode;
        PayResp payResp = (PayResp) resp;
        // Read once up front. The weak reference may already be cleared, hence the null checks in
        // each payment branch.
        PayUtils.PayResultListener callback = mCallback.get();
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                String msg = "";
                // Maps the share result to a message. OK, user cancel and auth denied each have
                // their own text, and every other code falls to the unknown-error text.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        msg = "分享成功";
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        msg = "用户取消";
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        msg = "分享失败";
                        break;
                    default:
                        msg = "未知错误";
                        break;
                }
                CToast.showShort(this, msg);
                finish();
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                // Only codes 0, -1 and -2 are handled. Any other payment code matches no case, so
                // nothing is reported and the activity is not finished here.
                switch (code) {
                    case 0:
                        if (callback != null) {
                            // The listener hears of success before the detail screen does.
                            callback.onResult(true, "支付成功");
                        }
                        //支付成功
                        paySucess(payResp);
                        finish();
                        break;
                    case -1:
                        // -1-错误
                        CToast.showShort(this, resp.errStr);
                        if (callback != null) {
                            // An empty error string from the SDK is replaced by a fixed failure
                            // message for the listener, though the toast above shows the raw
                            // string.
                            callback.onResult(false, TextUtils.isEmpty(resp.errStr) ? "支付失败" : resp.errStr);
                        }
                        // Unlike the other branches, closing waits 1500 ms, posted on a Handler
                        // created on this thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                        break;
                    case -2:
                        // -2-用户取消
                        payCancel();
                        if (callback != null) {
                            // Same fallback as the error branch, with a cancel message when errStr
                            // is empty.
                            callback.onResult(false, TextUtils.isEmpty(resp.errStr) ? "支付取消" : resp.errStr);
                        }
                        finish();
                        break;
                }
                break;
        }
    }


    /**
     * 支付取消
     */
    private void payCancel() {
        // Looks up an open OwnerPayDetailActivity; with none, or one already finishing, the cancel
        // is not forwarded.
        Activity activityByClass = AppManager.getBaseActivity(OwnerPayDetailActivity.class);
        if (activityByClass == null || activityByClass.isFinishing()) {
            return;
        }
        OwnerPayDetailActivity ownerPayDetailActivity = (OwnerPayDetailActivity) activityByClass;
        ownerPayDetailActivity.wxPayCancel();
    }

    /**
     * 支付成功
     */
    private void paySucess(PayResp payResp) {
        // Forwards the whole PayResp only to a live, non-finishing OwnerPayDetailActivity.
        // Otherwise the listener call in onResp is the only report.
        Activity activityByClass = AppManager.getBaseActivity(OwnerPayDetailActivity.class);
        if (activityByClass == null || activityByClass.isFinishing()) {
            return;
        }
        OwnerPayDetailActivity ownerPayDetailActivity = (OwnerPayDetailActivity) activityByClass;
        ownerPayDetailActivity.wxPaySuccess(payResp);
    }

    public static void back(PayUtils.PayResultListener mCallback) {
        // Wraps the listener in a new weak reference; passing null clears any earlier
        // registration.
        WXPayEntryActivity.mCallback = new WeakReference<>(mCallback);
    }
}
