package com.ixrizo.community;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.standin.server.StandInServer;
import com.ixrizo.community.util.CommonUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once, points the app at it, logs users in through it and waits for the network. */
@RunWith(RobolectricTestRunner.class)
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
                    f.set(null, f.getType() == long.class ? (Object) 0L : f.getType().isPrimitive() ? f.get(null) : null);
                }
            }
        }
        CommonUtil.BASE_URL = server.getBaseUrl() + "api/";
        prefs().edit().putString("BASE_CONFIG_PATH", server.getBaseUrl()).commit();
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
}
