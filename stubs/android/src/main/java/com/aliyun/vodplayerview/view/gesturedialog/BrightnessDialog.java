// Stand-in for the Aliyun player-view module's BrightnessDialog: reads the activity's brightness as a percentage.
package com.aliyun.vodplayerview.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;

public class BrightnessDialog {

    /** The window brightness, or the system brightness when the window follows it, as 0..100. */
    public static int getActivityBrightness(Activity activity) {
        float b = activity.getWindow().getAttributes().screenBrightness;
        if (b < 0) {
            int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
            b = system / 255f;
        }
        return Math.round(b * 100);
    }
}
