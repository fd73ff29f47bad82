// Stand-in for Tencent X5's WebStorage: deleteAllData() clears the platform WebView storage.
package com.tencent.smtt.sdk;

import android.util.Log;

public class WebStorage {
    private static final WebStorage INSTANCE = new WebStorage();

    public static WebStorage getInstance() {
        return INSTANCE;
    }

    public void deleteAllData() {
        try {
            android.webkit.WebStorage.getInstance().deleteAllData();
        } catch (RuntimeException e) {
            // A host without a WebView provider has no storage to clear.
            Log.w("WebStorage", "no platform WebStorage: " + e);
        }
    }
}
