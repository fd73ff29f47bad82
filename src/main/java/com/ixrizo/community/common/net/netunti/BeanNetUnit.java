package com.ixrizo.community.common.net.netunti;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.config.BaseConfig;
import com.ixrizo.community.common.net.NetConfig;
import com.ixrizo.community.common.net.manager.HttpManager;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.jalsarex.rootlibs.mvp.biz.IBaseBiz;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Runs one service call and reports to a NetBeanListener: onLoadStart at once, then on the main
 * thread exactly one of onSuc (httpCode "200"), onFail (any other code; "999" and "998" first post
 * the log-out events 12289 / 20481), onNetErr (IOException) or onSysErr (HTTP error status,
 * unreadable answer), then onLoadFinished. Nothing is reported after cancelRequest().
 * The answer's "result" is converted to the listener's own type argument, which can differ from
 * the type the service method declares, so the request is run on HttpManager's client and the
 * answer read here rather than through the Retrofit converter.
 */
public class BeanNetUnit<T> implements IBaseBiz {
    private Call call;
    private okhttp3.Call okCall;
    private volatile boolean canceled;

    public BeanNetUnit<T> setCall(Call call) {
        this.call = call;
        return this;
    }

    @SuppressWarnings("unchecked")
    public BeanNetUnit<T> request(NetBeanListener<?> listener) {
        final NetBeanListener<Object> l = (NetBeanListener<Object>) listener;
        final Type type = resultType(listener.getClass());
        final Handler main = new Handler(Looper.getMainLooper());
        l.onLoadStart();
        okCall = HttpManager.getClient().newCall(call.request());
        okCall.enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                deliver(main, l, l::onNetErr);
            }

            @Override
            public void onResponse(okhttp3.Call c, Response response) {
                Runnable outcome;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        final int httpCode = response.code();
                        final String msg = response.message();
                        outcome = () -> l.onSysErr(httpCode, msg);
                    } else {
                        JSONObject json = JSON.parseObject(body.string());
                        final String code = json.getString("httpCode") == null ? "" : json.getString("httpCode");
                        final String msg = json.getString("message");
                        if ("200".equals(code)) {
                            final Object result = convert(json.get("result"), type);
                            outcome = () -> l.onSuc(result);
                        } else {
                            outcome = () -> {
                                if (BaseConfig.SERVER_ERR_TOKEN_INVALIDATE.equals(code)) {
                                    EventBusUtil.post(new EventNoticeBean(12289));
                                } else if (BaseConfig.SERVER_ERR_LOGIN_EXCEPTION.equals(code)) {
                                    EventBusUtil.post(new EventNoticeBean(20481));
                                }
                                l.onFail(code, msg);
                            };
                        }
                    }
                } catch (IOException e) {
                    outcome = l::onNetErr;
                } catch (RuntimeException e) {
                    final String msg = String.valueOf(e.getMessage());
                    outcome = () -> l.onSysErr(NetConfig.HTTP_ERR_COMMON, msg);
                }
                deliver(main, l, outcome);
            }
        });
        return this;
    }

    private void deliver(Handler main, final NetBeanListener<Object> l, final Runnable outcome) {
        main.post(() -> {
            if (!canceled) {
                outcome.run();
                l.onLoadFinished();
            }
        });
    }

    @Override
    public void cancelRequest() {
        canceled = true;
        if (okCall != null) {
            okCall.cancel();
        }
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * The X of the NetBeanListener&lt;X&gt; the listener class implements; Object for a raw listener.
     */
    private static Type resultType(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == NetBeanListener.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                }
            }
        }
        return Object.class;
    }

    private static Object convert(Object raw, Type type) {
        if (raw == null || type == Object.class) {
            return raw;
        }
        if (type == String.class) {
            return raw instanceof String ? raw : JSON.toJSONString(raw);
        }
        return JSON.parseObject(JSON.toJSONString(raw), type);
    }
}
