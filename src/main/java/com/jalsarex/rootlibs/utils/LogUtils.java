package com.jalsarex.rootlibs.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "rootlibs";
    private static boolean logOpen = false;

    public static void setLogOpen(boolean open) {
        logOpen = open;
    }

    /** Logs an error with its cause when logging is on. */
    public static void e(String msg, Throwable tr) {
        if (logOpen) {
            Log.e(TAG, String.valueOf(msg), tr);
        }
    }
}
