/*
 * Robolectric tests of the "mine" screens, each driven through its views against the test server:
 * settings and the version page with its download, the legal pages, the LeDou reward pop-up,
 * travel orders with refund and deletion, integral lists, the message board and the two treasure
 * chests. Accounts are prepared mostly through direct server calls (logIn, post, linkAlipay,
 * buyMembership), and the screens' results are checked in their views, in dialogs, in started
 * intents and in the server's stored rows. Private fields are read by reflection to know when a
 * screen has processed an answer. Shown dialogs are looked up across all screens with dialogWith,
 * or per screen with dialogOf when a screen behind must show nothing.
 */
package com.ixrizo.community.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrizo.community.R;
import com.ixrizo.community.StandInTestBase;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.login.LoginActivity;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.member_center.activity.MemberCenterActivity;
import com.ixrizo.community.mine.activity.AppVersionActivity;
import com.ixrizo.community.mine.activity.CashAccountListActivity;
import com.ixrizo.community.mine.activity.SettingActivity;
import com.ixrizo.community.mine.activity.TravelOrderDetailActivity;
import com.ixrizo.community.mine.activity.TravelOrderListActivity;
import com.ixrizo.community.mine.activity.TravelRefundDetailActivity;
import com.ixrizo.community.mine.activity.VipRightsActivity;
import com.ixrizo.community.mine.fragment.DocChestFragment;
import com.ixrizo.community.mine.fragment.MineFragment;
import com.ixrizo.community.mine.fragment.MineMsgFragment;
import com.ixrizo.community.mine.fragment.OldChestFragment;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.ixrizo.community.common.bean.EventNoticeBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;


/** Settings, update, legal pages, LeDou pop-up, travel orders, integral, messages, chests. */
public class MineMoreTest extends StandInTestBase {

