// Stand-in for Tencent X5's WebChromeClient: the app overrides these; sdk.WebView calls them from a platform android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    /** The platform chooser parameters, handed to onShowFileChooser. */
    public static class FileChooserParams {
        final android.webkit.WebChromeClient.FileChooserParams platform;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams platform) {
            this.platform = platform;
        }
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    /** Returns false to let the platform show its own alert. */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    /** Old-style chooser entry; the default answers "nothing chosen". */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        uploadFile.onReceiveValue(null);
    }

    /** Returns false when the app does not show a chooser. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }
}
