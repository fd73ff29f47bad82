package com.ixrizo.community.util;

/**
 * Drops a tap that follows the previous accepted tap too closely.
 */
public class CustomClickUtil {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
