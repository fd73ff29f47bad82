/*
 * Lazily created singleton over the app's default SharedPreferences, holding public setting key
 * names and a fallback base URL. getBaseUrl builds the API root from a stored configuration path.
 */
package com.ixrizo.community.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixrizo.community.MApplication;

public class CommonUtil {
    private static CommonUtil util;
    public static String SET_EXIT_HIDE = "SETTING_CANNOT_EXIT";//不能退出开关
    public static String AUTH_ALL = "SETTING_AUTH_ALL";
    public static String BASE_URL = "https://community.example/serverUserApp/api/";//baseUrl

    private SharedPreferences sp;
    private SharedPreferences.Editor edit;

    /**
     * The first call creates the instance, so MApplication's context must be ready by then.
     */
    public static CommonUtil getIntance(){
        if (util == null){
            util = new CommonUtil();
            return util;
        }
        return util;
    }

    private CommonUtil(){
        sp = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
        edit = sp.edit();
    }

    public String getBaseUrl(){
        if (sp==null){
            return "https://community.example/serverUserApp/api/";
        }
        // The stored path must end with a slash, since api/ is appended directly; the default path
        // yields the same value as BASE_URL.
        String baseUrl = sp.getString("BASE_CONFIG_PATH",
                "https://community.example/serverUserApp/");
                return baseUrl + "api/";

    }
}
