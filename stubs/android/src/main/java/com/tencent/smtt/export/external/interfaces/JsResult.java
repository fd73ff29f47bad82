// Stand-in for Tencent X5's JsResult: the answer to a JavaScript dialog, here backed by the platform android.webkit.JsResult.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
