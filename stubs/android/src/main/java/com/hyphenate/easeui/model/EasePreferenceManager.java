// Stand-in for EaseUI's EasePreferenceManager: IM-side preferences in SharedPreferences (the app's VIP type).
package com.hyphenate.easeui.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.chatuidemo.DemoApplication;

public class EasePreferenceManager {
    private static final String PREFS = "ease_preferences";
    private static final String KEY_VIP_TYPE = "vipType";
    private static final EasePreferenceManager INSTANCE = new EasePreferenceManager();

    public static EasePreferenceManager getInstance() {
        return INSTANCE;
    }

    /** The preferences of the context DemoApplication.init(...) was given (MApplication does it at start). */
    private SharedPreferences prefs() {
        return DemoApplication.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setVipType(String vipType) {
        prefs().edit().putString(KEY_VIP_TYPE, vipType).apply();
    }

    public String getVipType() {
        return prefs().getString(KEY_VIP_TYPE, "");
    }
}
