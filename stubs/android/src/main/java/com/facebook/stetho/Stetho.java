// Stand-in for Facebook Stetho: no debug bridge here; initialisation does nothing.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    public static void initializeWithDefaults(Context context) {
    }
}
