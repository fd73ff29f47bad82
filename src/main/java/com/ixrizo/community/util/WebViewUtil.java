/*
 * Applies one set of web settings to the platform WebView found inside an X5 WebView: scripts and
 * storage on, wide viewport with overview mode, zoom off, images loaded, UTF-8 as the default
 * encoding and the default cache mode. It returns without doing anything when the view is null or
 * when no platform web view is found in it.
 */
package com.ixrizo.community.util;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.tencent.smtt.sdk.WebView;

/**
 * Common settings of the app's web pages: JavaScript, DOM storage, pages fitted to the screen,
 * images loaded.
 */
public class WebViewUtil {

    public static void setWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // The search checks the view itself first, then its children depth-first, and stops at the
        // first match.
        android.webkit.WebView platform = findPlatformWebView(webView);
        if (platform == null) {
            return;
        }
        WebSettings settings = platform.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21 on, so older devices skip this setting.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * The X5 view is the platform web view itself or wraps one.
     */
    private static android.webkit.WebView findPlatformWebView(Object view) {
        // Taking an Object and checking with instanceof lets the same search handle an X5 view
        // that is a platform WebView itself or one that only contains one.
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                android.webkit.WebView found = findPlatformWebView(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
