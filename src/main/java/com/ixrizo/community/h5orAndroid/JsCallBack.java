/*
 * Calls JavaScript functions in a page by loading "javascript:" URLs, built from a function name
 * and its arguments, into the given WebView.
 */
package com.ixrizo.community.h5orAndroid;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ixrizo.community.MApplication;
import com.tencent.smtt.sdk.WebView;

public class JsCallBack {

    public static String JAVA_HEAD =  "javascript:";

    public void getPayRes(WebView webView, boolean flag) {
        Log.e("----","getPayRes -- " + flag);
        webView.loadUrl(JAVA_HEAD + "getPayRes("+ flag +")");
    }
    /**
     * Unlike the boolean overload, wraps the value in single quotes so the page receives a string.
     */
    public void getPayRes(WebView webView, String str) {
        Log.e("----","getPayRes -- " + str);
        webView.loadUrl(JAVA_HEAD + "getPayRes('"+ str +"')");
    }


    /**
     * str is spliced in unquoted, so it must already be a JavaScript expression such as a number
     * or an object literal.
     */
    public void appCallBack(WebView webView, String str) {
        Log.e("----", "appCallBack -- " + str);
        webView.loadUrl(JAVA_HEAD + "appCallBack(" + str + ")");
    }

    /**
     * Latitude goes before longitude, both unquoted. For longitude "116.4" and latitude "39.9" the
     * URL ends getPosXy(39.9,116.4,'p','c','d').
     */
    public void getPosXy(WebView webView, String longitude, String latitude, String province, String city, String district) {
        if (webView != null) {
            webView.loadUrl(JAVA_HEAD + "getPosXy("+ latitude  + ","+longitude+ ",'"+province + "','"+city+"','"+district+"')");
        }
    }


    public void updateToken(WebView webView, String token){
        Log.e("---","updateToken--->>>" +webView);
        if (webView != null) {
            webView.loadUrl(JAVA_HEAD + "updateToken('"+token +"')");
            // After the token goes out, this clears the updateToken flag that
            // JsInterface.jsSaveUserInfo sets to true. Nothing is written when webView is null.
            SharedPreferences spDef = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
            SharedPreferences.Editor editText = spDef.edit();
            editText.putBoolean("updateToken", false);
            editText.commit();
        }
    }

    public void removeToken(WebView webView){
        Log.e("---","removeToken");
        if (webView != null) {
            webView.loadUrl(JAVA_HEAD + "removeToken()");
        }
    }

}
