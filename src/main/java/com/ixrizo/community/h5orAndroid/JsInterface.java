/*
 * Exposes native actions to page JavaScript, with each @JavascriptInterface method running when
 * the page calls it on the bridge object. Pay requests go to a PayUtils built in the constructor
 * around a WeChat API handle. UI changes and login state are posted as EventNoticeBean events
 * through EventBusUtil. Location and user data are read from or written to the default
 * SharedPreferences. The context must be an Activity, because the constructors and several methods
 * cast it.
 */
package com.ixrizo.community.h5orAndroid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.bean.LocationBean;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.pay.PayUtils;
import com.ixrizo.community.pay.bean.WxPayEntity;
import com.ixrizo.community.util.CallPhoneUtil;
import com.ixrizo.community.util.LocationUtils;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class JsInterface {

    // 接口名字
    public static String BRIDGE_NAME = "LJBridge";

    /**
     * Cast to Activity for PayUtils, for finishing and for sharing, so passing a non-Activity
     * context fails at construction.
     */
    Context context;
    PayUtils.PayResultListener listener;
    PayUtils payUtils ;
    /**
     * Stays null when the two-argument constructor is used, in which case jsGetToken does nothing.
     */
    WebView webView;

    public JsInterface(Context context, WebView view, PayUtils.PayResultListener listener) {
        this.context = context;
        this.listener = listener;
        this.webView = view;

        // The app id is registered on the WeChat API handle before PayUtils receives it.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        payUtils  = new PayUtils(msgApi,(Activity)context,listener);
    }

    public JsInterface(Context context, PayUtils.PayResultListener listener) {
        this.context = context;
        this.listener = listener;
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        payUtils  = new PayUtils(msgApi,(Activity)context,listener);
    }

    @JavascriptInterface
    public void jsBack(){
        Log.e("---","jsBack");
        ((Activity)context).finish();
    }

    @JavascriptInterface
    public void jsAlipay(String str){
        Log.e("---","jsAlipay--" +str);
        // The order string from the page is passed to PayUtils unchanged. PayUtils was built with
        // the listener given to the constructor.
        payUtils.payAlipay(str);
    }


    @JavascriptInterface
    public void jsWeChatPay(String str){
        Log.e("---","jsWeChatPay");
        // Parses the page's JSON into WxPayEntity before paying, so field names must match that
        // bean's mapping.
        WxPayEntity wxPayEntity = JSONUtil.jsonToObject(str,WxPayEntity.class);
        payUtils.payByWechat(wxPayEntity);
    }

    @JavascriptInterface
    public void jsHiddenTabBar(){
       Log.e("---","jsHiddenTabBar");
       // The tab bar itself is not touched here. The fixed event code is acted on only by
       // whichever subscriber handles it.
       EventBusUtil.post(new EventNoticeBean(16393));
    }

    @JavascriptInterface
    public void jsDisplayTabBar(){
        Log.e("---","jsDisplayTabBar");
        EventBusUtil.post(new EventNoticeBean(16400));
    }

    @JavascriptInterface
    public void jsGetLocation(){
        Log.e("---","jsGetLocation");
        SharedPreferences spDef = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
        String longitude = spDef.getString("LOCATION_LON","");
        String latitude = spDef.getString("LOCATION_LAT","");

        String province = spDef.getString("LOCATION_PROVINCE","");
        String city = spDef.getString("LOCATION_CITY","");
        String district = spDef.getString("LOCATION_AREA","");

        // Cached values count as missing when empty or exactly "0", so a stored "0.0" is passed on
        // as valid. When values are missing, this call only starts the location service and posts
        // nothing.
        if( TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude) || longitude.equals("0")|| latitude.equals("0")  ) {
            LocationUtils.getInstance().startLocalService();
        } else {
            // Copies the cached values into a LocationBean, and the result leaves this method only
            // as the posted event.
            LocationBean bean = new LocationBean();
            bean.setCity(city);
            bean.setLatitude(latitude);
            bean.setLongitude(longitude);
            bean.setDistrict(district);
            bean.setProvince(province);
            EventBusUtil.post(new EventNoticeBean(16401, bean));
        }
    }

    @JavascriptInterface
    public void jsCall(String str){
        Log.e("---","jsCall");
        CallPhoneUtil.setCall(context,str);
    }


    @JavascriptInterface
    public void jsGetToken(){
        Log.e("---","jsGetToken");
        if(webView != null) {
            // The page calls in on the bridge thread; the web view is used on its own thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(JsCallBack.JAVA_HEAD + "updateToken('" + LekaUtils.getInstance().CURR_USER.getToken() +"')");
                }
            });
        }
    }

    @JavascriptInterface
    public void jsShare(String url, String title, String content){
        Log.e("---","jsShare");
        // Shares a link titled and described by the page, with the launcher icon as thumbnail. The
        // panel offers only WeChat chat and WeChat Moments.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        UMImage thumb =  new UMImage(context, R.mipmap.ic_launcher);
        web.setThumb(thumb);
        web.setDescription(content);
        ShareAction shareAction = new ShareAction((Activity) context).withMedia(web);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE).open();
    }


    @JavascriptInterface
    public void jsSaveUserInfo(String jsonStr){
        Log.e("----","jsSaveUserInfo--->> ");

       try {
           // Any exception in this block is printed and swallowed. A failure part way leaves
           // earlier steps applied and later ones skipped, and a parse failure stops before any
           // state changes.
           LoginBean userObject = JSON.parseObject(jsonStr, LoginBean.class);
           UserManager.sharedInstance().updateLoginUser(context,userObject);
           UserManager.sharedInstance().setAutoLogin(context, true);

           EventBusUtil.post(new EventNoticeBean(16388));

           SharedPreferences spDef = PreferenceManager.getDefaultSharedPreferences(context);
           SharedPreferences.Editor editText = spDef.edit();
           editText.putString("Account", userObject.getUsername());
           editText.putString("Authorization",userObject.getToken());
           // Marks a pending token push, which JsCallBack.updateToken clears after sending a token
           // to a page.
           editText.putBoolean("updateToken",true);
           editText.commit();

       }  catch (Exception e) {
           e.printStackTrace();
       }

    }

    @JavascriptInterface
    public void jsViewLogin(){
        Log.e("-----","jsViewLogin");
        EventBusUtil.post(new EventNoticeBean(12289));
    }

}
