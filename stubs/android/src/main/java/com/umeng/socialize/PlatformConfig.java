// Stand-in for Umeng's PlatformConfig: keeps the WeChat app id and secret that ShareAction shares with.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;
    static String weixinSecret;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }
}
