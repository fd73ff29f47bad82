/*
 * Application entry point that sets up process-wide services once at startup: debug flags, Stetho,
 * the image loader with shared display options, the X5 web core, JPush with a custom notification
 * style, Umeng analytics and sharing, logcat capture and the DemoApplication module. onCreate
 * stores the instance, a static context and the default SharedPreferences, which the getters for
 * the mall URL, agreements and city read. The steps in onCreate run in order, so code that calls
 * getContext() or reads sp must run after those fields are assigned.
 */
package com.ixrizo.community;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import butterknife.ButterKnife;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.facebook.stetho.Stetho;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.util.LogcatHelper;
import com.hyphenate.chatuidemo.DemoApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.jalsarex.rootlibs.config.ApplicationConfig;
import com.jalsarex.rootlibs.utils.LogUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MApplication extends MultiDexApplication {

    /**
     * Single switch that initDebugModel passes to ButterKnife, LogUtils, ApplicationConfig and
     * JPush, so changing it changes debug output in all four.
     */
    public static final boolean DEVELOP_DEBUG_MODE = true;
    private static MApplication instance;


    /**
     * Returns the object stored by onCreate; before that it builds a new one whose sp is still
     * null, so the preference getters need onCreate to have run.
     */
    public static MApplication getInstance() {
        if (instance == null) {
            instance = new MApplication();
        }
        return instance;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so getInstance() returns this object to any init step below that calls it.
        instance = this;

        this.initDebugModel();

        Stetho.initializeWithDefaults(this);

        initImageLoader(getApplicationContext());
        initX5();
        // The static context is assigned only here, so getContext() still returns null during the
        // image loader and X5 setup above, which take the application context as an argument
        // instead.
        context = this;
        sp = PreferenceManager.getDefaultSharedPreferences(this);


        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);     		// 初始化 JPush


        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        LogcatHelper.getInstance(this).start();

        DemoApplication.getInstance().init(this);

        // Runs after JPushInterface.init and registers the custom notification style built in
        // jpushSet.
        jpushSet();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //mutilDex分包方法
        MultiDex.install(base);
    }


    private static Context context;
    SharedPreferences sp;

    public static Context getContext() {
        return context;
    }


    //x5景象化
    private void initX5() {
        // Lets the X5 core download over mobile data as well as Wi-Fi; the callback below does
        // nothing with either result.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


    private void initImageLoader(Context context) {
        // Thread priority is NORM_PRIORITY - 2 = 3; disk-cached images are capped at 720x1280 with
        // MD5 file names, the disk cache holds at most 50 * 1024 * 1024 = 52,428,800 bytes or 500
        // files, only one size per image stays in memory, and LIFO loads the most recently
        // requested image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheExtraOptions(720, 1280, null).diskCacheFileNameGenerator(new Md5FileNameGenerator())
                // 缓存容量
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO).diskCacheFileCount(500) // 缓存的文件数量
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);

        // Builds the shared options only after ImageLoader.init, so options stays null until
        // onCreate reaches this point.
        initOptions();
    }

    /**
     * 初始化OPTIONS
     */
    public static DisplayImageOptions options;

    /**
     * Caching in memory and on disk lets repeated displays reuse the image; ARGB_8888 uses 4 bytes
     * per pixel, so a 720x1280 bitmap takes 3,686,400 bytes.
     */
    private void initOptions() {
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }

    public String getMallBaseUrl() {
        // Returns an empty string when nothing is stored under ConstUrl.STATIC_SHOP_PATH.
        return sp.getString(ConstUrl.STATIC_SHOP_PATH, "");
    }

    public String getAgreement(String key) {
        return sp.getString(key, "");
    }

    /**
     * Returns null when no province is stored, otherwise the stored city, which may still be empty
     * if only the province was saved.
     */
    public String getCityName() {
        String countryName = sp.getString("LOCATION_AREA", "全境");

        String cityName = sp.getString("LOCATION_CITY", "");
        String provinceName = sp.getString("LOCATION_PROVINCE", "");

        if (TextUtils.isEmpty(provinceName)) {
            return null;
        }

        return cityName;

    }

    /**
     * 初始化调试设备
     */
    private void initDebugModel() {
        ButterKnife.setDebug(DEVELOP_DEBUG_MODE);
        LogUtils.setLogOpen(DEVELOP_DEBUG_MODE);
        ApplicationConfig.DEVELOP_DEBUG_MODE = DEVELOP_DEBUG_MODE;
        JPushInterface.setDebugMode(DEVELOP_DEBUG_MODE);
    }

    private void jpushSet() {

        // Builds the notification from customer_notitfication_layout, filling its icon, title and
        // text views, with the launcher icon and default sound, vibration and lights.
        CustomPushNotificationBuilder builder1 = new CustomPushNotificationBuilder(this, R.layout.customer_notitfication_layout, R.id.notify_icon, R.id.notify_title, R.id.notify_text);
        builder1.layoutIconDrawable = R.mipmap.ic_launcher;
        builder1.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS; // 设置为铃声、震动、呼吸灯闪烁都要
        builder1.developerArg0 = "developerArg2";
        // Registered under builder id 2, so only pushes that select builder 2 use this style.
        JPushInterface.setPushNotificationBuilder(2, builder1);
    }


    public String getAndroidID() {
        // A null ANDROID_ID is mapped to an empty string, so callers never receive null.
        String androidid = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidid==null?"" : androidid;
    }
}
