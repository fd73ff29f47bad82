package com.ixrizo.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app in its host, Robolectric, against the backend stand-in: {@code mvn -q test -Dtest=AppStart}.
 * It launches the launcher activity as Android would, lets the splash hand over to HomeActivity, prints the
 * visible texts of each screen and writes a PNG of the home screen where this machine can draw one.
 */
public class AppStart {

    @Test
    public void start() {
        String os = System.getProperty("os.name").toLowerCase().startsWith("mac") ? "mac" : "linux";
        String arch = System.getProperty("os.arch").replace("amd64", "x86_64").replace("arm64", "aarch64");
        if (AppStart.class.getClassLoader().getResource("native/" + os + "/" + arch + "/") != null) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");   // real pixels, where the native runtime exists
        }
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        assertTrue(result.wasSuccessful());
    }

    /** The host's part: the launcher intent, the splash's timer, the next activity, the screens' texts. */
    public static class Run extends StandInTestBase {
        @Test
        public void launch() throws Exception {
            // the user has granted what the app asks for, as on a device where it ran before
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("com.ixrizo.community", SplashActivity.class.getName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            print("SplashActivity", splash);
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            long until = System.currentTimeMillis() + 3000;
            waitFor(() -> System.currentTimeMillis() > until);   // the tabs' first answers from the stand-in
            print("HomeActivity", home);
            View root = home.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/home.png");
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG: " + png.getAbsolutePath() + " (" + System.getProperty("robolectric.graphicsMode", "LEGACY") + " graphics)");
        }

        private static void print(String screen, Activity activity) {
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("== " + screen + ":" + texts);
        }

        private static void collect(View view, StringBuilder texts) {
            if (!view.isShown()) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.append(" [").append(((TextView) view).getText()).append(']');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
