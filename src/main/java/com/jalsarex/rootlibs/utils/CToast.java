package com.jalsarex.rootlibs.utils;

import android.content.Context;
import android.widget.Toast;

public class CToast {

    /** Shows a short toast; nothing for a null context or empty text. */
    public static void showShort(Context context, CharSequence text) {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