    private static String text(View root, int id) {
        // The view must exist and be a TextView; a missing id fails with a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Looks through the activity's whole window, including views added at run time.
        return text(a.getWindow().getDecorView(), id);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField only sees fields declared on the runtime class itself, not on its
        // superclasses, and throws when the name is absent.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The newest showing dialog that holds the view, or null. */
    private static Dialog dialogWith(int id) {
        // Walks from the newest shown dialog back, ignoring dismissed ones; null when none holds
        // the view.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    /** The showing dialog of this screen that holds the view, or null. */
    private static Dialog dialogOf(Activity a, int id) {
        // Unlike dialogWith, this only accepts dialogs owned by the given screen, so a screen in
        // front and one paused behind it can be told apart.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c == a && d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** Lays the list out and gives the row view at a position. */
    private static View row(RecyclerView rv, int position) {
        // Robolectric lays nothing out by itself, so the list is measured and laid out at a fixed
        // 1080 by 4000 pixels to create view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // The holder is null for a position that did not fit in the laid-out height, which then
        // fails with a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A small picture file as the picker hands it back. */
    private static Intent picked(String... names) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String n : names) {
            // Each name becomes a file in the cache directory, written with a few fixed bytes.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), n);
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            list.add(m);
        }
        // The media list goes under the picker library's selection extra, the form
        // onActivityResult receives.
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
    }

    private static void linkAlipay(LoginBean u, String phone) throws Exception {
        // A code is sent first because saveWithdrawal takes the server's latest code for the phone
        // as its verificationCode.
        post("v1/common/sendSmsValidCode", null, "telephone", phone);
        // Links an Alipay account made of "pay" plus the phone, with no WeChat account.
        post("v1/my/saveWithdrawal", u.getToken(), "id", u.getUserId(), "alipayAccount", "pay" + phone, "weChatAccount", "", "code", "",
                "telephone", phone, "verificationCode", server.getLastSmsCode(phone));
    }

    /** A paid month of membership (billing is flipped to paid for this purchase only). */
    private static void buyMembership(LoginBean u) throws Exception {
        // The finally block turns billing back to unpaid even when a call fails, so later tests
        // are not left with paid billing.
        server.setBillingPaid(true);
        try {
            // The order is placed first and the upgrade made after it, both for a monthly card.
            post("v1/my/upgradeMemberOrderV2", u.getToken(), "id", u.getUserId(), "membershipPeriod", "MONTHLY_CARD", "payHistoryPaymentTypes", "ALIPAY");
            post("v1/my/upgradeMemberV2", u.getToken(), "id", u.getUserId(), "membershipPeriod", "MONTHLY_CARD");
        } finally {
            server.setBillingPaid(false);
        }
    }

    /** Listens for the reward event as the screens do. */
    public static class Rewards {
        /**
         * Rewards seen, in the order the events arrived.
         */
        final List<Integer> nums = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(EventNoticeBean e) {
            // Only events with this type id are kept; their num is the reward amount checked in
            // the LeDou test.
            if (e.getTypeId() == 20482) nums.add(e.getNum());
        }
    }

    /** The next screen started (the host's permission requests skipped), once it has been. */
    private static Intent nextScreen(Activity a) throws InterruptedException {
        // A one-element array lets the lambda hand its result back.
        Intent[] got = new Intent[1];
        waitFor(() -> {
            // Intents without a component are consumed and passed over, and the first one naming a
            // screen is kept.
            for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
                if (i.getComponent() != null) {
                    got[0] = i;
                    return true;
                }
            }
            return false;
        });
        return got[0];
    }

    private static MineFragment mineTab(HomeActivity home) throws Exception {
        // Clicking the mine tab creates the fragment if needed; the first MineFragment found is
        // returned.
        click(home.findViewById(R.id.rb_znsh));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no mine tab");
    }

    @Test
    public void settingsShowVersionAndWeChatAccountStateAndGateTheAccountItem() throws Exception {
        // logged out: the settings need no account, but the account items send the user to log in
        SettingActivity out = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Signed out, the withdrawal account item still opens, but only to send the user to log
        // in.
        click(out.findViewById(R.id.item_account_for_money));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        String phone = "13816020001";
        LoginBean u = logIn(phone);
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity a = c.get();
        // The bind state view is looked up each poll and must exist before its text is compared.
        waitFor(() -> a.findViewById(R.id.tv_bind_state) != null && "未绑定".equals(text(a, R.id.tv_bind_state)));
        assertEquals("版本2.0.3", text(a, R.id.tv_version_name));
        // A non-null updateStr means the settings have processed the version answer, so the
        // new-version mark below is final.
        waitFor(() -> {
            try { return field(a, "updateStr") != null; } catch (Exception e) { throw new RuntimeException(e); }
        });
        assertEquals(View.GONE, a.findViewById(R.id.img_new).getVisibility());   // the stand-in has no newer version

        // a WeChat withdrawal account linked meanwhile shows as bound when the screen is back in front
        post("v1/common/sendSmsValidCode", null, "telephone", phone);
        // A WeChat withdrawal account is linked through its code with both account fields empty.
        post("v1/my/saveWithdrawal", u.getToken(), "id", u.getUserId(), "alipayAccount", "", "weChatAccount", "", "code", "openid-16",
                "telephone", phone, "verificationCode", server.getLastSmsCode(phone));
        // Resuming reloads the bind state, which now reads bound.
        c.pause().resume();
        waitFor(() -> "已绑定".equals(text(a, R.id.tv_bind_state)));
        click(a.findViewById(R.id.item_account_for_money));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CashAccountListActivity.class.getName(), next.getComponent().getClassName());
        // The account list receives each account's state as "YES" or "NO" extras.
        assertEquals("YES", next.getStringExtra("weChatAccount"));
        assertEquals("NO", next.getStringExtra("alipayAccount"));
    }

    @Test
    public void versionPageOffersTheDownloadOnlyWhenANewerVersionIsPublished() throws Exception {
        // The published version equals the app's own, so the server reports no update.
        server.publishVersion("2.0.3", server.getBaseUrl() + "files/community-2.0.3.apk", false);   // the app's own version
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> {
            try { return field(s, "updateStr") != null; } catch (Exception e) { throw new RuntimeException(e); }
        });
        click(s.findViewById(R.id.ll_app_update));
        Intent open = shadowOf(s).getNextStartedActivity();
        assertEquals(AppVersionActivity.class.getName(), open.getComponent().getClassName());
        // The version answer travels to the version page as the updateStr extra, whose isUpdate is
        // false here.
        assertFalse(JSONObject.parseObject(open.getStringExtra("updateStr")).getBooleanValue("isUpdate"));

