/*
 * Robolectric tests for repair orders, errands, goods deposits and the list of the user's
 * bookings, run against the test server held by the base class. Each form test fills the fields,
 * picks time slots from the bottom sheet and attaches a photo through the grid's add cell. It then
 * submits, follows the started CommitSucActivity and reads the stored order back through server
 * endpoints and detail screens. List tests seed orders by posting directly, wait for the adapter
 * counts and, where 16 orders are seeded, trigger load-more to reach the second page. nextStarted
 * waits for an intent and consumes it. row binds a view holder without layout, while firstLaidOut
 * lays the list out so that BaseQuickAdapter item clicks reach a real row.
 */
package com.ixrizo.community.repairorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrizo.community.R;
import com.ixrizo.community.StandInTestBase;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.fastmail.TakeFastDetailActivity;
import com.ixrizo.community.fastmail.TakeFastListOrderActivity;
import com.ixrizo.community.fastmail.TakeFastMailHomeActivity;
import com.ixrizo.community.goods.GoodsDepositActivity;
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.mine.activity.AppRecordActivity;
import com.ixrizo.community.mine.activity.DayCareDetailActivity;
import com.ixrizo.community.mine.activity.MeTrusteeshipDetailActivity;
import com.ixrizo.community.mine.activity.PtAppointmentActivity;
import com.ixrizo.community.pension.activity.CommitSucActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Repair orders, errands, deposits and my bookings. */
public class RepairErrandDepositTest extends StandInTestBase {

