/*
 * Drives the app's web screens under Robolectric: it builds HomeActivity and
 * PensionWebViewActivity, reaches the platform WebView nested in each page container, and checks
 * the URLs loaded, the intents started and the dialogs shown. Bridge methods are called directly
 * on the JsInterface object that the page registered, and WebViewClient and WebChromeClient
 * callbacks are invoked by hand with that same WebView, so no JavaScript ever runs. Work the code
 * under test posts to the main thread only shows up after idle() runs the main looper, which is
 * why most steps idle before asserting. The push test feeds MyReceiver hand-built JPush intents
 * and reads started activities, bus events and posted notifications from the application's
 * shadows.
 */
package com.ixrizo.community.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.StandInTestBase;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.h5orAndroid.JsInterface;
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.home.SplashActivity;
import com.ixrizo.community.jpush.MyReceiver;
import com.ixrizo.community.jpush.PushService;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.member_center.activity.MemberCenterActivity;
import com.ixrizo.community.owner.OwnerPayDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** The mall tab, web pages and their bridge to the app, the push receiver and the application's start. */
public class WebTest extends StandInTestBase {

    /** The platform WebView inside the X5 stand-in. */
    static android.webkit.WebView web(Activity a, int id) {
        // Both casts throw ClassCastException if the view with this id is not the
        // com.tencent.smtt.sdk.WebView container or its first child is not a platform WebView;
        // only the platform view has a Robolectric shadow.
        return (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(id)).getChildAt(0);
    }

    /**
     * The tests read the last loaded URL, the registered JavaScript interfaces and the installed
     * clients from this shadow rather than from the container.
     */
    static ShadowWebView page(Activity a, int id) {
        return shadowOf(web(a, id));
    }

    static PensionWebViewActivity open(Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the page's first load
        // has already been requested when the activity is returned.
        return Robolectric.buildActivity(PensionWebViewActivity.class, intent).setup().get();
    }