        AppVersionActivity same = Robolectric.buildActivity(AppVersionActivity.class, open).setup().get();
        assertEquals("Version 2.0.3", text(same, R.id.tv_version));
        assertEquals(View.GONE, same.findViewById(R.id.img_unread).getVisibility());
        // Clicking the app row only toasts that the app is up to date, with no download dialog.
        click(same.findViewById(R.id.rl_app));
        assertEquals("已经是最新版本了！", ShadowToast.getTextOfLatestToast());
        assertNull(dialogWith(R.id.btn_notice_dialog_confirm));

        // a newer version published as compulsory: settings flag it, no cancel, and the apk goes to DownloadManager
        String apk = server.getBaseUrl() + "files/community-2.1.0.apk";
        // A newer version published as compulsory makes the settings flag it.
        server.publishVersion("2.1.0", apk, true);
        SettingActivity s2 = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> {
            try { return field(s2, "updateStr") != null; } catch (Exception e) { throw new RuntimeException(e); }
        });
        // The published version is restored right after s2 has its answer and before the
        // assertions, so a failing assertion does not leave the newer version for other tests.
        server.publishVersion("2.0.3", "", false);   // the other tests see the app as up to date again
        assertEquals(View.VISIBLE, s2.findViewById(R.id.img_new).getVisibility());
        click(s2.findViewById(R.id.ll_app_update));
        AppVersionActivity a = Robolectric.buildActivity(AppVersionActivity.class, shadowOf(s2).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_unread).getVisibility());
        click(a.findViewById(R.id.rl_app));
        Dialog d = dialogWith(R.id.btn_notice_dialog_confirm);
        assertNotNull(d);
        // A compulsory update hides the cancel button, so only confirming is possible.
        assertEquals(View.GONE, d.findViewById(R.id.btn_notice_dialog_cancel).getVisibility());
        click(d.findViewById(R.id.btn_notice_dialog_confirm));
        assertFalse(d.isShowing());
        org.robolectric.shadows.ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one download is queued.
        assertEquals(1, dm.getRequestCount());
        DownloadManager.Request r = null;
        // The request's id is not returned to the test, so ids 0 to 4 are tried until one holds a
        // request.
        for (long id = 0; r == null && id < 5; id++) r = dm.getRequest(id);
        assertEquals(apk, shadowOf(r).getUri().toString());
        // The download goes to the published apk address and to a destination ending in the app's
        // name.
        assertTrue(shadowOf(r).getDestination().toString().endsWith("/" + a.getString(R.string.app_name)));
    }

    @Test
    public void legalPagesOpenTheAgreementAddressesStoredAtStart() throws Exception {
        // Launching Home stores the agreement addresses; the qualification key being non-empty
        // shows they have arrived.
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> !prefs().getString(ConstUrl.QUALIFICATION, "").isEmpty());
        AppVersionActivity a = Robolectric.buildActivity(AppVersionActivity.class).setup().get();
        // items, titles and keys are parallel arrays: item i opens the web page titled titles[i]
        // at an address ending in keys[i].
        int[] items = {R.id.item_user_agreement, R.id.item_privacy_policy, R.id.item_company, R.id.item_qualification, R.id.item_exceptions};
        String[] titles = {"用户协议", "隐私政策", "企业介绍", "平台资质", "免责条款"};
        String[] keys = {"oneLoginUserUrl", "oneLoginPrivacyUrl", "enterpriseIntroductionUrl", "platformQualificationUrl", "onlineHealthcareUrl"};
        for (int i = 0; i < items.length; i++) {
            click(a.findViewById(items[i]));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(PensionWebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("title"));
            assertEquals(1, next.getIntExtra("type", 0));
            String url = next.getStringExtra(ConstUrl.getIntance().PENSION_KEY);
            // The address is built on the base URL with "serverUserApp/" removed and ends with
            // "agreement/" plus the key.
            assertTrue(url, url.startsWith(server.getBaseUrl().replace("serverUserApp/", "")) && url.endsWith("agreement/" + keys[i]));
        }
    }

    @Test
    public void ledouRewardPopsUpOnTheScreenInFrontOnceADay() throws Exception {
        LoginBean u = logIn("13816020002");
        // a screen behind the one in front does not show the pop-up
        ActivityController<SettingActivity> behind = Robolectric.buildActivity(SettingActivity.class).setup();
        behind.pause();
        // The isAlert value "COMMUNITY_LOOK" is what makes opening this banner earn LeDou.
        Intent banner = new Intent(RuntimeEnvironment.getApplication(), PensionWebViewActivity.class).putExtra("type", 1)
                .putExtra(ConstUrl.getIntance().PENSION_KEY, server.getBaseUrl() + "h5/banner").putExtra("title", "社区活动")
                .putExtra("isAlert", "COMMUNITY_LOOK");
        PensionWebViewActivity web = Robolectric.buildActivity(PensionWebViewActivity.class, banner).setup().get();
        // The reward pop-up must appear on the web page in front, reporting two LeDou, and not on
        // the paused settings.
        waitFor(() -> dialogOf(web, R.id.img_close) != null);
        Dialog d = dialogOf(web, R.id.img_close);
        assertEquals("查看成功", text(d.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("恭喜获得2乐豆", text(d.getWindow().getDecorView(), R.id.tv_content));
        assertNull(dialogOf(behind.get(), R.id.img_close));
        // The server's total matches the two LeDou shown.
        assertEquals(2, ((JSONObject) post("v1/my/home", u.getToken(), "id", u.getUserId())).getIntValue("totalLegume"));
        click(d.findViewById(R.id.img_close));
        assertFalse(d.isShowing());

        // the same banner again today earns nothing, and a zero reward shows no pop-up
        Rewards seen = new Rewards();
        Activity[] again = new Activity[1];
        EventBus.getDefault().register(seen);
        try {
            again[0] = Robolectric.buildActivity(PensionWebViewActivity.class, banner).setup().get();
            waitFor(() -> !seen.nums.isEmpty());
        } finally {
            EventBus.getDefault().unregister(seen);
        }
        // On a second viewing the same day the reward event carries 0, no pop-up is shown, and the
        // total stays at 2.
        assertEquals(0, (int) seen.nums.get(0));
        assertNull(dialogOf(again[0], R.id.img_close));
        assertEquals(2, ((JSONObject) post("v1/my/home", u.getToken(), "id", u.getUserId())).getIntValue("totalLegume"));
    }

    @Test
    public void travelOrdersShowTicketAndRefundProgressAndDelete() throws Exception {
        String phone = "13816020003";
        LoginBean u = logIn(phone);
        // The user is tied to the first community and the server approves exactly one
        // authentication.
        JSONArray communities = ((JSONObject) post("v1/my/queryCommList", u.getToken(), "type", "COMMUNITY")).getJSONArray("list");
        post("v1/my/saveUserInfo", u.getToken(), "userId", u.getUserId(), "communityId", communities.getJSONObject(0).getString("id"),
                "name", "游客", "authType", "COMMUNITY");
        assertEquals(1, server.approveAuthentication(phone));
        // Logging in again gives a user that carries the approved authentication, whose id is used
        // when orders are listed.
        u = logIn(phone);

        TravelOrderListActivity list = Robolectric.buildActivity(TravelOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Two orders are listed; row 1 is the refunded one.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View refunded = row(rv, 1);
        assertEquals("黄山两日游", text(refunded, R.id.tv_name));
        assertEquals("总价：680.00元", text(refunded, R.id.tv2));
        // the operator's phone opens the dialer through a confirm dialog
        click(refunded.findViewById(R.id.tv_phone));
        Dialog call = dialogWith(R.id.btn_notice_dialog_confirm);
        assertEquals("0755-86000031", text(call.getWindow().getDecorView(), R.id.tv_notice_dialog_content));
        click(call.findViewById(R.id.btn_notice_dialog_confirm));
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-86000031", dial.getDataString());
        // Clicking the row opens the order detail with the order id as the "id" extra.
        click(refunded);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(TravelOrderDetailActivity.class.getName(), open.getComponent().getClassName());

        TravelOrderDetailActivity detail = Robolectric.buildActivity(TravelOrderDetailActivity.class, open).setup().get();
        // The detail shows the refunded state, amount, ticket code and refund progress once the
        // server has answered.
        waitFor(() -> "已退款".equals(text(detail, R.id.tv_status)));
        assertEquals("¥680.00", text(detail, R.id.tv_money));
        assertTrue(text(detail, R.id.tv_ticket_code).startsWith("入园凭证码：T"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_refund).getVisibility());
        assertEquals("退款进度：行程变更", text(detail, R.id.tv_refund_status));
        String id = open.getStringExtra("id");
        // Copying puts the order id on the clipboard and shows a toast.
        click(detail.findViewById(R.id.tv_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(id, ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // The refund row opens the refund detail with the refund state and amount.
        click(detail.findViewById(R.id.rl_refund));
        Intent refundIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TravelRefundDetailActivity.class.getName(), refundIntent.getComponent().getClassName());
        TravelRefundDetailActivity refund = Robolectric.buildActivity(TravelRefundDetailActivity.class, refundIntent).setup().get();
        waitFor(() -> "行程变更".equals(text(refund, R.id.tv_state)));
        assertEquals("退款行程变更", text(refund, R.id.tv_state_name));
        assertEquals("¥680.00  退款金额：680.00元", text(refund, R.id.tv_num));
        assertFalse(refund.isFinishing());

        // Deleting finishes the detail with a toast, and the server then lists only the other
        // order.
        click(detail.findViewById(R.id.tv_delete));
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        JSONArray left = ((JSONObject) post("v1/travel/queryTravelOrder", u.getToken(), "authenticationId", u.getAuthenticationId(),
                "pageIndex", "1", "pageSize", "20")).getJSONArray("list");
        assertEquals(1, left.size());
        assertEquals("桂林山水三日游", left.getJSONObject(0).getString("title"));

        // the deleted order can no longer be opened; a detail or refund screen started without an id asks nothing
        TravelOrderDetailActivity gone = Robolectric.buildActivity(TravelOrderDetailActivity.class, open).setup().get();
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(gone.findViewById(R.id.tv_delete));
        assertFalse(gone.isFinishing());
        // Detail and refund screens started without an id each show their own error toast at once.
        Robolectric.buildActivity(TravelOrderDetailActivity.class).setup();
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(TravelRefundDetailActivity.class).setup();
        assertEquals("暂无订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void integralListOpensTheDetailOfAType() throws Exception {
        logIn("13816020004");
        MeTimeActivity a = Robolectric.buildActivity(MeTimeActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_comment_our);
        // Five integral types are listed; the first is the property one, at zero points.
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        View first = row(rv, 0);
        assertEquals("物业积分", text(first, R.id.tv_good_name));
        assertEquals("0 分", text(first, R.id.tv_hour));
        // Clicking it opens the detail with "PROPERTY" as the "INTERAL_TYPE" extra, and the detail
        // shows that type's title.
        click(first);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MeTimeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PROPERTY", next.getStringExtra("INTERAL_TYPE"));
        MeTimeDetailActivity d = Robolectric.buildActivity(MeTimeDetailActivity.class, next).setup().get();
        assertEquals("物业积分", text(d, R.id.tv_detail_title));
        assertEquals("我的积分明细", text(d, R.id.tv_comment_title));
    }

    @Test
    public void messageBoardListsMyMessagesAndOpensTheReply() throws Exception {
        LoginBean u = logIn("13816020005");
        // A message saved directly on the server is the one entry the board must list.
        post("v1/complaint/save", u.getToken(), "title", "电梯噪音", "content", "3栋电梯夜里响");
        MineMsgActivity a = Robolectric.buildActivity(MineMsgActivity.class).setup().get();
        assertEquals("留言记录", text(a, R.id.tv_comment_title));
        MineMsgFragment tab = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineMsgFragment) tab = (MineMsgFragment) f;
        }
        assertNotNull(tab);
        RecyclerView rv = tab.getView().findViewById(R.id.rv);
        // The list lives in the MineMsgFragment held by the activity and shows the message as not
        // yet answered.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View first = row(rv, 0);
        assertEquals("电梯噪音", text(first, R.id.tv_title));
        assertEquals("未回复", text(first, R.id.tv_state));
        // The detail opens from the row, shows the question and tells that no reply has come.
        click(first);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MineMsgDetailActivity.class.getName(), next.getComponent().getClassName());
        MineMsgDetailActivity d = Robolectric.buildActivity(MineMsgDetailActivity.class, next).setup().get();
        waitFor(() -> "3栋电梯夜里响".equals(text(d, R.id.tv_question)));
        assertEquals("未回复详情页", text(d, R.id.tv_comment_title));
        assertEquals("您还没收到任何回复哦！", text(d, R.id.tv_state));
    }

    @Test
    public void treasureChestTipsNonMembersAndMembersWithoutAccountThenSavesTheElder() throws Exception {
        String phone = "13816020006";
        logIn(phone);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MineFragment mine = mineTab(home);
        // Without membership the VIP rights button only offers, in a dialog, to open the member
        // centre.
        waitFor(() -> "暂未开通会员".equals(text(mine.getView(), R.id.tv_vip_time)));
        click(mine.getView().findViewById(R.id.tv_vip_rights));
        Dialog tip = dialogWith(R.id.btn_open);
        assertEquals("开通管家", text(tip.getWindow().getDecorView(), R.id.btn_open));
        click(tip.findViewById(R.id.btn_open));
        // nextScreen passes over permission requests started by Home and returns the member centre
        // intent.
        assertEquals(MemberCenterActivity.class.getName(), nextScreen(home).getComponent().getClassName());

        // a member without a withdrawal account is sent to link one
        LoginBean u = logIn(phone);
        buyMembership(u);
        HomeActivity home2 = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MineFragment mine2 = mineTab(home2);
        waitFor(() -> !"暂未开通会员".equals(text(mine2.getView(), R.id.tv_vip_time)) && !text(mine2.getView(), R.id.tv_vip_time).isEmpty());
        // A member without a withdrawal account is told to link one, and the dialog opens the
        // account list.
        click(mine2.getView().findViewById(R.id.tv_vip_rights));
        waitFor(() -> dialogWith(R.id.btn_open) != null);
        Dialog link = dialogWith(R.id.btn_open);
        assertEquals("暂无提现账号，请先去关联提现账号", text(link.getWindow().getDecorView(), R.id.tv_content));
        click(link.findViewById(R.id.btn_open));
        assertEquals(CashAccountListActivity.class.getName(), nextScreen(home2).getComponent().getClassName());

        // with an account the chest opens and saves the elder's record with both photos
        linkAlipay(u, phone);
        click(mine2.getView().findViewById(R.id.tv_vip_rights));
        Intent open = nextScreen(home2);
        assertEquals(VipRightsActivity.class.getName(), open.getComponent().getClassName());
        VipRightsActivity rights = Robolectric.buildActivity(VipRightsActivity.class, open).setup().get();
        OldChestFragment old = null;
        for (Fragment f : rights.getSupportFragmentManager().getFragments()) {
            if (f instanceof OldChestFragment) old = (OldChestFragment) f;
        }
        View form = old.getView();
        // The form is filled from the profile first: the name defaults to the phone, and the
        // integral reads 0.
        waitFor(() -> phone.equals(((CommonEditTextItem) form.findViewById(R.id.item_name)).editText.getText().toString()));
        waitFor(() -> "累计积分：0".equals(text(form, R.id.tv_integral)));
        // Setting isGender to false treats the profile as having no saved gender.
        old.isGender = false;                                          // as a profile without a saved gender
        assertFalse(form.findViewById(R.id.tv_save).isEnabled());     // no photos yet
        ((CommonEditTextItem) form.findViewById(R.id.item_name)).editText.setText("张奶奶");
        ((CommonEditTextItem) form.findViewById(R.id.item_age)).editText.setText("78");
        click(form.findViewById(R.id.rb_female));
        // Each photo result follows a click on its image, img1 then img2; the save button enables
        // only after both are given.
        click(form.findViewById(R.id.img1));
        old.onActivityResult(188, Activity.RESULT_OK, picked("front16.png"));
        assertFalse(form.findViewById(R.id.tv_save).isEnabled());     // one photo only
        click(form.findViewById(R.id.img2));
        old.onActivityResult(188, Activity.RESULT_OK, picked("back16.png"));
        assertTrue(form.findViewById(R.id.tv_save).isEnabled());
        click(form.findViewById(R.id.tv_save));
        // The save succeeds when a dialog shows the old-chest message.
        waitFor(() -> dialogWith(R.id.btn_open) != null && rights.getString(R.string.str_old_chest)
                .equals(text(dialogWith(R.id.btn_open).getWindow().getDecorView(), R.id.tv_content)));
        // reopened, the chest shows the saved elder with both photos
        VipRightsActivity reopened = Robolectric.buildActivity(VipRightsActivity.class, open).setup().get();
        View again = null;
        for (Fragment f : reopened.getSupportFragmentManager().getFragments()) {
            if (f instanceof OldChestFragment) again = f.getView();
        }
        View saved = again;
        waitFor(() -> "张奶奶".equals(((CommonEditTextItem) saved.findViewById(R.id.item_name)).editText.getText().toString()));
        assertEquals("78", ((CommonEditTextItem) saved.findViewById(R.id.item_age)).editText.getText().toString());
        assertTrue(((android.widget.RadioButton) saved.findViewById(R.id.rb_female)).isChecked());
        assertTrue(saved.findViewById(R.id.tv_save).isEnabled());
    }

    @Test
    public void medicalReimbursementNeedsEveryFieldAndSavesTheClaim() throws Exception {
        String phone = "13816020007";
        LoginBean u = logIn(phone);
        buyMembership(u);
        linkAlipay(u, phone);
        // The user is a paid member with a linked Alipay account, so the rights screen opens
        // straight to the chests.
        VipRightsActivity rights = Robolectric.buildActivity(VipRightsActivity.class).setup().get();
        DocChestFragment doc = null;
        for (Fragment f : rights.getSupportFragmentManager().getFragments()) {
            if (f instanceof DocChestFragment) doc = (DocChestFragment) f;
        }
        View form = doc.getView();
        waitFor(() -> "累计积分：0".equals(text(form, R.id.tv_integral)));
        ((CommonItem) form.findViewById(R.id.item_time)).rightText.setText("2026-12-01");
        // fields and values are parallel arrays: each value is typed into the field at the same
        // index.
        int[] fields = {R.id.ed_name, R.id.ed_disease, R.id.ed_money, R.id.ed_hospital, R.id.ed_phone};
        String[] values = {"张爷爷", "肺炎", "1200", "市人民医院", "13816020007"};
        for (int i = 0; i < fields.length; i++) {
            ((CommonEditTextItem) form.findViewById(fields[i])).editText.setText(values[i]);
        }
        // The save button stays disabled while any part is missing: first the bill photos, then a
        // blank amount, then the type.
        assertFalse(form.findViewById(R.id.tv_save).isEnabled());      // no bill photo yet
        ((CommonEditTextItem) form.findViewById(R.id.ed_money)).editText.setText("  ");
        doc.onActivityResult(188, Activity.RESULT_OK, picked("bill16a.png", "bill16b.png"));
        assertFalse(form.findViewById(R.id.tv_save).isEnabled());      // blank amount
        ((CommonEditTextItem) form.findViewById(R.id.ed_money)).editText.setText("1200");
        assertFalse(form.findViewById(R.id.tv_save).isEnabled());      // no type yet
        click(form.findViewById(R.id.item_type));
        // The type picker is the newest dialog; its first "确定" button accepts the type first
        // shown, "急诊".
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> ok = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(ok.get(0));
        assertEquals("急诊", ((CommonItem) form.findViewById(R.id.item_type)).rightText.getText().toString());
        assertTrue(form.findViewById(R.id.tv_save).isEnabled());
        click(form.findViewById(R.id.tv_save));
        waitFor(() -> dialogWith(R.id.btn_open) != null && rights.getString(R.string.str_doc_chest)
                .equals(text(dialogWith(R.id.btn_open).getWindow().getDecorView(), R.id.tv_content)));
        // The server stores one claim for the user, with the type sent as "EMERGENCY_TREATMENT"
        // and both bill photos.
        List<JSONObject> claims = server.getRows("reimbursements", u.getUserId());
        assertEquals(1, claims.size());
        JSONObject c = claims.get(0);
        assertEquals("EMERGENCY_TREATMENT", c.getString("type"));
        assertEquals("2026-12-01", c.getString("dateTime"));
        assertEquals("肺炎", c.getString("disease"));
        assertEquals("市人民医院", c.getString("hospital"));
        assertEquals("1200", c.getString("money"));
        assertEquals(2, c.getJSONArray("files").size());
    }
}
