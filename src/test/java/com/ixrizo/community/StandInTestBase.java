package com.ixrizo.community;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.standin.server.StandInServer;
import com.ixrizo.community.util.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once, points the app at it, logs users in through it and waits for the network. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInTestBase.PhoneGeocoder.class)
public abstract class StandInTestBase {
    protected static StandInServer server;

    @Before
    public void pointAppAtStandIn() throws Exception {
        if (server == null) {
            server = new StandInServer();
            server.start();
        }
        // the app keeps these singletons across Robolectric's per-test applications
        for (String name : new String[]{"com.ixrizo.community.util.CommonUtil", "com.ixrizo.community.login.manager.UserManager",
                "com.ixrizo.community.login.manager.UserInfoManager", "com.ixrizo.community.common.utils.LekaUtils",
                "com.jalsarex.rootlibs.utils.ACache", "com.ixrizo.community.util.CustomClickUtil"}) {
            for (Field f : Class.forName(name).getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    // the singleton goes, a click time starts over; key names and cached texts (String) stay
                    f.set(null, f.getType() == long.class ? (Object) 0L
                            : f.getType().isPrimitive() || f.getType() == String.class ? f.get(null) : null);
                }
            }
        }
        // static state that outlives a test: ButterKnife turns clicks back on by a post the ended test's looper dropped;
        // FastClickUtil compares with the clock of an earlier test; KeepHealthFragment's list flags; old screens still
        // registered on EventBus (they are never destroyed) and kept by AppManager would act on this test's events
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("com.aliyun.svideo.common.utils.FastClickUtil", "clicked", false);
        setStatic("com.ixrizo.community.keephealth.KeepHealthFragment", "canScroll", true);
        setStatic("com.ixrizo.community.keephealth.KeepHealthFragment", "isSmall", true);
        setStatic("com.ixrizo.community.member_center.activity.MemberCenterActivity", "memberActivity", null);
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        Field activities = Class.forName("com.ixrizo.community.common.utils.AppManager").getDeclaredField("ACTIVITIES");
        activities.setAccessible(true);
        ((java.util.List<?>) activities.get(null)).clear();
        CommonUtil.BASE_URL = server.getBaseUrl() + "api/";
        prefs().edit().putString("BASE_CONFIG_PATH", server.getBaseUrl()).commit();
        // the device has a location fix (Shenzhen, Nanshan) and its geocoder an address for it, as a phone has
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.94);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The phone's geocoder: any instance answers the address of the device's fix. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("广东省");
            a.setLocality("深圳市");
            a.setSubLocality("南山区");
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            return Collections.singletonList(a);
        }
    }

    /** Lets the answers still on their way reach this test's screens: a later test's looper would run them otherwise. */
    @After
    public void letAnswersArrive() throws Exception {
        java.util.List<okhttp3.Dispatcher> dispatchers = new java.util.ArrayList<>();
        dispatchers.add(com.ixrizo.community.common.net.manager.HttpManager.getClient().dispatcher());
        Field nolog = Class.forName("com.ixrizo.community.common.net.manager.NologHttpManager").getDeclaredField("CLIENT");
        nolog.setAccessible(true);
        dispatchers.add(((okhttp3.OkHttpClient) nolog.get(null)).dispatcher());
        // a call counts as running until its answer has been posted to the looper: idle after none runs, until none starts
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            int before = calls(dispatchers);
            shadowOf(Looper.getMainLooper()).idle();
            if (before == 0 && calls(dispatchers) == 0) break;
        }
    }

    private static int calls(java.util.List<okhttp3.Dispatcher> dispatchers) {
        int n = 0;
        for (okhttp3.Dispatcher d : dispatchers) n += d.runningCallsCount() + d.queuedCallsCount();
        return n;
    }

    private static void setStatic(String type, String name, Object value) throws Exception {
        Field f = Class.forName(type).getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Posts a form to the stand-in as the app would and gives the answer's result. */
    protected static Object post(String path, String token, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!"200".equals(answer.getString("httpCode"))) throw new AssertionError(path + ": " + answer);
            return answer.get("result");
        }
    }

    /** Logs the phone in with an SMS code through the stand-in and stores the session as LoginPresenterImpl does. */
    protected static LoginBean logIn(String phone) throws Exception {
        post("v1/user/sendSmsValidCode", null, "telephone", phone);
        JSONObject result = (JSONObject) post("v1/user/codeLogin", null, "account", phone,
                "verificationCode", server.getLastSmsCode(phone), "registrationId", "");
        LoginBean user = result.toJavaObject(LoginBean.class);
        post("v1/user/saveOneLogin", user.getToken(), "id", user.getUserId());
        user.setIsOneLogin("YES");
        UserManager.sharedInstance().updateLoginUser(RuntimeEnvironment.getApplication(), user);
        UserManager.sharedInstance().setAutoLogin(RuntimeEnvironment.getApplication(), true);
        prefs().edit().putString("Account", phone).putString("Authorization", user.getToken()).commit();
        return user;
    }

    /** Idles the main looper until the condition holds (the stand-in's answer has arrived), 10 s at most. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The first view under root (depth first) that shows this text, or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap as the user makes it: past CustomClickUtil's 500 ms window; ButterKnife lets one click through per looper turn. */
    protected static void click(View v) {
        try {
            setStatic("com.ixrizo.community.util.CustomClickUtil", "lastClickTime", 0L);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
