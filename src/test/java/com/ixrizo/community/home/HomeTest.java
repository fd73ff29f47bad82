/*
 * Robolectric tests that drive the launch screen and the home tabs against the test server held by
 * the base class, sharing the app's preferences with it through prefs(). The first test grants
 * both permissions, waits for the launch to store the start-up paths and then for the delayed
 * switch to HomeActivity. The second refuses location, cancels the resulting dialog and checks
 * that Home is never started. The third logs in, clicks each tab in turn, checks which fragment is
 * visible after each click, then presses back twice. pressBack and fragment are the shared
 * helpers.
 */
package com.ixrizo.community.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrizo.community.R;
import com.ixrizo.community.StandInTestBase;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.home.fragment.EntertainmentFragment;
import com.ixrizo.community.home.fragment.PensionFragment;
import com.ixrizo.community.home.fragment.PropertyFragment;
import com.ixrizo.community.home.fragment.ShopFragment;
import com.ixrizo.community.mine.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch and the home tabs (leaving with two back presses). */
public class HomeTest extends StandInTestBase {

    @Test
    public void launchStoresTheStartUpPathsAndOpensHomeWhenTheSplashTimerEnds() throws Exception {
        // Granting both permissions before launch keeps the splash from asking for them, so it
        // goes straight to fetching the start-up paths.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION);
        // The key is removed first so the wait below only succeeds once this launch has written it
        // again; a value left by an earlier test would satisfy it at once.
        prefs().edit().remove(ConstUrl.STATIC_SHOP_PATH).commit();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        waitFor(() -> prefs().contains(ConstUrl.STATIC_SHOP_PATH));
        // The shop path is built on the server's base URL, while BASE_CONFIG_PATH must equal the
        // base URL exactly.
        assertTrue(prefs().getString(ConstUrl.STATIC_SHOP_PATH, "").startsWith(server.getBaseUrl()));
        assertEquals(server.getBaseUrl(), prefs().getString("BASE_CONFIG_PATH", ""));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());   // the 3 s timer has not ended yet
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at,
        // and it must name HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancellingThePermissionPromptClosesTheSplashAndHomeNeverOpens() throws Exception {
        // Nothing is granted here, so the splash asks for permissions and its first started
        // activity is that request.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash).getNextStartedActivity();   // the system's permission request; the user refuses location
        // The two result arrays pair with the permissions by index: INTERNET granted, location
        // denied, which brings up the dialog whose cancel button is clicked next.
        splash.onRequestPermissionsResult(4616, new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // find looks the cancel button up by its text inside the newest dialog's window.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), splash.getString(R.string.common_cancel)));
        assertTrue(splash.isFinishing());
        // Real time passes the timer, then the main looper is idled so any callback that has come
        // due runs before the check that nothing was started.
        Thread.sleep(3500);   // past the 3 s splash timer
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsFragmentAndTwoBackPressesLeave() throws Exception {
        // The account is logged in before Home is built.
        logIn("13800001201");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Before any click, the entertainment fragment is the one shown.
        assertTrue(fragment(home, EntertainmentFragment.class).isVisible());
        // tabs and shown are parallel arrays: clicking tabs[i] must show shown[i]; the last entry
        // returns to the starting entertainment tab.
        int[] tabs = {R.id.rbYangLao, R.id.rbShop, R.id.rbWuYe, R.id.rb_znsh, R.id.rbYuLe};
        Class<?>[] shown = {PensionFragment.class, ShopFragment.class, PropertyFragment.class, MineFragment.class, EntertainmentFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // Idling runs the fragment change the click posted, so visibility is read after it.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (Class<?> c : shown) {
                // Each fragment must be visible only when it is the one just selected; the simple
                // name in the message tells which fragment broke the rule.
                assertEquals(c.getSimpleName(), c == shown[i], fragment(home, c).isVisible());
            }
        }
        // the pension tab lists the stand-in's old-friends activities
        RecyclerView activities = fragment(home, PensionFragment.class).getView().findViewById(R.id.rv);
        // The list counts as loaded once an adapter is set and holds at least one row from the
        // server's answer.
        waitFor(() -> activities.getAdapter() != null && activities.getAdapter().getItemCount() > 0);

        // The first back press only warns with a toast and the screen stays; the second one
        // finishes it.
        pressBack(home);
        assertEquals(home.getString(R.string.common_exit_warn), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        pressBack(home);
        assertTrue(home.isFinishing());
    }

    private static void pressBack(HomeActivity home) {
        // A down and an up event are both sent, as a real key press delivers them.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static Fragment fragment(HomeActivity home, Class<?> type) {
        // Returns the first fragment of the type that the activity's support fragment manager
        // holds.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        // Throwing an AssertionError instead of returning null makes a missing fragment fail with
        // its name rather than with a NullPointerException later.
        throw new AssertionError(type.getSimpleName() + " not added");
    }
}
