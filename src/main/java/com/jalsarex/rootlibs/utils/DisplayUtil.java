package com.jalsarex.rootlibs.utils;

import android.content.Context;

public class DisplayUtil {

    /** Converts dp to whole pixels with the context's current density. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
