/*
 * Rescales display density so that the screen width in pixels always equals 360 dp, writing the
 * result into both the application's and the activity's DisplayMetrics. The system density and
 * font density are captured on the first call and reused afterwards. For example, a width of 1080
 * px gives density 3.0 and densityDpi 480.
 */
package com.jalsarex.rootlibs.utils;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: scales density so the screen width is always 360dp, for the application and
 * the activity about to lay out.
 */
public class DensityUtil {
    private static final float DESIGN_WIDTH_DP = 360f;
    private static DensityUtil instance;
    private float appDensity;
    private float appScaledDensity;

    public static synchronized DensityUtil getInstance() {
        if (instance == null) {
            instance = new DensityUtil();
        }
        return instance;
    }

    public void setCustomDensity(Activity activity, Application application) {
        if (activity == null || application == null) {
            return;
        }
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        if (appDensity == 0) {
            // Remember the system values once, so repeated calls do not compound.
            appDensity = appMetrics.density;
            appScaledDensity = appMetrics.scaledDensity;
        }
        float targetDensity = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        // A zero width would give density 0, so nothing is changed in that case.
        if (targetDensity <= 0) {
            return;
        }
        // This keeps the user's font scale. For example, with a system ratio of 1.15 and a target
        // density of 3.0, the text density becomes 3.45.
        float targetScaledDensity = targetDensity * (appScaledDensity / appDensity);
        // 160 dpi is the baseline at which 1 dp equals 1 px.
        int targetDpi = (int) (160 * targetDensity);
        apply(appMetrics, targetDensity, targetScaledDensity, targetDpi);
        // The activity's resources carry their own metrics, so they are set as well.
        apply(activity.getResources().getDisplayMetrics(), targetDensity, targetScaledDensity, targetDpi);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int dpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = dpi;
    }
}