    // ---- repair orders ----
    @Test
    public void repairOrderWithAPhotoIsStoredAndShowsTheSuccessPage() throws Exception {
        // The form is reached from the property tab, and that path needs a verified resident of
        // the seeded community.
        LoginBean user = resident("13809090001");
        // the property tab's 报修 shortcut opens the form for a verified resident
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rbWuYe).performClick();
        // Idling after the tab switch lets the fragment load before its shortcut is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the head of the queue, so this empty loop drains it.
        // nextStarted then returns only the intent started by the 报修 tap.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the home screen's own start-up requests are not this area's
        }
        home.findViewById(R.id.iv_baoxiu).performClick();
        Intent form = nextStarted(home);
        assertEquals(GuaranteeOrderActivity.class.getName(), form.getComponent().getClassName());
        GuaranteeOrderActivity a = Robolectric.buildActivity(GuaranteeOrderActivity.class, form).setup().get();
        fill(a, R.id.ed_name, "王五");
        fill(a, R.id.ed_phone, "13809090001");
        ((TextView) a.findViewById(R.id.ed_simple)).setText("水管漏水");
        ((TextView) a.findViewById(R.id.ed_detail)).setText("厨房水管接口漏水");
        // Submit stays disabled while the photo grid holds no picture.
        assertFalse(a.findViewById(R.id.btn_commit).isEnabled());   // no photo yet
        pickPhoto(a, "leak.jpg");
        assertTrue(a.findViewById(R.id.btn_commit).isEnabled());
        a.findViewById(R.id.btn_commit).performClick();
        Intent next = nextStarted(a);
        assertEquals(CommitSucActivity.class.getName(), next.getComponent().getClassName());
        // Submitting both starts the success page and finishes the form.
        assertTrue(a.isFinishing());
        // NODISPOSE lists the untreated orders, and the newest one is the order just submitted.
        JSONObject row = (JSONObject) ((JSONObject) post("v1/repair/query", user.getToken(), "handleType", "NODISPOSE")).getJSONArray("list").get(0);
        assertEquals("水管漏水", row.getString("title"));
        JSONObject detail = (JSONObject) post("v1/myAppointment/repairDetail", user.getToken(), "id", row.getString("id"));
        assertEquals("厨房水管接口漏水", detail.getString("content"));
        // One stored image shows that the picked photo was uploaded with the order.
        assertEquals(1, detail.getJSONArray("imageList").size());
        CommitSucActivity suc = Robolectric.buildActivity(CommitSucActivity.class, next).setup().get();
        assertEquals("报修工单提交成功！", text(suc, R.id.tv_tip_title));
    }

    /** The title is cut to 8 characters and the detail to 100, each with its toast; removing the only photo disables submit. */
    @Test
    public void repairFormCutsOverlongTextAndNeedsAPhoto() throws Exception {
        // The form is opened directly, so logging in is enough and no community is needed.
        logIn("13809090002");
        GuaranteeOrderActivity a = Robolectric.buildActivity(GuaranteeOrderActivity.class).setup().get();
        fill(a, R.id.ed_name, "王五");
        fill(a, R.id.ed_phone, "13809090002");
        ((TextView) a.findViewById(R.id.ed_simple)).setText("卫生间的水管一直在漏水");
        assertEquals("卫生间的水管一直", text(a, R.id.ed_simple));
        assertEquals("您最多能输入8个字", ShadowToast.getTextOfLatestToast());
        assertEquals(a.getString(R.string.str_num_edit, 8, 8), text(a, R.id.tv_num));
        StringBuilder longText = new StringBuilder();
        // 120 characters of detail are cut to 100, with the matching toast.
        for (int i = 0; i < 120; i++) longText.append('漏');
        ((TextView) a.findViewById(R.id.ed_detail)).setText(longText);
        assertEquals(100, text(a, R.id.ed_detail).length());
        assertEquals("您最多能输入100个字", ShadowToast.getTextOfLatestToast());
        pickPhoto(a, "one.jpg");
        assertTrue(a.findViewById(R.id.btn_commit).isEnabled());
        GridView gv = a.findViewById(R.id.gv);
        // With one photo, position 0 is that photo's cell (the add cell is last); its delete
        // button leaves no photo and disables submit.
        gv.getAdapter().getView(0, null, gv).findViewById(R.id.img_delete).performClick();
        assertFalse(a.findViewById(R.id.btn_commit).isEnabled());
    }

    @Test
    public void repairOrderListsUnderUntreatedAndOpensItsDetail() throws Exception {
        LoginBean user = logIn("13809090003");
        // The order is seeded by posting, so only the list and detail screens are exercised.
        post("v1/repair/save", user.getToken(), "people", "赵六", "phone", "13809090003", "title", "门锁坏了", "content", "单元门锁打不开");
        RepairOrderActivity list = Robolectric.buildActivity(RepairOrderActivity.class).setup().get();
        // The first fragment of the order screen is the untreated tab.
        RecyclerView untreated = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_comment_our);
        waitFor(() -> untreated.getAdapter().getItemCount() > 0);
        // A laid-out row is needed because the list's item click goes through the adapter's click
        // handling.
        firstLaidOut(untreated).performClick();
        Intent next = nextStarted(list);
        assertEquals(RepairOrderDetailActivity.class.getName(), next.getComponent().getClassName());

        RepairOrderDetailActivity d = Robolectric.buildActivity(RepairOrderDetailActivity.class, next).setup().get();
        // Waiting for the contact name marks the detail as loaded; the other fields are then read
        // once.
        waitFor(() -> text(d, R.id.tv_user_name).contains("赵六"));
        assertEquals(d.getString(R.string.str_appointment_detail, "单元门锁打不开"), text(d, R.id.tv_detail));
        assertEquals(d.getString(R.string.str_appointment_state, "待处理"), text(d, R.id.tv_state));
        assertEquals(d.getString(R.string.str_appointment_repair_content, "门锁坏了"), text(d, R.id.tv_content));
    }

    /** A load-more that fails on the network is asked again for the same page: the 16th order then shows. */
    @Test
    public void repairListAsksAgainForAPageThatFailed() throws Exception {
        LoginBean user = logIn("13809090012");
        // Sixteen orders exceed the first page, which fills 15 rows as the wait below shows.
        for (int i = 0; i < 16; i++) {
            post("v1/repair/save", user.getToken(), "people", "郑" + i, "phone", "13809090012", "title", "报修" + i, "content", "内容" + i);
        }
        RepairOrderActivity list = Robolectric.buildActivity(RepairOrderActivity.class).setup().get();
        View page = list.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = page.findViewById(R.id.rv_comment_our);
        waitFor(() -> rv.getAdapter().getItemCount() == 15);
        int closedPort;
        // A ServerSocket on port 0 gets a free local port and is closed at once, so nothing
        // listens there afterwards.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Pointing the base path at that closed port makes the next load-more fail with the
        // network error toast.
        prefs().edit().putString("BASE_CONFIG_PATH", "http://127.0.0.1:" + closedPort + "/serverUserApp/").commit();
        ((SmartRefreshLayout) page.findViewById(R.id.srl_refresh)).autoLoadMore();
        waitFor(() -> "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Restoring the server's URL lets the second load-more reach the server for the page that
        // failed.
        prefs().edit().putString("BASE_CONFIG_PATH", server.getBaseUrl()).commit();
        ((SmartRefreshLayout) page.findViewById(R.id.srl_refresh)).autoLoadMore();
        // Sixteen rows show that the retry fetched the second page rather than skipping it.
        waitFor(() -> rv.getAdapter().getItemCount() == 16);
    }

    // ---- errands ----
    @Test
    public void errandOrderIsStoredAndItsDetailShowsIt() throws Exception {
        LoginBean user = logIn("13809090004");
        TakeFastMailHomeActivity a = Robolectric.buildActivity(TakeFastMailHomeActivity.class).setup().get();
        // The contact name is prefilled with the logged-in user's username.
        assertEquals(user.getUsername(), ((CommonEditTextItem) a.findViewById(R.id.ed_name)).editText.getText().toString());
        fill(a, R.id.ed_phone, "13809090004");
        fill(a, R.id.ed_address1, "东门快递柜");
        fill(a, R.id.ed_address2, "3栋201");
        fill(a, R.id.ed_money, "5");
        ((TextView) a.findViewById(R.id.ed_info)).setText("取一个快递");
        // Slot 2 tomorrow is 13:00-15:00 for pick-up. Receiving at slot 0 the day after tomorrow
        // is 09:00-11:00, a later day, so it is accepted.
        chooseTime(a, R.id.ed_time1, R.id.tv_tomorrow, 2);
        chooseTime(a, R.id.ed_time2, R.id.tv_day_after_tomorrow, 0);
        assertTrue(a.findViewById(R.id.btn_commit).isEnabled());
        a.findViewById(R.id.btn_commit).performClick();
        Intent next = nextStarted(a);
        assertEquals(CommitSucActivity.class.getName(), next.getComponent().getClassName());
        CommitSucActivity suc = Robolectric.buildActivity(CommitSucActivity.class, next).setup().get();
        assertEquals("跑腿工单提交成功！", text(suc, R.id.tv_tip_title));

        // DELIVERY lists the errand orders, and the newest is the order just sent.
        JSONObject row = (JSONObject) ((JSONObject) post("v1/substitute/query", user.getToken(), "type", "DELIVERY")).getJSONArray("list").get(0);
        TakeFastDetailActivity d = Robolectric.buildActivity(TakeFastDetailActivity.class,
                new Intent().putExtra("id", row.getString("id"))).setup().get();
        // A non-empty first line marks the detail as loaded.
        waitFor(() -> !text(d, R.id.tv1).isEmpty());
        assertEquals(d.getString(R.string.str_paotui_address, "东门快递柜"), text(d, R.id.tv3));
        // The pick-up and receive slots come back exactly as chosen in the sheet.
        assertEquals(d.getString(R.string.str_paotui_qutime, "13:00-15:00"), text(d, R.id.tv6));
        assertEquals(d.getString(R.string.str_paotui_shoutime, "09:00-11:00"), text(d, R.id.tv7));
    }

    /** Receive must come after pick-up: the sheet refuses an earlier slot, and a later pick-up clears the receive time. */
    @Test
    public void errandReceiveTimeMustFollowPickUp() throws Exception {
        logIn("13809090005");
        TakeFastMailHomeActivity a = Robolectric.buildActivity(TakeFastMailHomeActivity.class).setup().get();
        chooseTime(a, R.id.ed_time1, R.id.tv_tomorrow, 2);                  // pick up tomorrow 13:00-15:00
        a.findViewById(R.id.ed_time2).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_tomorrow).performClick();
        ListView lv = sheet.findViewById(R.id.lv);
        // Tomorrow's slot 0 (09:00-11:00) comes before the 13:00-15:00 pick-up, so it is refused
        // and the sheet stays open.
        lv.performItemClick(null, 0, 0);                                      // tomorrow 09:00-11:00
        assertEquals("收货时间不能早于取货时间", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        // Slot 4 tomorrow (17:00-19:00) follows the pick-up, so it is accepted.
        lv.performItemClick(null, 4, 4);                                      // tomorrow 17:00-19:00
        // The sheet closes through posted work, so the looper is idled before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals("明天 17:00-19:00", ((CommonItem) a.findViewById(R.id.ed_time2)).rightText.getText().toString());
        fill(a, R.id.ed_phone, "13809090005");
        fill(a, R.id.ed_address1, "东门快递柜");
        fill(a, R.id.ed_address2, "3栋201");
        fill(a, R.id.ed_money, "5");
        ((TextView) a.findViewById(R.id.ed_info)).setText("取一个快递");
        assertTrue(a.findViewById(R.id.btn_commit).isEnabled());
        // Toasts are cleared so the next assertion can see only a toast raised by the pick-up
        // change.
        ShadowToast.reset();
        // Pick-up moves to 09:00-11:00 the day after tomorrow, later than receiving tomorrow at
        // 17:00-19:00. The receive time is cleared, and with it the button turns off.
        chooseTime(a, R.id.ed_time1, R.id.tv_day_after_tomorrow, 0);        // pick-up moved past the receive time
        assertEquals("收货时间不能早于取货时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((CommonItem) a.findViewById(R.id.ed_time2)).rightText.getText().toString());
        assertFalse(a.findViewById(R.id.btn_commit).isEnabled());
    }

    /** A phone of only spaces passes the form's check, and the stand-in's refusal is shown as a toast. */
    @Test
    public void errandWithABlankPhoneShowsTheServersMessage() throws Exception {
        logIn("13809090006");
        TakeFastMailHomeActivity a = Robolectric.buildActivity(TakeFastMailHomeActivity.class).setup().get();
        fill(a, R.id.ed_phone, "   ");
        fill(a, R.id.ed_address1, "东门");
        fill(a, R.id.ed_address2, "3栋");
        fill(a, R.id.ed_money, "5");
        ((TextView) a.findViewById(R.id.ed_info)).setText("取外卖");
        // Slots 0 then 1 tomorrow give a valid order, so only the phone can be refused.
        chooseTime(a, R.id.ed_time1, R.id.tv_tomorrow, 0);
        chooseTime(a, R.id.ed_time2, R.id.tv_tomorrow, 1);
        a.findViewById(R.id.btn_commit).performClick();
        // The refusal comes back from the server, so the test waits for its toast.
        waitFor(() -> "请填写联系电话".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // On a refusal the form neither finishes nor starts the success page.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void parcelListShowsMyErrandsAndOpensTheDetail() throws Exception {
        LoginBean user = logIn("13809090007");
        // The errand is seeded with full fields, so the list row has a status to show.
        post("v1/substitute/insert", user.getToken(), "people", "孙七", "phone", "13809090007", "content", "取快递",
                "pickSite", "南门", "receivingSite", "5栋", "pickTime", "09:00-11:00", "receivingTime", "11:00-13:00",
                "pickDayType", "tomorrow", "receivingDayType", "tomorrow", "money", "3");
        TakeFastListOrderActivity list = Robolectric.buildActivity(TakeFastListOrderActivity.class).setup().get();
        RecyclerView rv = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_comment_our);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        View row = firstLaidOut(rv);
        // A new errand shows the 待取件 status on its row.
        assertEquals("待取件", ((TextView) row.findViewById(R.id.tv_right_name)).getText().toString());
        row.performClick();
        assertEquals(TakeFastDetailActivity.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    /** A second page of 15 is added once: the list holds each of the 16 orders once, with no row repeated. */
    @Test
    public void parcelListLoadsTheSecondPageOnce() throws Exception {
        LoginBean user = logIn("13809090011");
        for (int i = 0; i < 16; i++) {
            // Sixteen errands make a second page of one beyond the 15 on the first.
            post("v1/substitute/insert", user.getToken(), "people", "钱" + i, "phone", "13809090011", "content", "件" + i);
        }
        TakeFastListOrderActivity list = Robolectric.buildActivity(TakeFastListOrderActivity.class).setup().get();
        View page = list.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = page.findViewById(R.id.rv_comment_our);
        waitFor(() -> rv.getAdapter().getItemCount() == 15);
        ((SmartRefreshLayout) page.findViewById(R.id.srl_refresh)).autoLoadMore();
        // After the count reaches 16, idling lets any second append run, so the exact count then
        // proves that the page was added once.
        waitFor(() -> rv.getAdapter().getItemCount() >= 16);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(16, rv.getAdapter().getItemCount());
    }

    // ---- deposits ----
    @Test
    public void depositWithAPhotoIsStoredAndItsDetailShowsIt() throws Exception {
        LoginBean user = logIn("13809090008");
        GoodsDepositActivity a = Robolectric.buildActivity(GoodsDepositActivity.class).setup().get();
        fill(a, R.id.ed_name, "周八");
        fill(a, R.id.ed_phone, "13809090008");
        fill(a, R.id.ed_money, "10");
        ((TextView) a.findViewById(R.id.ed_simple)).setText("钥匙");
        ((TextView) a.findViewById(R.id.ed_detail)).setText("一串家门钥匙");
        // Slot 1 tomorrow is 11:00-13:00, the time the detail shows below.
        chooseTime(a, R.id.ed_time, R.id.tv_tomorrow, 1);
        // As for repairs, the deposit form needs a photo before submit turns on.
        assertFalse(a.findViewById(R.id.btn_commit).isEnabled());   // no photo yet
        pickPhoto(a, "key.jpg");
        a.findViewById(R.id.btn_commit).performClick();
        Intent next = nextStarted(a);
        CommitSucActivity suc = Robolectric.buildActivity(CommitSucActivity.class, next).setup().get();
        assertEquals("托管工单提交成功！", text(suc, R.id.tv_tip_title));

        // The newest booking is the deposit, tagged 托管.
        JSONObject row = (JSONObject) ((JSONObject) post("v1/myAppointment/newQuery", user.getToken())).getJSONArray("list").get(0);
        assertEquals("托管", row.getString("tabName"));
        MeTrusteeshipDetailActivity d = Robolectric.buildActivity(MeTrusteeshipDetailActivity.class,
                new Intent().putExtra("id", row.getString("id"))).setup().get();
        // One grid cell means the single photo was stored with the deposit.
        waitFor(() -> ((GridView) d.findViewById(R.id.gv)).getAdapter().getCount() == 1);
        assertEquals(d.getString(R.string.str_appointment_tuoguan_content, "钥匙"), text(d, R.id.tv_content));
        // the day chosen: tomorrow, counted from the order's day
        assertEquals(d.getString(R.string.str_tuoguan_time, java.time.LocalDate.now().plusDays(1).toString(), "11:00-13:00"), text(d, R.id.tv_time));
    }

    // ---- my bookings ----
    @Test
    public void bookingsListEveryKindAndOpenTheirDetails() throws Exception {
        LoginBean user = logIn("13809090009");
        String t = user.getToken();
        // One booking of each kind is seeded: repair, errand, deposit, day care and physiotherapy.
        // That gives five rows in the list.
        post("v1/repair/save", t, "people", "吴九", "phone", "13809090009", "title", "灯坏了", "content", "楼道灯不亮");
        post("v1/substitute/insert", t, "people", "吴九", "phone", "13809090009", "content", "取快递", "pickTime", "09:00-11:00");
        post("v1/trusteeship/save", t, "name", "钥匙", "people", "吴九", "phone", "13809090009", "descriptive", "一串家门钥匙");
        // The first day-care business returned for the city is the one booked.
        JSONObject sun = (JSONObject) ((JSONObject) ((JSONObject) post("v1/raiseOld/queryAllByCity", t)).get("business")).getJSONArray("list").get(0);
        // The appointment page is opened for that business before the appointment is saved.
        post("v1/raiseOld/initAppointmentPage", t, "id", sun.getString("id"));
        post("v1/raiseOld/saveAppointment", t, "name", "吴老", "sex", "MAN", "age", "80", "people", "吴九", "telPhone", "13809090009",
                "hasInfectiousDiseases", "NOT", "healthDesc", "良好");
        JSONArray cares = ((JSONObject) post("v1/physical/query", t)).getJSONArray("list");
        // The physiotherapy booking uses the first business from the physical list.
        post("v1/physical/appointment", t, "businessId", cares.getJSONObject(0).getString("id"), "name", "吴老", "sex", "MAN", "age", "80",
                "telephone", "13809090009", "linkman", "吴九", "appTime", "2026-12-20 10:00", "healthCondition", "腰痛", "isDisease", "YES");

        AppRecordActivity records = Robolectric.buildActivity(AppRecordActivity.class).setup().get();
        RecyclerView rv = records.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        // Maps each row's tag to the detail activity it must open.
        Map<String, Class<?>> opens = new HashMap<>();
        opens.put("报修", RepairOrderDetailActivity.class);
        opens.put("跑腿", TakeFastDetailActivity.class);
        opens.put("托管", MeTrusteeshipDetailActivity.class);
        opens.put("日照中心", DayCareDetailActivity.class);
        opens.put("理疗保健", PtAppointmentActivity.class);
        Map<String, Intent> started = new HashMap<>();
        for (int i = 0; i < 5; i++) {
            // Each position is bound directly, so the rows can be checked without layout.
            View row = row(rv, i);
            String tab = ((TextView) row.findViewById(R.id.tv_flag)).getText().toString();
            // every row names the contact the form took
            assertEquals(tab, records.getString(R.string.str_appointment_name, "吴九"), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            if (tab.equals("托管")) {
                assertEquals(records.getString(R.string.str_appointment_tuoguan_content, "钥匙"), ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
            } else if (tab.equals("报修")) {
                assertEquals(records.getString(R.string.str_appointment_repair_content, "楼道灯不亮"), ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
            } else if (tab.equals("日照中心")) {
                // A day-care row shows the sex as 男 for MAN, together with the age.
                assertEquals(records.getString(R.string.str_appointment_suncare_content, "男", "80"), ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
            }
            row.performClick();
            Intent next = nextStarted(records);
            assertEquals(tab, opens.get(tab).getName(), next.getComponent().getClassName());
            started.put(tab, next);
        }
        // Five distinct tags show that every kind appeared once and opened its own detail.
        assertEquals(5, started.size());
        DayCareDetailActivity day = Robolectric.buildActivity(DayCareDetailActivity.class, started.get("日照中心")).setup().get();
        waitFor(() -> text(day, R.id.tv1).contains("吴老"));
        PtAppointmentActivity pt = Robolectric.buildActivity(PtAppointmentActivity.class, started.get("理疗保健")).setup().get();
        waitFor(() -> text(pt, R.id.tv1).contains("吴老"));
        // isDisease YES shows as 有 on the physiotherapy detail.
        assertEquals("有无传染性疾病：有", text(pt, R.id.tv7));
        assertEquals("健康状况：腰痛", text(pt, R.id.tv8));
    }

    // ---- helpers ----
    /** A user of the seeded community 阳光花园 whose resident authentication the property office has approved, logged in again to carry it. */
    private static LoginBean resident(String phone) throws Exception {
        // The first login gives the token and user id needed by the posts below.
        LoginBean u = logIn(phone);
        JSONArray list = ((JSONObject) post("v1/my/queryCommList", null, "type", "COMMUNITY")).getJSONArray("list");
        String c = null;
        for (int i = 0; i < list.size(); i++) {
            // The matching community's id is kept; if several entries match, the last match wins.
            if ("阳光花园".equals(list.getJSONObject(i).getString("communityName"))) c = list.getJSONObject(i).getString("id");
        }
        post("v1/community/saveUser", u.getToken(), "id", u.getUserId(), "communityId", c, "cityName", "深圳市");
        // Submits a COMMUNITY authentication that stays pending until the approval below.
        post("v1/my/saveUserInfo", u.getToken(), "communityId", c, "name", "住户", "userId", u.getUserId(), "authType", "COMMUNITY");
        // Expects 1 from the server's approval call for this phone.
        assertEquals(1, server.approveAuthentication(phone));
        // Logging in again makes the stored current user carry the community and the approval.
        return logIn(phone);
    }

    private static void fill(Activity a, int id, String value) {
        ((CommonEditTextItem) a.findViewById(id)).editText.setText(value);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row view the list's adapter binds at the position. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int position) {
        // The unchecked cast lets the holder be created and bound through the adapter's generic
        // methods.
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = rv.getAdapter();
        RecyclerView.ViewHolder holder = ad.createViewHolder(rv, ad.getItemViewType(position));
        // The view is bound outside the list, so a tap on it works only through listeners set
        // during binding.
        ad.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The first row as the list lays it out (item clicks of BaseQuickAdapter need a row the list holds). */
    private static View firstLaidOut(RecyclerView rv) {
        // Exact 480×800 specs make the list lay out its first rows; getChildAt(0) is null when the
        // adapter is empty.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.getChildAt(0);
    }

    private static Intent nextStarted(Activity a) throws InterruptedException {
        // peekNextStartedActivity does not consume, so the wait leaves the intent for the get
        // below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps the grid's add cell and answers the picker with one small file from the app's cache. */
    private static void pickPhoto(Activity a, String name) throws Exception {
        // The file is written under the cache dir and handed back as the chooser's data Uri.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        GridView gv = a.findViewById(R.id.gv);
        // The grid's last cell is the add cell, whose img_pic starts the chooser.
        gv.getAdapter().getView(gv.getAdapter().getCount() - 1, null, gv).findViewById(R.id.img_pic).performClick();
        Intent asked = shadowOf(a).getNextStartedActivity();
        // The chooser is asked with ACTION_GET_CONTENT; any other action fails here.
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // Idling lets the activity handle the result, so the grid and the submit button are
        // updated before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the time sheet from the item, picks the day tab and the slot at the index (0: 09:00-11:00 … 4: 17:00-19:00). */
    private static void chooseTime(Activity a, int item, int dayTab, int slot) {
        a.findViewById(item).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        // The day tab must be picked before the slot, because a slot is read against the day
        // shown.
        sheet.findViewById(dayTab).performClick();
        ((ListView) sheet.findViewById(R.id.lv)).performItemClick(null, slot, slot);
        // The sheet closes and the item updates through posted work, so the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
