/*
 * Drives the payment screens under Robolectric against the test server, waits with waitFor for
 * each asynchronous load or reply, and then checks both the on-screen text and what the server
 * reports. installedWeChat builds a proxy IWXAPI that records every sent PayReq in the shared
 * static wechatRequests list. useInstalledWeChat writes that proxy into a screen's private
 * payUtils field by reflection, and weChatAnswers sends a PayResp back through WXPayEntryActivity.
 * Billing is switched to paid only inside try/finally blocks that switch it back, so every other
 * step sees unpaid billing.
 */
package com.ixrizo.community.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrizo.community.R;
import com.ixrizo.community.StandInTestBase;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.member_center.activity.MemberCenterActivity;
import com.ixrizo.community.owner.OwnerLifePayActivity;
import com.ixrizo.community.owner.OwnerPayDetailActivity;
import com.ixrizo.community.owner.OwnerPayRecordActivity;
import com.ixrizo.community.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Property fees, payment records, membership payment and the WeChat pay callback, against the stand-in's billing (unpaid unless a test says paid). */
public class PayTest extends StandInTestBase {

    /** WeChat's pay requests, recorded by the WeChat app this test plays (none is installed under Robolectric). */
    static final List<PayReq> wechatRequests = new ArrayList<>();

    /** The WeChat app as the phone would have it: installed, and taking every request. */
    static IWXAPI installedWeChat() {
        // One handler serves every IWXAPI method. Boolean methods return true, so a check such as
        // whether WeChat is installed passes. All other methods return null.
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, a) -> {
            // Requests go into a static list that is never cleared and is shared by every test.
            // Callers therefore take its size just before paying and wait for it to grow, rather
            // than expecting a fixed count.
            if (m.getName().equals("sendReq")) wechatRequests.add((PayReq) a[0]);
            return m.getReturnType() == boolean.class ? true : null;
        });
    }

    /** Gives the screen a PayUtils on the installed WeChat, as the phone with WeChat would. */
    static void useInstalledWeChat(Object holder, Activity activity, PayUtils.PayResultListener listener) throws Exception {
        // getDeclaredField searches only the holder's own class and not its superclasses, so the
        // payUtils field must be declared on the screen class itself. Otherwise
        // NoSuchFieldException is thrown.
        Field f = holder.getClass().getDeclaredField("payUtils");
        f.setAccessible(true);
        // This overwrites the PayUtils the screen built during setup(), so call it after setup()
        // and before the click that pays.
        f.set(holder, new PayUtils(installedWeChat(), activity, listener));
    }

    /** WeChat answering a payment through the app's WXPayEntryActivity. */
    static void weChatAnswers(int errCode) {
        // setup() takes the entry activity through create, start and resume. onResp is then called
        // directly instead of being delivered by an intent.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
    }

    /** A user with an approved community authentication (which gets a property bill). */
    static LoginBean residentWithBill(String phone) throws Exception {
        LoginBean u = logIn(phone);
        // The first community in the returned list is used, so the query must return at least one.
        JSONArray communities = ((JSONObject) post("v1/my/queryCommList", u.getToken(), "type", "COMMUNITY")).getJSONArray("list");
        post("v1/my/saveUserInfo", u.getToken(), "userId", u.getUserId(), "communityId",
                communities.getJSONObject(0).getString("id"), "name", "王业主", "authType", "COMMUNITY");
        // Exactly one pending authentication for this phone must be approved. A second
        // registration with the same phone would break the count.
        assertEquals(1, server.approveAuthentication(phone));
        // Logging in again returns a bean taken after approval, and later steps post its
        // authentication id to query the bill.
        return logIn(phone);
    }

    static String item(Activity a, int id) {
        // Reads the right-hand value text of a CommonItem row.
        return ((CommonItem) a.findViewById(id)).rightText.getText().toString();
    }

    static String toast() {
        // Only the most recent toast is kept, so each check runs right after the action that
        // should raise it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void propertyFeeShowsTheBillAndPaymentAnswersUnpaid() throws Exception {
        LoginBean u = residentWithBill("13808100001");
        OwnerLifePayActivity a = Robolectric.buildActivity(OwnerLifePayActivity.class).setup().get();
        // The bill arrives asynchronously, and an empty money text means it has not loaded yet.
        waitFor(() -> item(a, R.id.item_money).length() > 0);
        assertEquals("158.0", item(a, R.id.item_money));
        assertEquals("待缴费", item(a, R.id.item_pay_status));
        assertEquals("王业主", item(a, R.id.item_name));

        // no pay method chosen: the screen's own refusal, nothing sent
        click(a.findViewById(R.id.btn_commit));
        // Checked without waiting, because the refusal is raised on the click itself.
        assertEquals("请选择支付方式", toast());

        click(a.findViewById(R.id.ll_ali));
        click(a.findViewById(R.id.ll_wechat));
        // Choosing WeChat after Alipay clears the Alipay tick, so the two methods exclude each
        // other.
        assertFalse(((CheckBox) a.findViewById(R.id.cb_ali)).isChecked());
        click(a.findViewById(R.id.btn_commit));
        // With billing unpaid, the order request ends in this toast after a server round-trip,
        // hence the wait.
        waitFor(() -> "支付服务不可用".equals(toast()));
        // Querying the bill again confirms that the failed attempt left its state unpaid.
        JSONObject bill = ((JSONObject) post("v1/pay/newPayInit", u.getToken(), "authenticationIdStr", u.getAuthenticationId()))
                .getJSONObject("details");
        assertEquals("待缴费", bill.getString("stateName"));
    }

    @Test
    public void payRecordsAndPushPayNoticeOpenAndWeChatAnswersReachTheListener() throws Exception {
        LoginBean u = residentWithBill("13808100002");
        // the bill screen pays with billing paid, which leaves the user one payment
        OwnerLifePayActivity pay = Robolectric.buildActivity(OwnerLifePayActivity.class).setup().get();
        waitFor(() -> item(pay, R.id.item_money).length() > 0);
        // The tradeNo is read before paying because the prepay id the server issues for it is
        // checked at the end of this block.
        String tradeNo = ((JSONObject) post("v1/pay/newPayInit", u.getToken(), "authenticationIdStr", u.getAuthenticationId()))
                .getJSONObject("details").getString("tradeNo");
        // The bill screen is passed as holder, activity and listener, so it implements
        // PayResultListener and receives WeChat's answers.
        useInstalledWeChat(pay, pay, pay);
        int before = wechatRequests.size();
        server.setBillingPaid(true);
        try {
            click(pay.findViewById(R.id.ll_wechat));
            click(pay.findViewById(R.id.btn_commit));
            waitFor(() -> wechatRequests.size() > before);
        } finally {
            // Reset in finally, so a failed wait cannot leave paid billing behind for later tests.
            server.setBillingPaid(false);
        }
        // The newest recorded request must carry "wx" followed by the tradeNo, e.g. "wx123" for
        // tradeNo "123".
        assertEquals("wx" + tradeNo, wechatRequests.get(wechatRequests.size() - 1).prepayId);

        // opened as MyReceiver opens it for a type-3 push; shows the bill and its record
        OwnerPayDetailActivity detail = Robolectric.buildActivity(OwnerPayDetailActivity.class,
                new Intent().putExtra("typeId", "9")).setup().get();
        TextView account = detail.findViewById(R.id.ed_account);
        waitFor(() -> account.length() > 0);
        assertEquals("王业主", account.getText().toString());
        assertEquals("158.0", ((TextView) detail.findViewById(R.id.ed_money)).getText().toString());
        // One record row: the payment just made from the bill screen.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_record)).getAdapter().getItemCount());
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The start-date field defaults to today's date in the default time zone's yyyy-MM-dd
        // form.
        assertEquals(today, ((TextView) detail.findViewById(R.id.tv_start_time)).getText().toString());
        click(detail.findViewById(R.id.tv_start_time));
        // Tapping the date opens a dialog, which is dismissed before the screen is used further.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        click(detail.findViewById(R.id.tv_order_pay));
        assertEquals("请选择支付方式", toast());
        // On this screen the Alipay checkbox itself is tapped, not a surrounding row.
        click(detail.findViewById(R.id.cb_ali_pay));
        click(detail.findViewById(R.id.tv_order_pay));
        // Billing is unpaid again here, so the order fails with the same toast as on the bill
        // screen.
        waitFor(() -> "支付服务不可用".equals(toast()));

        // nothing in the app starts it; it lists the user's payments and their total
        OwnerPayRecordActivity records = Robolectric.buildActivity(OwnerPayRecordActivity.class).setup().get();
        assertEquals("缴费记录", ((TextView) records.findViewById(R.id.tv_comment_title)).getText().toString());
        RecyclerView rows = records.findViewById(R.id.rv_pay_record);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The total sums the single 158.0 payment and is shown without decimals.
        assertEquals("合计缴费：158元", ((TextView) records.findViewById(R.id.tv_pay_all_money)).getText().toString());

        // WeChat's answers reach the listener PayUtils set (the bill screen), while OwnerPayDetailActivity is live
        weChatAnswers(-2);
        assertEquals("支付取消", toast());
        // Cancelling leaves the bill screen open. Success finishes it, while the detail screen
        // stays open.
        assertFalse(pay.isFinishing());
        weChatAnswers(0);
        assertEquals("支付成功", toast());
        assertTrue(pay.isFinishing());
        assertFalse(detail.isFinishing());
    }

    // unticking the chosen pay method leaves none chosen
    @Test
    public void payDetailUntickedPayMethodIsNotUsed() throws Exception {
        residentWithBill("13808100004");
        OwnerPayDetailActivity detail = Robolectric.buildActivity(OwnerPayDetailActivity.class,
                new Intent().putExtra("typeId", "9")).setup().get();
        TextView account = detail.findViewById(R.id.ed_account);
        waitFor(() -> account.length() > 0);
        click(detail.findViewById(R.id.cb_ali_pay));
        // The second tap clears the tick the first one set.
        click(detail.findViewById(R.id.cb_ali_pay));
        click(detail.findViewById(R.id.tv_order_pay));
        assertEquals("请选择支付方式", toast());
    }

    @Test
    public void membershipPlanLeadsToPaymentWhichAnswersUnpaidUntilBillingSaysPaid() throws Exception {
        // A plain login with no authentication is enough for membership.
        LoginBean u = logIn("13808100003");
        // These extras fill the header. imgUrl is empty, so no avatar address is given.
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class, new Intent()
                .putExtra("imgUrl", "").putExtra("time", "未开通").putExtra("nick", "老李")).setup().get();
        TextView year = center.findViewById(R.id.tv_year_money);
        waitFor(() -> !"年金额".contentEquals(year.getText()));   // the layout's placeholder until the plans arrive
        assertEquals("¥168.00", year.getText().toString());
        assertEquals("¥19.90", ((TextView) center.findViewById(R.id.tv_month_money)).getText().toString());
        assertEquals("老李", ((TextView) center.findViewById(R.id.tv_name)).getText().toString());

        click(center.findViewById(R.id.btn_commit));
        // Raised when no plan has been picked yet.
        assertEquals("请选择您要开通的管家", toast());
        click(center.findViewById(R.id.ll_year));
        click(center.findViewById(R.id.btn_commit));
        // A plan is picked but the agreement box is unticked.
        assertEquals("请同意协议", toast());
        Spanned tip = (Spanned) ((TextView) center.findViewById(R.id.tv_tip)).getText();
        // The first clickable span in the tip opens the agreement page. getNextStartedActivity
        // consumes that intent, so the next call sees only the payment screen.
        tip.getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(center.findViewById(R.id.tv_tip));
        Intent agreement = shadowOf(center).getNextStartedActivity();
        assertEquals(PensionWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("管家服务协议", agreement.getStringExtra("title"));
        ((CheckBox) center.findViewById(R.id.cv_box)).setChecked(true);
        click(center.findViewById(R.id.btn_commit));
        Intent toPay = shadowOf(center).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        // The yearly plan's 168.0 is passed as a double extra and compared within 0.001.
        assertEquals(168.0, toPay.getDoubleExtra("money", 0), 0.001);

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        // The pay button stays disabled until the authorization box is ticked, yet clicking it
        // still raises the reminder toast.
        assertFalse(pay.findViewById(R.id.tv_pay).isEnabled());
        click(pay.findViewById(R.id.ll_wx_pay));
        click(pay.findViewById(R.id.tv_pay));
        assertEquals("阅读并同意 《付款授权服务协议》", toast());
        ((CheckBox) pay.findViewById(R.id.cv_box)).setChecked(true);
        assertTrue(pay.findViewById(R.id.tv_pay).isEnabled());
        click(pay.findViewById(R.id.tv_pay));
        waitFor(() -> "支付服务不可用".equals(toast()));
        // The failed WeChat order leaves the user a non-member.
        assertEquals("NO", ((JSONObject) post("v1/my/home", u.getToken(), "id", u.getUserId())).getString("isMember"));

        // Alipay: no SDK in the build, so a paid order still ends in the SDK's failure
        server.setBillingPaid(true);
        try {
            click(pay.findViewById(R.id.ll_cb_ali_pay));
            click(pay.findViewById(R.id.tv_pay));
            waitFor(() -> "支付宝支付不可用".equals(toast()));
            // The recording WeChat is installed only after the Alipay attempt, so that attempt
            // could not have sent a recorded request.
            useInstalledWeChat(pay, pay, pay);
            click(pay.findViewById(R.id.ll_wx_pay));
            int before = wechatRequests.size();
            click(pay.findViewById(R.id.tv_pay));
            waitFor(() -> wechatRequests.size() > before);
        } finally {
            server.setBillingPaid(false);
        }
        // The success answer arrives after billing is reset, for the order that was placed while
        // billing was paid.
        weChatAnswers(0);
        waitFor(() -> "会员升级成功！".equals(toast()));
        Dialog ledou = ShadowDialog.getLatestDialog();
        assertNotNull(ledou);
        assertTrue(ledou.isShowing());
        // The reward dialog's text must equal the string resource formatted with 121.
        assertEquals(pay.getString(R.string.str_get_ledou, 121), ((TextView) ledou.findViewById(R.id.tv_content)).getText().toString());
        // After the success answer the server reports the user as a member.
        assertEquals("YES", ((JSONObject) post("v1/my/home", u.getToken(), "id", u.getUserId())).getString("isMember"));
        ledou.findViewById(R.id.img_close).performClick();
        // Closing the dialog finishes the payment screen and the member center that opened it.
        assertTrue(pay.isFinishing());
        assertTrue(center.isFinishing());
    }
}
