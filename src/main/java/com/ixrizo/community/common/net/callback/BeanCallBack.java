/*
 * Retrofit callback that sorts each outcome into one of four abstract hooks, always run on the
 * main thread. Both Retrofit entry points go through deliver, which posts to a main-looper
 * Handler. deliver checks cancellation when the post runs, not when the answer arrived, and then
 * runs the outcome followed by the listener's onLoadFinished.
 */
package com.ixrizo.community.common.net.callback;

import android.os.Handler;
import android.os.Looper;

import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.config.BaseConfig;
import com.ixrizo.community.common.net.NetConfig;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.jalsarex.rootlibs.mvp.presenter.IBaseListener;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback with BeanNetUnit's classification, on the main thread: onSuc gets the whole
 * Response for status "200", onFail(status, message) for other statuses ("999" / "998" post events
 * 12289 / 20481 first), onNetError for an IOException, onSysError otherwise; then the listener's
 * onLoadFinished when there is a listener. Nothing is reported for a canceled call.
 */
public abstract class BeanCallBack<T> implements Callback<T> {
    private final IBaseListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public BeanCallBack(IBaseListener listener) {
        this.listener = listener;
    }

    public abstract void onSuc(Response<T> response);

    public abstract void onFail(String status, String msg);

    public abstract void onNetError();

    public abstract void onSysError(int code, String msg);

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        deliver(call, () -> {
            // A non-2xx status, or a body that is not a RootResponseModel (a null body included),
            // goes to onSysError. A 500, for example, gives onSysError(500, message), but a 2xx
            // with the wrong body gives NetConfig.HTTP_ERR_COMMON.
            if (!response.isSuccessful() || !(response.body() instanceof RootResponseModel)) {
                onSysError(response.isSuccessful() ? NetConfig.HTTP_ERR_COMMON : response.code(), response.message());
                return;
            }
            RootResponseModel body = (RootResponseModel) response.body();
            if ("200".equals(body.status)) {
                onSuc(response);
                return;
            }
            // Every status other than 200, including the two session codes, still reaches onFail
            // after any event is posted.
            if (BaseConfig.SERVER_ERR_TOKEN_INVALIDATE.equals(body.status)) {
                EventBusUtil.post(new EventNoticeBean(12289));
            } else if (BaseConfig.SERVER_ERR_LOGIN_EXCEPTION.equals(body.status)) {
                EventBusUtil.post(new EventNoticeBean(20481));
            }
            onFail(body.status, body.message);
        });
    }

    @Override
    public void onFailure(final Call<T> call, final Throwable t) {
        deliver(call, () -> {
            // IOException covers connection, timeout and read failures. Any other throwable, such
            // as a conversion exception, becomes a system error, and a null message is sent as the
            // text "null".
            if (t instanceof IOException) {
                onNetError();
            } else {
                onSysError(NetConfig.HTTP_ERR_COMMON, String.valueOf(t.getMessage()));
            }
        });
    }

    private void deliver(final Call<T> call, final Runnable outcome) {
        main.post(() -> {
            // The check runs on the main thread just before delivery, so a call canceled after its
            // answer arrived is also silent and skips onLoadFinished.
            if (call.isCanceled()) {
                return;
            }
            outcome.run();
            if (listener != null) {
                listener.onLoadFinished();
            }
        });
    }
}