    static Intent nextStarted(Activity a, Class<?> cls) {
        // Drains the activity's queue of started intents, discarding each one for another class,
        // and returns the first whose component names cls, or null once the queue is empty;
        // because entries are consumed, a later call sees only intents started after the one
        // returned.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            // Intents without an explicit component, such as a dial or browser intent, are skipped
            // rather than matched.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    static void idle() {
        // Runs the tasks currently due on the main looper, so work posted by the code under test
        // becomes visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mallTabLoadsTheStartUpMallPathAndMineLinksCarryTheSession() throws Exception {
        LoginBean u = logIn("13808150001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // After the splash screen is set up, the test polls until the application reports a
        // non-empty mall base URL, then uses that value as the prefix for every mall URL checked
        // below.
        waitFor(() -> !MApplication.getInstance().getMallBaseUrl().isEmpty());
        String mall = MApplication.getInstance().getMallBaseUrl();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rbShop).performClick();
        idle();
        // Clicking the shop tab must load exactly the base URL, with nothing appended.
        assertEquals(mall, page(home, R.id.wb_shop).getLastLoadedUrl());
        // the mall page hides and shows the tab bar through the bridge
        JsInterface bridge = (JsInterface) page(home, R.id.wb_shop).getJavascriptInterface(JsInterface.BRIDGE_NAME);
        // Called on the test thread; the bottom bar's visibility is only asserted after idle(),
        // since the change may be posted to the main thread.
        bridge.jsHiddenTabBar();
        idle();
        assertEquals(View.GONE, home.findViewById(R.id.main_bottom_driver).getVisibility());
        bridge.jsDisplayTabBar();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_bottom_driver).getVisibility());
        // a mall link stays in the tab; another site's link goes to the browser
        ShadowWebView shop = page(home, R.id.wb_shop);
        // A URL under the mall prefix, such as mall + "goods/1", must be loaded into the same
        // view; the return value is not asserted for this case.
        shop.getWebViewClient().shouldOverrideUrlLoading(web(home, R.id.wb_shop), mall + "goods/1");
        assertEquals(mall + "goods/1", shop.getLastLoadedUrl());
        String outside = "https://example.org/news";
        // Registers a browser for the outside VIEW intent so that this Robolectric package manager
        // can resolve it to an activity.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(outside)), browser());
        // Clears earlier starts so the next started intent read below is the one caused by this
        // link.
        shadowOf(home).clearNextStartedActivities();
        // The outside link must be claimed (true), leave the last loaded URL at goods/1, and start
        // an intent carrying that address as its data.
        assertTrue(shop.getWebViewClient().shouldOverrideUrlLoading(web(home, R.id.wb_shop), outside));
        assertEquals(mall + "goods/1", shop.getLastLoadedUrl());
        assertEquals(outside, shadowOf(home).getNextStartedActivity().getDataString());

        // the tab's view is made again while the fragment stays: the new view shows the mall
        androidx.fragment.app.Fragment f = shopFragment(home);
        // Detaching and re-attaching with commitNow tears down and recreates the fragment's view
        // synchronously while keeping the same fragment instance.
        home.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        idle();
        // page() looks the id up again, so this reads the newly created WebView rather than the
        // old one.
        assertEquals(mall, page(home, R.id.wb_shop).getLastLoadedUrl());

        home.findViewById(R.id.rb_znsh).performClick();
        idle();
        home.findViewById(R.id.rl_unpay).performClick();
        idle();
        // nextStarted skips any other intents started while switching to the rb_znsh tab and
        // clicking rl_unpay.
        Intent orders = nextStarted(home, PensionWebViewActivity.class);
        assertNotNull(orders);
        assertEquals(1, orders.getIntExtra("type", 0));
        String url = orders.getStringExtra("PENSION_KEY");
        // The order-list URL already has a query (type=CREATED), so the token follows as
        // "&token="; the authenticationId value is not fixed, so only the prefix is checked.
        assertTrue(url, url.startsWith(mall + "order-list?type=CREATED&token=" + u.getToken() + "&authenticationId="));
        // a page without its own query starts the session with '?'
        home.findViewById(R.id.rl_after_sales).performClick();
        idle();
        // This nextStarted call consumes only intents started after the order-list one.
        url = nextStarted(home, PensionWebViewActivity.class).getStringExtra("PENSION_KEY");
        assertTrue(url, url.startsWith(mall + "service?token=" + u.getToken() + "&authenticationId="));
    }

    /** A browser on the phone, for another site's links. */
    private static android.content.pm.ResolveInfo browser() {
        // Only the package and activity name are set, which is enough for the shadow package
        // manager to report the browser as a match.
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "com.android.browser.BrowserActivity";
        return browser;
    }

    private static androidx.fragment.app.Fragment shopFragment(HomeActivity home) {
        // Returns the first ShopFragment the support fragment manager holds, or null when none has
        // been added.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ixrizo.community.home.fragment.ShopFragment) return f;
        }
        return null;
    }

    @Test
    public void rulePagesBannerLinksWithLeDouAndTelLinks() throws Exception {
        LoginBean u = logIn("13808150002");
        // a rule page, type 1 with a title, loads the address as given
        PensionWebViewActivity rules = open(new Intent().putExtra("type", 1).putExtra("title", "积分规则")
                .putExtra("PENSION_KEY", server.getBaseUrl() + "h5/rules"));
        // A type 1 page shows the given title and loads the address with no session parameters
        // appended.
        assertEquals("积分规则", ((TextView) rules.findViewById(R.id.tv_comment_title)).getText().toString());
        assertEquals(server.getBaseUrl() + "h5/rules", page(rules, R.id.wb_pension).getLastLoadedUrl());

        // a banner link with a LeDou reward: the session is appended and the reward dialog shows
        PensionWebViewActivity banner = open(new Intent().putExtra("isAlert", "BANNER")
                .putExtra("PENSION_KEY", server.getBaseUrl() + "h5/banner"));
        // An isAlert BANNER intent without a type gets the token query appended and hides its
        // title bar.
        assertTrue(page(banner, R.id.wb_pension).getLastLoadedUrl().startsWith(server.getBaseUrl() + "h5/banner?token=" + u.getToken()));
        assertEquals(View.GONE, banner.findViewById(R.id.title).getVisibility());
        // The expected text is built from the same string resource formatted with 2, so the check
        // does not depend on the resource's wording; the dialog appears later, hence the polling
        // below.
        String reward = banner.getString(R.string.str_get_ledou, 2);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null
                && reward.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // a tel: link becomes the phone's view intent; a link on the page's own site stays in the page
        android.webkit.WebView w = web(banner, R.id.wb_pension);
        // A tel: URL is claimed and turned into an ACTION_VIEW intent with the same data, unlike
        // jsCall further down, which uses ACTION_DIAL.
        assertTrue(page(banner, R.id.wb_pension).getWebViewClient().shouldOverrideUrlLoading(w, "tel:075586000001"));
        Intent dial = shadowOf(banner).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:075586000001", dial.getDataString());
        page(banner, R.id.wb_pension).getWebViewClient().shouldOverrideUrlLoading(w, server.getBaseUrl() + "h5/next");
        assertEquals(server.getBaseUrl() + "h5/next", page(banner, R.id.wb_pension).getLastLoadedUrl());
        // A same-site link only loads into the view, so no activity may have been started.
        assertNull(shadowOf(banner).getNextStartedActivity());
        // another site's link leaves the page, which keeps the bridge, for the browser
        String outside = "https://example.org/news";
        shadowOf(banner.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(outside)), browser());
        // The return value is not asserted here; only the unchanged last URL and the started
        // browser intent are.
        page(banner, R.id.wb_pension).getWebViewClient().shouldOverrideUrlLoading(w, outside);
        assertEquals(server.getBaseUrl() + "h5/next", page(banner, R.id.wb_pension).getLastLoadedUrl());
        assertEquals(outside, shadowOf(banner).getNextStartedActivity().getDataString());
    }

    @Test
    public void pageFileInputGetsThePickedPhotoOrNothingWhenCancelled() throws Exception {
        PensionWebViewActivity a = open(new Intent().putExtra("type", 1).putExtra("PENSION_KEY", server.getBaseUrl() + "h5/upload"));
        List<Uri[]> handed = new ArrayList<>();
        android.webkit.WebView w = web(a, R.id.wb_pension);
        // handed::add serves as the ValueCallback, so every value the page would receive is
        // appended to the list; null is passed as the FileChooserParams, and true means the
        // activity took the request.
        assertTrue(page(a, R.id.wb_pension).getWebChromeClient().onShowFileChooser(w, handed::add, null));
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The request must be a chooser for result that wraps an ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // receiveResult delivers the picked file's URI back through the activity's
        // onActivityResult.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/Pictures/p1.jpg")));
        // The callback must get an array whose first element is exactly that URI.
        assertEquals("file:///sdcard/Pictures/p1.jpg", handed.get(0)[0].toString());

        page(a, R.id.wb_pension).getWebChromeClient().onShowFileChooser(w, handed::add, null);
        chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        // A cancelled pick with null data must still call the callback, with null, since a WebView
        // given true from onShowFileChooser waits for that call before offering a chooser again.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(2, handed.size());
        assertNull(handed.get(1));
    }

    @Test
    public void bridgeGivesThePageNativeFeaturesAndPayResults() throws Exception {
        LoginBean u = logIn("13808150003");
        PensionWebViewActivity a = open(new Intent().putExtra("type", 1).putExtra("PENSION_KEY", server.getBaseUrl() + "h5/mall"));
        ShadowWebView page = page(a, R.id.wb_pension);
        // Looked up by the literal name LJBridge here, whereas the mall tab test uses
        // JsInterface.BRIDGE_NAME.
        JsInterface bridge = (JsInterface) page.getJavascriptInterface("LJBridge");

        // the page calls the bridge on its own thread: the token goes to the page on the main thread
        Thread tokenThread = new Thread(bridge::jsGetToken, "JavaBridge");
        tokenThread.start();
        tokenThread.join();
        // Until idle() runs the main looper, the page must not yet have loaded updateToken, which
        // shows that the call from the other thread is posted to the main thread rather than
        // loaded from the caller's thread.
        assertFalse(page.getLastLoadedUrl().startsWith("javascript:updateToken"));
        idle();
        assertEquals("javascript:updateToken('" + u.getToken() + "')", page.getLastLoadedUrl());
        // nothing stored yet: the bridge asks the device, whose fix and address reach the page
        bridge.jsGetLocation();
        // With nothing stored the reply arrives asynchronously, so the test polls; the arguments
        // are latitude, longitude, then quoted province, city and district.
        waitFor(() -> "javascript:getPosXy(22.54,113.94,'广东省','深圳市','南山区')".equals(page.getLastLoadedUrl()));
        prefs().edit().putString("LOCATION_LON", "114.05").putString("LOCATION_LAT", "22.54").putString("LOCATION_PROVINCE", "广东省")
                .putString("LOCATION_CITY", "深圳市").putString("LOCATION_AREA", "福田区").commit();
        bridge.jsGetLocation();
        idle();
        // The longitude 114.05 and the district differ from the device fix, which shows that the
        // committed LOCATION_* values were used.
        assertEquals("javascript:getPosXy(22.54,114.05,'广东省','深圳市','福田区')", page.getLastLoadedUrl());
        bridge.jsCall("075586000001");
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // jsCall only opens the dialer with a tel: URI built from the number; it does not place
        // the call.
        assertEquals("tel:075586000001", dial.getDataString());

        // the page calls the bridge on the WebView's own thread: the share board still opens, on the main thread
        Thread bridgeThread = new Thread(() -> bridge.jsShare(server.getBaseUrl() + "h5/goods/1", "好物", "社区商城"), "JavaBridge");
        bridgeThread.start();
        bridgeThread.join();
        // After the join, idle() still has to run before the share board is showing, so the dialog
        // is created on the main thread.
        idle();
        android.app.AlertDialog share = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(share.isShowing());
        // Item 1 of the board's list must be the expected label.
        assertEquals("微信朋友圈", share.getListView().getAdapter().getItem(1).toString());
        share.dismiss();

        // no WeChat on this phone, no Alipay SDK in the build: the page hears the failure
        bridge.jsWeChatPay("{\"appid\":\"x\",\"prepayid\":\"p1\"}");
        idle();
        // The WeChat failure reaches the page as appCallBack(0) and also shows a toast; for Alipay
        // only the toast is checked.
        assertEquals("javascript:appCallBack(0)", page.getLastLoadedUrl());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        bridge.jsAlipay("app_id=x");
        idle();
        assertEquals("支付宝支付不可用", ShadowToast.getTextOfLatestToast());

        // saved login from the page; a login request removes the page's token
        LoginBean other = logIn("13808150004");
        // After logout, the values checked below can only have come from jsSaveUserInfo with the
        // second user's JSON.
        UserManager.sharedInstance().logout(a);
        bridge.jsSaveUserInfo(com.alibaba.fastjson.JSON.toJSONString(other));
        assertEquals(other.getToken(), prefs().getString("Authorization", null));
        assertEquals(other.getUserId(), UserManager.sharedInstance().getCurrentLoginUser(a).getUserId());
        assertTrue(UserManager.sharedInstance().isAutoLogin(a));
        // Text that is not JSON is ignored: the stored token stays the same and no exception
        // reaches the test.
        bridge.jsSaveUserInfo("not json");
        assertEquals(other.getToken(), prefs().getString("Authorization", null));
        bridge.jsViewLogin();
        idle();
        // jsViewLogin makes the page run removeToken(), visible only after idle().
        assertEquals("javascript:removeToken()", page.getLastLoadedUrl());
        bridge.jsBack();
        // jsBack finishes the hosting activity.
        assertTrue(a.isFinishing());
    }

    /** Events posted on the bus, as HomeActivity's forced-logout handling would get them. */
    public static class Events {
        /**
         * Type ids in the order they were posted.
         */
        final List<Integer> ids = new ArrayList<>();

        /**
         * With EventBus's default POSTING thread mode this runs on the posting thread before post
         * returns, so the list is filled as soon as onReceive returns.
         */
        @Subscribe
        public void on(EventNoticeBean e) {
            ids.add(e.getTypeId());
        }
    }

    static Intent push(String action, String extra) {
        // The category is the app's package; extra is the JSON stored under
        // cn.jpush.android.EXTRA, and null leaves that extra out to exercise the missing-extras
        // path.
        Intent i = new Intent(action).addCategory("com.ixrizo.community");
        if (extra != null) i.putExtra("cn.jpush.android.EXTRA", extra);
        return i;
    }

    @Test
    public void pushReceiverRoutesOpenedNotificationsAndBuildsItsOwn() throws Exception {
        LoginBean u = logIn("13808150005");
        Application app = RuntimeEnvironment.getApplication();
        MyReceiver receiver = new MyReceiver();
        // The manifest must register a receiver for NOTIFICATION_OPENED with this category.
        assertFalse(shadowOf(app).getReceiversForIntent(push("cn.jpush.android.intent.NOTIFICATION_OPENED", null)).isEmpty());
        // getServiceInfo throws NameNotFoundException if PushService is not declared.
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, PushService.class), 0));

        receiver.onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":\"3\",\"id\":\"77\"}"));
        Intent i = shadowOf(app).getNextStartedActivity();
        // Type 3 opens OwnerPayDetailActivity with the JSON id passed on as the typeId string.
        assertEquals(OwnerPayDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("77", i.getStringExtra("typeId"));
        receiver.onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":\"10\",\"id\":\"5\"}"));
        i = shadowOf(app).getNextStartedActivity();
        assertEquals(MemberCenterActivity.class.getName(), i.getComponent().getClassName());
        // Type 10 opens the member center with the logged-in user's nick and a fixed time text.
        assertEquals(u.getNick(), i.getStringExtra("nick"));
        assertEquals("暂未开通会员", i.getStringExtra("time"));
        receiver.onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":\"20\",\"url\":\"http://page.example/n1\"}"));
        i = shadowOf(app).getNextStartedActivity();
        assertEquals(PensionWebViewActivity.class.getName(), i.getComponent().getClassName());
        // Type 20 opens a web page at the JSON url.
        assertEquals("http://page.example/n1", i.getStringExtra("PENSION_KEY"));

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            receiver.onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":\"15\"}"));
            // Type 15 starts no activity here; it posts an EventNoticeBean whose type id must be
            // 20481.
            assertEquals(Integer.valueOf(20481), events.ids.get(0));
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this subscriber on
            // the default bus for later tests.
            EventBus.getDefault().unregister(events);
        }
        // an opened notification without extras is dropped
        receiver.onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", null));
        // Nothing may have been started for an opened notification without the extra.
        assertNull(shadowOf(app).getNextStartedActivity());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        receiver.onReceive(app, push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"type\":\"1\",\"id\":\"3\",\"content\":\"工单已受理\"}")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "报修"));
        // A received message makes the receiver post its own notification, on channel MyChannelId,
        // with the JSON content field as its text.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("MyChannelId", n.getChannelId());
        assertEquals("工单已受理", shadowOf(n).getContentText().toString());
        // a second message before the first is tapped: both stay shown, and each tap opens its own message
        receiver.onReceive(app, push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"type\":\"1\",\"id\":\"8\",\"content\":\"工单已派工\"}"));
        // Two notifications mean the second did not replace the first under the same notification
        // id.
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
        for (Notification shown : shadowOf(nm).getAllNotifications()) {
            String id = "工单已派工".equals(shadowOf(shown).getContentText().toString()) ? "\"8\"" : "\"3\"";
            // Each notification's content intent must carry its own extra, with its own id, so the
            // two PendingIntents were not merged into one.
            assertTrue(shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("cn.jpush.android.EXTRA").contains(id));
        }
        // a notification JPush already shows (it has an alert) is not built again
        receiver.onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"1\",\"id\":\"4\"}")
                .putExtra("cn.jpush.android.ALERT", "工单完成"));
        // The count stays at 2: a NOTIFICATION_RECEIVED intent with an ALERT extra must not add
        // another notification.
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
    }
}
