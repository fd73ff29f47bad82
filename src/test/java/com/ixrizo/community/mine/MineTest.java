/*
 * Robolectric tests drive the account tab and the screens it opens, then read back through post
 * what the server now holds, so each test checks both the UI and the stored result. Most tests log
 * a user in by phone number, build one activity, wait for its request-backed views to fill, and
 * click through it. Earnings, LeDou and withdrawal tests start from the 10.0 rebate that
 * earnRebate produces by making a second user pay for a membership with the first user's invite
 * code. Started intents and activity results are passed between screens by hand through shadowOf,
 * since Robolectric does not launch the next activity itself. Each test uses its own phone
 * numbers.
 */
package com.ixrizo.community.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.ixrizo.community.R;
import com.ixrizo.community.StandInTestBase;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.login.LoginActivity;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.mine.activity.BusinessCooperationActivity;
import com.ixrizo.community.mine.activity.CashAccountBindActivity;
import com.ixrizo.community.mine.activity.CashAccountListActivity;
import com.ixrizo.community.mine.activity.InviteCodeActivity;
import com.ixrizo.community.mine.activity.InviteOthersActivity;
import com.ixrizo.community.mine.activity.MonthSelectActivity;
import com.ixrizo.community.mine.activity.PersonInfoActivity;
import com.ixrizo.community.mine.activity.RecordListActivity;
import com.ixrizo.community.mine.activity.SignActivity;
import com.ixrizo.community.mine.activity.WithDrawActivity;
import com.ixrizo.community.mine.fragment.MineFragment;
import com.ixrizo.community.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The mine tab, profile, records, withdrawal, accounts, sign-in, invites, business cooperation. */
public class MineTest extends StandInTestBase {

    // ---- helpers ----

