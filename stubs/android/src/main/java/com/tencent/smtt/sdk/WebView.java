// Stand-in for Tencent X5's WebView: a FrameLayout wrapping the platform android.webkit.WebView; the app's X5-typed clients are called from platform clients.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private android.webkit.WebView web;
    private WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The page always runs in the platform WebView in this stub, while X5 runs it in its own
        // browser core when that is available and falls back to the system WebView otherwise.
        web = new android.webkit.WebView(context);
        addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadUrl(String url) {
        web.loadUrl(url);
    }

    public String getUrl() {
        return web.getUrl();
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return web.requestFocus(direction, previouslyFocusedRect);
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(web.getSettings());
        }
        return settings;
    }

    public void addJavascriptInterface(Object object, String name) {
        web.addJavascriptInterface(object, name);
    }

    public boolean canGoBack() {
        return web.canGoBack();
    }

    public void goBack() {
        web.goBack();
    }

    public void stopLoading() {
        web.stopLoading();
    }

    public void destroy() {
        removeView(web);
        web.destroy();
    }

    public void setWebViewClient(final WebViewClient client) {
        if (client == null) {
            web.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        // In this stub only shouldOverrideUrlLoading, onPageStarted and onPageFinished reach the
        // app's client, while X5 also passes on the client's other callbacks, such as
        // onReceivedError.
        web.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(WebView.this, request.getUrl().toString());
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        if (client == null) {
            web.setWebChromeClient(null);
            return;
        }
        // In this stub only progress, alerts and file choosing reach the app's chrome client,
        // while X5 also delivers the rest, such as onReceivedTitle and onJsConfirm.
        web.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, final android.webkit.JsResult result) {
                return client.onJsAlert(WebView.this, url, message, new com.tencent.smtt.export.external.interfaces.JsResult() {
                    @Override
                    public void confirm() {
                        result.confirm();
                    }

                    @Override
                    public void cancel() {
                        result.cancel();
                    }
                });
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, final android.webkit.ValueCallback<Uri[]> callback,
                                             android.webkit.WebChromeClient.FileChooserParams params) {
                return client.onShowFileChooser(WebView.this, new ValueCallback<Uri[]>() {
                    @Override
                    public void onReceiveValue(Uri[] value) {
                        callback.onReceiveValue(value);
                    }
                }, new WebChromeClient.FileChooserParams(params));
            }
        });
    }
}
