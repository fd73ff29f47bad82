/*
 * Reads the app's versionName through PackageManager and the device model and brand from Build,
 * returning "" rather than null in each case.
 */
package com.jalsarex.rootlibs.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class GlobalUtils {

    /** The app's versionName, or "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The context is not used; a null Build.MODEL gives "".
     */
    public static String getPhoneModel(Context context) {
        return StringUtil.getNotNullStr(Build.MODEL);
    }

    public static String getPhoneBrand(Context context) {
        return StringUtil.getNotNullStr(Build.BRAND);
    }
}
