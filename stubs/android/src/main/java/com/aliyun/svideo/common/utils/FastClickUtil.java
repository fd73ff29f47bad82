// Stand-in for the Aliyun short-video demo's FastClickUtil: true when called again within 500 ms of the last accepted call.
package com.aliyun.svideo.common.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClick;
    private static boolean clicked;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClick < MIN_INTERVAL_MS) {
            return true;
        }
        clicked = true;
        lastClick = now;
        return false;
    }
}
