// Stand-in for Tencent X5's QbSdk: there is no X5 core here, the platform WebView is used, so init reports that at once.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onViewInitFinished(boolean x5Loaded);

        void onCoreInitFinished();
    }

    public static void setDownloadWithoutWifi(boolean allow) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
