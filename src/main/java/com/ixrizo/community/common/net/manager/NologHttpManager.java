/*
 * Lazy singleton around an HttpManager built on its own client, which carries only the
 * authorization interceptor. It is rebuilt whenever CommonUtil's base URL differs from the one it
 * was created with.
 */
package com.ixrizo.community.common.net.manager;

import com.ixrizo.community.util.CommonUtil;

import okhttp3.OkHttpClient;

/**
 * HttpManager without the logging interceptor, for uploads (large bodies).
 */
public class NologHttpManager {
    private static NologHttpManager instance;
    /**
     * The client is shared by every instance, so rebuilding for a new base URL reuses the same
     * connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(HttpManager.AUTH).build();

    private final String baseUrl;
    private final HttpManager manager;

    private NologHttpManager(String baseUrl) {
        this.baseUrl = baseUrl;
        this.manager = new HttpManager(baseUrl, CLIENT);
    }

    public static synchronized NologHttpManager getInstance() {
        String baseUrl = CommonUtil.getIntance().getBaseUrl();
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new NologHttpManager(baseUrl);
        }
        return instance;
    }

    public <S> S req(Class<S> service) {
        return manager.req(service);
    }
}