    private static String text(Activity a, int id) {
        // Casts to TextView, so it also reads Button and EditText views. It throws if the id is
        // missing from the activity's layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Writes into the inner editText of a CommonEditTextItem, which is the form row type these
     * screens use. The result is the same as the user typing the value.
     */
    private static void type(Activity a, int itemId, String value) {
        ((CommonEditTextItem) a.findViewById(itemId)).editText.setText(value);
    }

    /**
     * Looks the view up in the most recently shown dialog only. Call it right after the click that
     * opened the dialog, or an older dialog's view may be returned.
     */
    private static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Answers the picture chooser the screen has just asked for with a small real file. */
    private static void answerChooser(Activity a, String name) throws Exception {
        // The click that asked for a picture must already have started an intent. Otherwise the
        // assert fails here and not later inside receiveResult.
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertNotNull(asked);
        // The file goes in the application cache directory, so the screen can read it back through
        // the file Uri it receives.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only a few bytes are written. The screens under test only need a non-empty readable
            // file to upload.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        // Hands the chooser result back as a successful pick, with the file Uri as the intent
        // data.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Runs the main-looper work that the result posts, so the chosen picture is in place
        // before the caller clicks on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the user's own invite code from the settings details. Other users enter this code to
     * name this user as their inviter.
     */
    private static String inviteCodeOf(LoginBean u) throws Exception {
        return ((JSONObject) post("v1/my/getSettingDetails", u.getToken(), "id", u.getUserId())).getString("inviteCode");
    }

    /** The invitee enters the inviter's code and buys a membership: the inviter earns a 10.00 rebate. */
    private static void earnRebate(LoginBean inviter, String inviteePhone) throws Exception {
        // The code is read while the inviter's session is current. logIn(inviteePhone) on the next
        // line replaces that session, so callers log the inviter in again afterwards.
        String code = inviteCodeOf(inviter);
        LoginBean invitee = logIn(inviteePhone);
        // Links the invitee to the inviter before the purchase, so the purchase is counted toward
        // this inviter.
        post("v1/my/saveOthersCode", invitee.getToken(), "id", invitee.getUserId(), "othersCode", code);
        server.setBillingPaid(true);                  // the invitee's membership payment goes through
        try {
            // Both calls run in order: first the order is created, then the membership upgrade is
            // applied. Together they are what earns the inviter the rebate.
            post("v1/my/upgradeMemberOrderV2", invitee.getToken(), "id", invitee.getUserId(), "membershipPeriod", "MONTHLY_CARD",
                    "payHistoryPaymentTypes", "ALIPAY");
            post("v1/my/upgradeMemberV2", invitee.getToken(), "id", invitee.getUserId(), "membershipPeriod", "MONTHLY_CARD");
        } finally {
            // Switched off in finally, so a failed call cannot leave paid billing on for later
            // tests.
            server.setBillingPaid(false);
        }
    }

    /**
     * Returns the profit summary. Tests read the "available" amount and "accountList" from it.
     */
    private static JSONObject profit(LoginBean u) throws Exception {
        return (JSONObject) post("v1/my/getProfit", u.getToken(), "userId", u.getUserId());
    }

    /**
     * Reads a private field through reflection, on the object's exact class only; inherited fields
     * are not found. It is used to check state the screens keep internally, such as a share URL or
     * a loaded type list.
     */
    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void mineTabShowsTheAccountSummaryAndOpensTheRecords() throws Exception {
        // 13814010001 is the inviter. Its nickname shown below is "用户0001", built from the last
        // four digits of the phone number.
        LoginBean inviter = logIn("13814010001");
        earnRebate(inviter, "13814010002");          // +10 LeDou for the invite, 10.00 earnings
        // Logging in again makes the inviter's session current once more, after earnRebate left
        // the invitee logged in.
        inviter = logIn("13814010001");
        // Worked total: 10 LeDou from the invite plus 5 from today's sign-in gives the 15 asserted
        // below.
        post("v1/signIn/sign", inviter.getToken(), "userId", inviter.getUserId());   // +5 LeDou

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selects the tab button that shows MineFragment.
        click(home.findViewById(R.id.rb_znsh));
        MineFragment mine = null;
        // The loop keeps the last MineFragment found among the fragment manager's fragments. The
        // test then relies on one being present.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        View tab = mine.getView();
        TextView earn = tab.findViewById(R.id.tv_earn_money);
        // Waits on the earnings label because it fills only after the account request returns. The
        // other labels are read once it has.
        waitFor(() -> "￥10.0".contentEquals(earn.getText()));
        assertEquals("15", ((TextView) tab.findViewById(R.id.tv_ledou_num)).getText().toString());
        assertEquals("0", ((TextView) tab.findViewById(R.id.tv_integral_num)).getText().toString());
        assertEquals("0", ((TextView) tab.findViewById(R.id.tv_coupon_num)).getText().toString());
        assertEquals("用户0001", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("未认证", ((TextView) tab.findViewById(R.id.tv_id_state)).getText().toString());
        assertEquals("暂未开通会员", ((TextView) tab.findViewById(R.id.tv_vip_time)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_unpay_unread).getVisibility());

        // The array index doubles as the expected "type" extra: 0 for LeDou, 1 for integral, 2 for
        // earnings. RecordListActivity is started with that number.
        int[] items = {R.id.ll_ledou, R.id.ll_integral, R.id.ll_earn};
        for (int type = 0; type < 3; type++) {
            click(tab.findViewById(items[type]));
            // Each click started exactly one intent. getNextStartedActivity removes it from the
            // queue, so the next loop pass sees the next intent.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(RecordListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(type, next.getIntExtra("type", -1));
        }
        click(tab.findViewById(R.id.img_avatar));
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(tab.findViewById(R.id.img_sign));
        assertEquals(SignActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(tab.findViewById(R.id.tv_invite_rebate));
        assertEquals(InviteOthersActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(tab.findViewById(R.id.tv_business_cooperation));
        assertEquals(BusinessCooperationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestMineTabShowsPlaceholdersAndSendsToLogin() throws Exception {
        // No logIn call here, so the tab is built for a guest.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rb_znsh));
        View tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) tab = f.getView();
        }
        // A guest sees placeholder labels, and the verification state is hidden, not empty.
        assertEquals("未登录", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("--", ((TextView) tab.findViewById(R.id.tv_ledou_num)).getText().toString());
        assertEquals("--", ((TextView) tab.findViewById(R.id.tv_earn_money)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_id_state).getVisibility());
        // Drains intents that were started while the home screen was built. After this, each
        // getNextStartedActivity below returns the intent from the click just made.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        // Each of these three entries must send a guest to LoginActivity rather than to its own
        // screen.
        int[] needLogin = {R.id.ll_earn, R.id.img_sign, R.id.tv_business_cooperation};
        for (int id : needLogin) {
            click(tab.findViewById(id));
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void profileEditSavesNameGenderRegionAndAvatar() throws Exception {
        LoginBean u = logIn("13814010101");
        // The current avatar URL is kept so the test can later prove the upload replaced it.
        String oldHead = ((JSONObject) post("v1/my/getUserInfo", u.getToken(), "id", u.getUserId())).getString("headUrl");
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        EditText name = a.findViewById(R.id.ed_name);
        // The name field fills asynchronously from the user info request, so the test waits on it
        // before editing.
        waitFor(() -> "用户0101".contentEquals(name.getText()));
        assertEquals("13814010101", ((CommonItem) a.findViewById(R.id.ed_phone)).rightText.getText().toString());
        assertEquals("未认证", text(a, R.id.tv_id_state));
        // The phone row and verification state are shown, but the ID block stays hidden while the
        // user is unverified.
        assertEquals(View.GONE, a.findViewById(R.id.ll_id).getVisibility());   // verification details only when verified

        name.setText("老王");
        // Picking female is saved as "WOMAN" on the server, as asserted after saving.
        click(a.findViewById(R.id.rb_female));
        click(a.findViewById(R.id.tv_region));                        // the bundled area JSON: 北京市 / 北京市 / 全境
        // The finish button of the region dialog takes the wheels' first entries. The region label
        // then shows only the province, "北京市".
        click(inDialog(R.id.tv_finish));
        assertEquals("北京市", text(a, R.id.tv_region));
        click(a.findViewById(R.id.tv_birth));                         // the date picker opens on today
        // The birth picker's confirm button has no id, so it is found by its text in the dialog's
        // decor view.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The expected date is formatted the same way, so the check holds on whatever day the test
        // runs.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, text(a, R.id.tv_birth));
        // The avatar click opens a picture chooser. answerChooser answers it with avatar.png.
        click(a.findViewById(R.id.img_avatar));
        answerChooser(a, "avatar.png");
        click(a.findViewById(R.id.tv_save));
        // Saving uploads the avatar and the profile, then closes the screen. The toast is read
        // only after the activity is finishing.
        waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JSONObject info = (JSONObject) post("v1/my/getUserInfo", u.getToken(), "id", u.getUserId());
        assertEquals("老王", info.getString("nick"));
        assertEquals("WOMAN", info.getString("sex"));
        assertEquals("北京市", info.getString("userCity"));
        assertEquals(today, info.getString("birthday"));
        // Only inequality is checked, since the new URL comes from the server's upload.
        assertNotEquals(oldHead, info.getString("headUrl"));

        // after moving to a community in another city, saving without re-picking the region keeps the user's city
        String community = ((JSONObject) post("v1/my/queryCommList", null, "type", "COMMUNITY")).getJSONArray("list").getJSONObject(0).getString("id");
        // The user is moved to the first community the server lists. Its city is taken to differ
        // from the one saved above, per the comment just above.
        post("v1/community/saveUser", u.getToken(), "id", u.getUserId(), "communityId", community);
        // A fresh screen reloads the saved profile. It must show the stored gender and region, not
        // values derived from the new community.
        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        waitFor(() -> "老王".contentEquals(((EditText) again.findViewById(R.id.ed_name)).getText()));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_female)).isChecked());
        assertEquals("北京市", text(again, R.id.tv_region));
        click(again.findViewById(R.id.tv_save));
        waitFor(again::isFinishing);
        // Saving again without touching the region must leave userCity as it was saved earlier.
        assertEquals("北京市", ((JSONObject) post("v1/my/getUserInfo", u.getToken(), "id", u.getUserId())).getString("userCity"));
    }

    @Test
    public void ledouRecordsByMonthAndEarningsLeadToWithdrawal() throws Exception {
        LoginBean u = logIn("13814010201");
        // One sign-in makes exactly one LeDou row, worth 5.
        post("v1/signIn/sign", u.getToken(), "userId", u.getUserId());
        // Type 0 is the LeDou record list.
        RecordListActivity a = Robolectric.buildActivity(RecordListActivity.class, new Intent().putExtra("type", 0)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("乐豆记录", text(a, R.id.tv_comment_title));
        // tv_total is the overall LeDou balance and tv_gain is what was gained in the shown month.
        // Both are 5.0 here, because the only gain is this month's sign-in.
        assertEquals("5.0", text(a, R.id.tv_total));
        assertEquals("5.0", text(a, R.id.tv_gain));
        // The record list starts on the current month, formatted yyyy-MM in the default locale,
        // the same way as here.
        String thisMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
        assertEquals(thisMonth, text(a, R.id.tv_date));

        // the month picker: turn the year wheel back one year and confirm
        click(a.findViewById(R.id.tv_date));
        // Clicking the date starts MonthSelectActivity for a result and passes the shown month as
        // "date".
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(thisMonth, ask.getStringExtra("date"));
        // The picker is built from the very intent the record list sent, so it opens on the same
        // month.
        MonthSelectActivity pick = Robolectric.buildActivity(MonthSelectActivity.class, ask).setup().get();
        WheelView year = pick.findViewById(R.id.wv_year);
        int was = year.getCurrentItem();
        year.setCurrentItem(was - 1);
        // The registered value-change listener is called directly with the old and new index, so
        // the picker's month label updates just as it would after a scroll.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, was, was - 1);
        // substring(4) keeps "-MM". If this year is Y, the expected label is (Y-1) followed by the
        // same month.
        String lastYear = (Calendar.getInstance().get(Calendar.YEAR) - 1) + thisMonth.substring(4);
        assertEquals(lastYear, text(pick, R.id.tv_month));
        // The title bar's right button confirms the pick, sets the result, and finishes the
        // picker.
        click(pick.findViewById(R.id.tv_common_right));
        assertTrue(pick.isFinishing());
        // The picker's result code and data are handed back to the record list, as the platform
        // would do.
        shadowOf(a).receiveResult(ask, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // A year back there are no records, so the list empties. The overall total stays at 5.0
        // while that month's gain is 0.0.
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(lastYear, text(a, R.id.tv_date));
        assertEquals("5.0", text(a, R.id.tv_total));
        assertEquals("0.0", text(a, R.id.tv_gain));

        // integral records show the spent count; earnings show the balance and the withdraw button
        RecordListActivity integral = Robolectric.buildActivity(RecordListActivity.class, new Intent().putExtra("type", 1)).setup().get();
        // Type 1 is the integral list. It shows a spent amount, waited on because it fills from a
        // request.
        waitFor(() -> "0.0".contentEquals(((TextView) integral.findViewById(R.id.tv_expend)).getText()));
        assertEquals("积分记录", text(integral, R.id.tv_comment_title));
        // Only the earnings list offers the withdraw button.
        assertEquals(View.GONE, integral.findViewById(R.id.btn_commit).getVisibility());

        earnRebate(u, "13814010202");
        // Logging the inviter in again is needed after earnRebate. The returned bean is not used
        // because the screen reads the current session.
        logIn("13814010201");
        RecordListActivity earn = Robolectric.buildActivity(RecordListActivity.class, new Intent().putExtra("type", 2)).setup().get();
        RecyclerView rows = earn.findViewById(R.id.rv);
        // One row: the 10.0 rebate from the invitee's monthly membership.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("推荐收益记录", text(earn, R.id.tv_comment_title));
        assertEquals("10.0", text(earn, R.id.tv_total));
        assertEquals("10.0", text(earn, R.id.tv_gain));
        click(earn.findViewById(R.id.btn_commit));
        assertEquals(WithDrawActivity.class.getName(), shadowOf(earn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawIsCheckedAgainstTheAvailableAmount() throws Exception {
        LoginBean u = logIn("13814010301");
        earnRebate(u, "13814010302");
        u = logIn("13814010301");
        // An SMS code is requested first. saveWithdrawal then binds the Alipay account with the
        // code the server recorded for that phone.
        post("v1/common/sendSmsValidCode", null, "telephone", "13814010301");
        post("v1/my/saveWithdrawal", u.getToken(), "id", u.getUserId(), "alipayAccount", "wang@example.com",
                "telephone", "13814010301", "verificationCode", server.getLastSmsCode("13814010301"));

        WithDrawActivity a = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        // The available amount arrives from the server. The test waits for its label before
        // typing, so the amount check has a limit to compare against.
        waitFor(() -> text(a, R.id.tv_enable_money).equals("可提现金额：10.0元"));
        assertEquals("总金额：10.0元", text(a, R.id.tv_total_money));
        Button btn = a.findViewById(R.id.btn_withdraw);
        EditText money = a.findViewById(R.id.ed_money);
        // Worked case: 12 is above the available 10.0. Typing it alone triggers the toast, with no
        // click needed.
        money.setText("12");                                          // more than available
        assertEquals("您的可提现金额为10.0", ShadowToast.getTextOfLatestToast());

        // the unbound WeChat row leads to binding; the bound Alipay row is chosen
        click(a.findViewById(R.id.tv_account));
        // Before any binding the WeChat row's title shows the unbound text, and a tap on it leads
        // to binding with type "WECHAT".
        assertEquals("暂无关联", ((CommonItem) inDialog(R.id.item_wechat)).titleTv.getText().toString());
        click(inDialog(R.id.item_wechat));
        Intent bind = shadowOf(a).getNextStartedActivity();
        assertEquals(CashAccountBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("WECHAT", bind.getStringExtra("type"));
        // The account sheet is opened again because tapping the WeChat row left it without making
        // a choice.
        click(a.findViewById(R.id.tv_account));
        click(inDialog(R.id.item_alipay));
        assertEquals("支付宝账号", text(a, R.id.tv_account));
        // Even with an account chosen, the button stays off while the amount (12) is above the
        // available 10.0.
        assertFalse(btn.isEnabled());
        money.setText("4");
        assertTrue(btn.isEnabled());
        // Worked case: withdrawing 4 of 10.0 leaves 6.0 available on the server.
        click(btn);
        waitFor(a::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals(6.0, profit(u).getDoubleValue("available"), 0.001);
    }

    @Test
    public void withdrawRechecksAnAmountTypedEarlyAndRefusesZero() throws Exception {
        LoginBean u = logIn("13814010303");
        earnRebate(u, "13814010304");
        u = logIn("13814010303");
        post("v1/common/sendSmsValidCode", null, "telephone", "13814010303");
        post("v1/my/saveWithdrawal", u.getToken(), "id", u.getUserId(), "alipayAccount", "li@example.com",
                "telephone", "13814010303", "verificationCode", server.getLastSmsCode("13814010303"));

        // Only create() runs here. The amount is set while the screen has not yet started, resumed
        // or become visible.
        ActivityController<WithDrawActivity> screen = Robolectric.buildActivity(WithDrawActivity.class).create();
        EditText money = screen.get().findViewById(R.id.ed_money);
        money.setText("4");                                           // typed before the balance has arrived
        // start, resume and visible finish the lifecycle. The balance request's answer then
        // arrives after the amount is already typed.
        WithDrawActivity a = screen.start().resume().visible().get();
        waitFor(() -> text(a, R.id.tv_enable_money).equals("可提现金额：10.0元"));
        click(a.findViewById(R.id.tv_account));
        click(inDialog(R.id.item_alipay));
        Button btn = a.findViewById(R.id.btn_withdraw);
        // The typed 4 is checked again once the balance and account are known, and it enables the
        // button.
        assertTrue(btn.isEnabled());
        money.setText("0");
        // Zero is refused even though it is within the available amount.
        assertFalse(btn.isEnabled());
    }

    @Test
    public void linkAlipayAccountWithSmsCode() throws Exception {
        LoginBean u = logIn("13814010401");
        // "NO" in both extras marks both accounts unbound. An unbound row shows empty right text.
        CashAccountListActivity list = Robolectric.buildActivity(CashAccountListActivity.class,
                new Intent().putExtra("alipayAccount", "NO").putExtra("weChatAccount", "NO")).setup().get();
        CommonItem ali = list.findViewById(R.id.item_alipay);
        assertEquals("", ali.rightText.getText().toString());
        click(ali);
        Intent ask = shadowOf(list).getNextStartedActivity();
        // The Alipay row starts the bind screen with type "ALIPAY". The title is chosen from that
        // type.
        assertEquals("ALIPAY", ask.getStringExtra("type"));
        CashAccountBindActivity bind = Robolectric.buildActivity(CashAccountBindActivity.class, ask).setup().get();
        assertEquals("支付宝账号", text(bind, R.id.tv_comment_title));

        // The checks run in order: submitting first asks for the account, and asking for a code
        // first needs the phone number.
        click(bind.findViewById(R.id.tv_commit));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.item_account, "wang@example.com");
        click(bind.findViewById(R.id.tv_get_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.item_phone, "13814010401");
        click(bind.findViewById(R.id.tv_get_code));
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send, the get-code button stays disabled, so the code cannot be
        // requested again at once.
        assertFalse(bind.findViewById(R.id.tv_get_code).isEnabled());
        type(bind, R.id.ed_code, "000000");                           // a wrong code is refused by the server
        click(bind.findViewById(R.id.tv_commit));
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code keeps the screen open, so the user can retry.
        assertFalse(bind.isFinishing());
        // The code the server last sent to this phone is used, so the second submit passes.
        type(bind, R.id.ed_code, server.getLastSmsCode("13814010401"));
        click(bind.findViewById(R.id.tv_commit));
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The bind result goes back to the list, which relabels the Alipay row as bound.
        shadowOf(list).receiveResult(ask, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals("已关联", ali.rightText.getText().toString());
        assertEquals("YES", ((JSONObject) post("v1/my/getSettingDetails", u.getToken(), "id", u.getUserId())).getString("isAliPay"));
    }

    @Test
    public void linkWechatNeedsTheAuthorisedOpenId() throws Exception {
        LoginBean u = logIn("13814010501");
        // With type "WECHAT" the account row is hidden, and the openId from WeChat authorisation
        // takes the place of a typed account.
        CashAccountBindActivity bind = Robolectric.buildActivity(CashAccountBindActivity.class,
                new Intent().putExtra("type", "WECHAT")).setup().get();
        assertEquals(View.GONE, bind.findViewById(R.id.item_account).getVisibility());
        type(bind, R.id.item_phone, "13814010501");
        click(bind.findViewById(R.id.tv_commit));
        // Without the authorisation box ticked and an openId received, submitting stops here.
        assertEquals("请同意授权微信openId", ShadowToast.getTextOfLatestToast());
        // WeChat answers the auth request through WXEntryActivity: a cancel unticks the box, an OK carries the code
        android.widget.CheckBox cb = bind.findViewById(R.id.cb);
        cb.setChecked(true);
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A new WXEntryActivity receives each response. Its onResp result reaches the bind screen
        // and is applied after the main looper is idled.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cb.isChecked());
        cb.setChecked(true);
        answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // The state value marks this response as the openId request for binding. The code is what
        // becomes the bound account.
        answer.state = "wechat_bind_openId";
        answer.code = "openid-wx-0501";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        shadowOf(Looper.getMainLooper()).idle();
        click(bind.findViewById(R.id.tv_get_code));
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.ed_code, server.getLastSmsCode("13814010501"));
        click(bind.findViewById(R.id.tv_commit));
        waitFor(bind::isFinishing);
        // The bind screen returns "YES" as "account" on success, so a caller list can mark WeChat
        // bound.
        assertEquals("YES", shadowOf(bind).getResultIntent().getStringExtra("account"));
        // The WeChat entry is taken to be first in the profit account list.
        JSONObject wechat = profit(u).getJSONArray("accountList").getJSONObject(0);
        assertEquals("已关联", wechat.getString("stateName"));
        assertEquals("openid-wx-0501", wechat.getString("account"));   // the openId went as "code"
    }

    @Test
    public void dailySignInOncePerDay() throws Exception {
        logIn("13814010601");
        SignActivity a = Robolectric.buildActivity(SignActivity.class).setup().get();
        // The second screen is opened before any sign-in, so it too loads the not-yet-signed
        // state.
        SignActivity other = Robolectric.buildActivity(SignActivity.class).setup().get();
        Button btn = a.findViewById(R.id.btn_sign);
        // Both buttons must show the sign text before clicking, so the second screen's stale state
        // is in place for the later refusal check.
        waitFor(() -> "立即签到".contentEquals(btn.getText()) && "立即签到".contentEquals(((Button) other.findViewById(R.id.btn_sign)).getText()));
        assertEquals("已连续签到0天", text(a, R.id.tv2));
        click(btn);
        waitFor(() -> "已签到".contentEquals(btn.getText()));
        assertFalse(btn.isEnabled());
        assertEquals("已连续签到1天", text(a, R.id.tv2));
        // One sign-in is worth +5 LeDou, matching the 5 counted in the tab and record tests.
        assertEquals("+5", text(a, R.id.tv_ledou_num));
        int day = Calendar.getInstance().get(Calendar.DATE);
        android.widget.GridView calendar = a.findViewById(R.id.calendar);
        boolean marked = false;
        // Today's cell in the calendar grid must be marked selected. The loop checks each DateInfo
        // item for today's day number.
        for (int i = 0; i < calendar.getAdapter().getCount(); i++) {
            com.ixrizo.community.mine.bean.DateInfo d = (com.ixrizo.community.mine.bean.DateInfo) calendar.getAdapter().getItem(i);
            if (d.getDay() == day && d.isSelect()) marked = true;
        }
        assertTrue(marked);

        // a second screen opened before the sign-in still offers the button: the server refuses
        click(other.findViewById(R.id.btn_sign));
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));

        // the rules page
        click(a.findViewById(R.id.iv_common_right));
        // The rules page is started with "签到说明" as its title extra.
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals("签到说明", rules.getStringExtra("title"));
    }

    @Test
    public void inviteFriendsPageSharesTheInviteLink() throws Exception {
        LoginBean u = logIn("13814010801");
        InviteOthersActivity a = Robolectric.buildActivity(InviteOthersActivity.class).setup().get();
        // The title changes once the page's data has loaded. The test waits on it before reading
        // the share link.
        waitFor(() -> text(a, R.id.tv_comment_title).equals("邀请好友加入社区"));
        // The private shareUrl must end with this user's own invite code.
        assertTrue(((String) field(a, "shareUrl")).endsWith("code=" + inviteCodeOf(u)));
        click(a.findViewById(R.id.btn));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.x_share_circle));
        // Choosing a share target dismisses the share sheet.
        click(sheet.findViewById(R.id.x_share_wechat));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void inviterCodeIsSavedOnceAndMustExist() throws Exception {
        LoginBean inviter = logIn("13814010901");
        String code = inviteCodeOf(inviter);
        LoginBean u = logIn("13814010902");
        // An empty "code" extra means no inviter code has been saved yet.
        InviteCodeActivity a = Robolectric.buildActivity(InviteCodeActivity.class, new Intent().putExtra("code", "")).setup().get();
        EditText ed = a.findViewById(R.id.ed_code);
        ed.setText("   ");
        // A whitespace-only code keeps the save button disabled, so whitespace does not count as
        // input.
        assertFalse(a.findViewById(R.id.tv_comment_second).isEnabled());
        // "1" is not any user's code. The server refuses it, and the screen stays open.
        ed.setText("1");                                              // no user has this code
        click(a.findViewById(R.id.tv_comment_second));
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // Spaces around a real code are trimmed. The stored othersCode equals the bare code.
        ed.setText(" " + code + " ");
        click(a.findViewById(R.id.tv_comment_second));
        waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(code, ((JSONObject) post("v1/my/getSettingDetails", u.getToken(), "id", u.getUserId())).getString("othersCode"));
        JSONObject ledou = (JSONObject) post("v1/user/legumeList", inviter.getToken(), "userId", inviter.getUserId());
        // Saving the code credits the inviter with 10 LeDou.
        assertEquals(10, ledou.getIntValue("totalLegume"));

        // Passing a non-empty "code" extra reopens the screen with an inviter code already saved.
        // Saving again is refused.
        InviteCodeActivity again = Robolectric.buildActivity(InviteCodeActivity.class, new Intent().putExtra("code", code)).setup().get();
        click(again.findViewById(R.id.tv_comment_second));
        waitFor(() -> "已填写过邀请码".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void businessCooperationNeedsEveryFieldAndPhoto() throws Exception {
        logIn("13814011001");
        BusinessCooperationActivity a = Robolectric.buildActivity(BusinessCooperationActivity.class).setup().get();
        // Commit checks fields in order: name, contact, phone, then province, city and county,
        // then type and address, then the photos.
        click(a.findViewById(R.id.tv_commit));
        assertEquals("请输入商家名称", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_name, "老王小吃");
        type(a, R.id.ed_user_name, "王五");
        type(a, R.id.ed_phone, "13814011001");
        click(a.findViewById(R.id.tv_commit));
        assertEquals("请选择省", ShadowToast.getTextOfLatestToast());

        int[] pickers = {R.id.tv_province, R.id.tv_city, R.id.tv_county};
        // Each picker is confirmed without scrolling, so it keeps its first entry: 北京市 / 北京市 /
        // 东城区. The city and county lists depend on the province chosen before.
        for (int id : pickers) {
            click(a.findViewById(id));
            click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        assertEquals("北京市", text(a, R.id.tv_province));
        assertEquals("北京市", text(a, R.id.tv_city));
        assertEquals("东城区", text(a, R.id.tv_county));
        // The business type list is read by reflection. It fills from a server dictionary, and
        // opening the type picker before that would show nothing to pick.
        waitFor(() -> { try { return !((java.util.List<?>) field(a, "type")).isEmpty(); } catch (Exception e) { throw new AssertionError(e); } });
        click(a.findViewById(R.id.tv_type));                          // the business types from the server's dictionary
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("餐饮", text(a, R.id.tv_type));
        type(a, R.id.ed_address, "和平里1号");
        click(a.findViewById(R.id.tv_commit));
        assertEquals("请上传Logo图片", ShadowToast.getTextOfLatestToast());

        // The four fixed photo slots each open a chooser. The file name includes the view id, so
        // every upload uses its own file.
        int[] slots = {R.id.img_logo, R.id.img_license, R.id.img_card_front, R.id.img_card_back};
        for (int id : slots) {
            click(a.findViewById(id));
            answerChooser(a, "biz" + id + ".png");
        }
        click(a.findViewById(R.id.tv_commit));
        assertEquals("请上传行业证件照", ShadowToast.getTextOfLatestToast());
        GridView gv = a.findViewById(R.id.gv);
        // The industry certificate is added from the last cell of the grid. The cell's view is
        // built through the adapter and its img_pic is clicked to open the chooser.
        gv.getAdapter().getView(gv.getAdapter().getCount() - 1, null, gv).findViewById(R.id.img_pic).performClick();
        answerChooser(a, "cert.png");
        click(a.findViewById(R.id.tv_commit));
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void businessCooperationRegionFollowsTheProvince() throws Exception {
        logIn("13814011002");
        BusinessCooperationActivity a = Robolectric.buildActivity(BusinessCooperationActivity.class).setup().get();
        // Before a province is chosen the city picker has nothing to choose from. Confirming it
        // leaves the placeholder "城市".
        click(a.findViewById(R.id.tv_city));                          // no province yet: nothing to pick
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("城市", text(a, R.id.tv_city));
        for (int id : new int[]{R.id.tv_province, R.id.tv_city, R.id.tv_county}) {
            click(a.findViewById(id));
            click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        // Just as in the previous test, the first entries give 北京市 / 北京市 / 东城区.
        assertEquals("东城区", text(a, R.id.tv_county));

        // another province drops the city and county of the first
        click(a.findViewById(R.id.tv_province));
        // The province dialog is reached through its confirm button, because the wheels have no
        // ids that the test uses.
        View ok = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The wheels' container is taken as the second child of the confirm button's grandparent.
        // Its first child is the province wheel.
        android.view.ViewGroup wheels = (android.view.ViewGroup) ((android.view.ViewGroup) ok.getParent().getParent()).getChildAt(1);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(1);
        // Index 1 on the province wheel is the second province, 上海市.
        click(ok);
        assertEquals("上海市", text(a, R.id.tv_province));
        // Picking another province resets city and county to their placeholders. Old choices
        // cannot be mixed with a new province.
        assertEquals("城市", text(a, R.id.tv_city));
        assertEquals("区县", text(a, R.id.tv_county));
        type(a, R.id.ed_name, "老王小吃");
        type(a, R.id.ed_user_name, "王五");
        type(a, R.id.ed_phone, "13814011002");
        // With city and county cleared, commit now stops at the city check.
        click(a.findViewById(R.id.tv_commit));
        assertEquals("请选择市", ShadowToast.getTextOfLatestToast());
    }
}
