package com.ixrizo.community.common.net.manager;

import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixrizo.community.MApplication;
import com.ixrizo.community.util.CommonUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit holder for the app's services. The base URL is CommonUtil.getBaseUrl(), read on every
 * getInstance() call; Retrofit is built again when it differs from the last one. Every request
 * carries the "Authorization" preference as a header, and answers are parsed with fastjson.
 */
public class HttpManager {
    private static final String TAG = "HttpManager";
    private static HttpManager instance;
    private static OkHttpClient client;

    private final String baseUrl;
    private final Retrofit retrofit;

    /**
     * Sends the stored token (default prefs "Authorization", written at login) when there is one.
     */
    static final Interceptor AUTH = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = MApplication.getContext() == null ? null : PreferenceManager
                    .getDefaultSharedPreferences(MApplication.getContext()).getString("Authorization", "");
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("Authorization", token).build();
            }
            return chain.proceed(request);
        }
    };

    HttpManager(String baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new FastJsonConverterFactory())
                .build();
    }

    public static HttpManager getInstance() {
        return getInstance(CommonUtil.getIntance().getBaseUrl());
    }

    public static synchronized HttpManager getInstance(String baseUrl) {
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new HttpManager(baseUrl, getClient());
        }
        return instance;
    }

    /**
     * The client behind every HttpManager call (token header and a short log of each exchange).
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(AUTH)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            Response response = chain.proceed(request);
                            Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code()
                                    + " " + response.peekBody(4096).string());
                            return response;
                        }
                    })
                    .build();
        }
        return client;
    }

    public <S> S req(Class<S> service) {
        return retrofit.create(service);
    }

    /**
     * Parses an answer into the service method's declared type with fastjson (so RootResponseModel's
     * {@code @JSONField(name = "httpCode")} applies).
     */
    public static class FastJsonConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    try {
                        return JSON.parseObject(value.string(), type);
                    } finally {
                        value.close();
                    }
                }
            };
        }
    }
}
