// Stand-in for Tencent X5's WebSettings: each setting is passed to the platform android.webkit.WebSettings of the wrapped view.
package com.tencent.smtt.sdk;

public class WebSettings {
    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings platform) {
        this.s = platform;
    }

    public void setBlockNetworkImage(boolean flag) {
        s.setBlockNetworkImage(flag);
    }
}
