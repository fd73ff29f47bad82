// Stand-in for the Aliyun player SDK's VcPlayerLog: writes to the platform log.
package com.aliyun.utils;

import android.util.Log;

public class VcPlayerLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
