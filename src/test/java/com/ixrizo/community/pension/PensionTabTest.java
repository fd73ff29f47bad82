/*
 * Drives the pension tab and the screens it leads to under Robolectric against the local server
 * the base class reaches, checking what each screen shows, which activity it starts and what the
 * server ends up holding. Each test builds activities with Robolectric, acts on their views
 * through click and type, and then reads two things: intents from the activity's shadow queue, and
 * server state through post-based queries such as myOrders and contacts. Shared helpers lay out
 * recycler rows, find refresh header and footer views, pull views out of showing dialogs and turn
 * picker wheels. Because started intents pile up in each activity's queue, tests drain it before
 * the step whose intent they read.
 */
package com.ixrizo.community.pension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrizo.community.R;
import com.ixrizo.community.StandInTestBase;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.common.widget.FlowLayout;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.home.PensionListActivity;
import com.ixrizo.community.home.fragment.PensionFragment;
import com.ixrizo.community.login.LoginActivity;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.mine.activity.AddContactActivity;
import com.ixrizo.community.mine.activity.ContactPhoneActivity;
import com.ixrizo.community.mine.activity.PtAppointmentActivity;
import com.ixrizo.community.pension.activity.BenefitListActivity;
import com.ixrizo.community.pension.activity.CareCaseActivity;
import com.ixrizo.community.pension.activity.CareDetailActivity;
import com.ixrizo.community.pension.activity.CommitSucActivity;
import com.ixrizo.community.pension.activity.HealthCareListActivity;
import com.ixrizo.community.pension.activity.PublicBenefitDetailActivity;
import com.ixrizo.community.pension.activity.SosContactListActivity;
import com.ixrizo.community.pension.activity.SunLightActivity;
import com.ixrizo.community.pension.activity.SunlightCaseDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pension tab against the stand-in server. */
public class PensionTabTest extends StandInTestBase {

    /**
     * Runs before every test, so list screens start from the Shenzhen city name and coordinates. A
     * test that needs another city overwrites LOCATION_CITY after this, as
     * aCityWithoutVenuesShowsTheEmptyPage does.
     */
    @Before
    public void atHome() {
        // commit writes synchronously, so the values are stored before any activity below is built
        // and reads them.
        prefs().edit().putString("LOCATION_CITY", "深圳市").putString("LOCATION_LON", "113.94")
                .putString("LOCATION_LAT", "22.54").commit();
    }

    // ---- helpers ----

    private static View row(RecyclerView rv, int position) {
        // Measures at exactly 1080 wide and at most 1920 tall, then lays out, so the layout
        // manager creates and binds row views. Without this pass findViewByPosition finds nothing,
        // and it still returns null for any row beyond the first 1920 pixels.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Searches only the direct children of the refresh layout for the first instance of kind. The
     * tests watch that view's visibility to tell when a load-more or refresh has ended.
     */
    private static View edge(ViewGroup sr, Class<?> kind) {
        for (int i = 0; i < sr.getChildCount(); i++) {
            if (kind.isInstance(sr.getChildAt(i))) return sr.getChildAt(i);
        }
        // Fails the test at once, naming the missing class, rather than returning null for a later
        // NullPointerException.
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /**
     * A recycler with no adapter yet counts as empty, so waitFor conditions can be checked before
     * the screen has set its adapter.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * The id must point to a CommonEditTextItem, otherwise the cast throws; the text goes into its
     * inner EditText as if typed.
     */
    private static void type(Activity a, int id, String text) {
        ((CommonEditTextItem) a.findViewById(id)).editText.setText(text);
    }

    /**
     * Each call takes the next intent off the shadow's queue, so two calls return two different
     * intents, and the result is null once the queue is empty.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Empties the queue so that the next read gives the intent of the step under test, not one
     * started earlier, for example during setup.
     */
    private static void drain(Activity a) {
        while (next(a) != null) {
            // skip intents started before the step under test
        }
    }

    /** Waits for a showing dialog (picker, popup, notice) holding a view with this text or id, and gives that view. */
    private static View inDialog(Object textOrId) throws InterruptedException {
        // A one-element array lets the lambda hand its match back out, since a lambda can only
        // capture effectively final locals.
        View[] found = new View[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The shown-dialogs list can still hold dialogs that were dismissed, so those are
                // skipped.
                if (!d.isShowing()) continue;
                View root = d.getWindow().getDecorView();
                // An Integer is looked up as a view id; any other argument is cast to String and
                // matched through find, so passing another type throws ClassCastException.
                found[0] = textOrId instanceof Integer ? root.findViewById((Integer) textOrId) : find(root, (String) textOrId);
                if (found[0] != null) return true;
            }
            return false;
        });
        // Holds the view from the check that made waitFor succeed.
        return found[0];
    }

    /**
     * Reads the user's first page of up to 15 appointments straight from the server. This lets
     * tests compare what a form sent without going through the order screens.
     */
    private static JSONArray myOrders(LoginBean u) throws Exception {
        return ((JSONObject) post("v1/myAppointment/newQuery", u.getToken(), "userId", u.getUserId(),
                "pageIndex", "1", "pageSize", "15")).getJSONArray("list");
    }

    /**
     * Reads the user's saved contacts from the "phones" array of the server's reply.
     */
    private static JSONArray contacts(LoginBean u) throws Exception {
        return ((JSONObject) post("v1/healthCare/healthCarePhone", u.getToken(), "userId", u.getUserId())).getJSONArray("phones");
    }

    /**
     * Taps the tab's radio button, then idles the main looper so the fragment transaction commits
     * before the fragment manager is searched.
     */
    private static PensionFragment pensionTab(HomeActivity home) {
        click(home.findViewById(R.id.rbYangLao));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PensionFragment) return (PensionFragment) f;
        }
        throw new AssertionError("no pension tab");
    }

    @Test
    public void pensionHomeShowsBannerAndOldFriendActivities() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PensionFragment tab = pensionTab(home);
        View root = tab.getView();
        RecyclerView rv = root.findViewById(R.id.rv);
        androidx.viewpager.widget.ViewPager banner = (androidx.viewpager.widget.ViewPager)
                ((ViewGroup) root.findViewById(R.id.x_banner)).getChildAt(0);
        // The list and the banner fill separately, so the test waits until both have data before
        // checking their counts.
        waitFor(() -> count(rv) > 0 && banner.getAdapter().getCount() > 0);
        assertEquals(1, count(rv)); // only the HOME activity of the city
        // The banner pager has two pages, while the list has one row.
        assertEquals(2, banner.getAdapter().getCount());
        View first = row(rv, 0);
        assertEquals("重阳登高活动", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        // load-more asks for page 2, which is empty: the list keeps its row
        SmartRefreshLayout sr = root.findViewById(R.id.smrefresh);
        View footer = edge(sr, ClassicsFooter.class), header = edge(sr, ClassicsHeader.class);
        // The footer shows as soon as load-more starts. It hides again once the empty page 2 has
        // come back, and the row count staying at 1 shows the empty page added nothing.
        sr.autoLoadMore();
        assertEquals(View.VISIBLE, footer.getVisibility());
        waitFor(() -> footer.getVisibility() == View.GONE);
        assertEquals(1, count(rv));
        // a pull-down reloads page 1 and the banner
        sr.autoRefresh();
        assertEquals(View.VISIBLE, header.getVisibility());
        waitFor(() -> header.getVisibility() == View.GONE);
        assertEquals(1, count(rv));

        // Draining here makes the next read return the intent started by the banner tap.
        drain(home);
        // Taps the first page view the pager currently holds as a child.
        click(banner.getChildAt(0));
        Intent web = next(home);
        assertEquals(PensionWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("乐享晚年", web.getStringExtra("title"));
        click(row(rv, 0));
        Intent detail = next(home);
        assertEquals(PublicBenefitDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("重阳登高活动", detail.getStringExtra("title"));
        // the service shortcuts open their lists
        click(root.findViewById(R.id.mt_sunlight));
        assertEquals(SunLightActivity.class.getName(), next(home).getComponent().getClassName());
        click(root.findViewById(R.id.mt_care));
        assertEquals(HealthCareListActivity.class.getName(), next(home).getComponent().getClassName());
        click(root.findViewById(R.id.mt_job));
        assertEquals(BenefitListActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void sosCallDialsAnUrgentContactAndAlertsByServer() throws Exception {
        LoginBean u = logIn("13810100021");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PensionFragment tab = pensionTab(home);

        // no contact yet: the notice leads to the contact settings
        click(tab.getView().findViewById(R.id.btn_call));
        // A newly logged-in user has no contact, so the call button shows this notice instead of
        // the contact grid.
        assertNotNull(inDialog("暂无绑定号码，可以在我的-设置中\n进行号码设置"));
        drain(home);
        click(inDialog("去设置"));
        assertEquals(ContactPhoneActivity.class.getName(), next(home).getComponent().getClassName());

        // Adds the contact through the server directly, so the next tap on the call button finds
        // one contact.
        post("v1/healthCare/saveUserPhone", u.getToken(), "userId", u.getUserId(), "title", "女儿", "sex", "WOMAN", "phone", "13810100022");
        click(tab.getView().findViewById(R.id.btn_call));
        GridView gv = (GridView) inDialog(R.id.gv);
        assertEquals(1, gv.getAdapter().getCount());
        drain(home);
        // A null view with position 0 and id 0 is enough to fire the grid's item click listener
        // for the first contact.
        gv.performItemClick(null, 0, 0);
        Intent call = next(home);
        // The SOS tap places the call directly with ACTION_CALL, unlike the venue page below,
        // which uses ACTION_DIAL.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13810100022", call.getDataString());
        // The alert reaches the server after the call intent, so the test waits; the recorded
        // entry is the dialled number.
        waitFor(() -> server.getSosAlerts(u.getUserId()).size() == 1);
        assertEquals("13810100022", server.getSosAlerts(u.getUserId()).get(0));
        // the popup stays open; its 设置 leads to the contacts
        click(inDialog(R.id.tv_setting));
        assertEquals(ContactPhoneActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void emergencyContactsAreAddedEditedAndDeleted() throws Exception {
        LoginBean u = logIn("13810100031");
        // The controller is kept so the list can later be paused and resumed.
        ActivityController<ContactPhoneActivity> listScreen = Robolectric.buildActivity(ContactPhoneActivity.class).setup();
        ContactPhoneActivity list = listScreen.get();
        click(list.findViewById(R.id.btn_save));
        Intent add = next(list);
        assertEquals(AddContactActivity.class.getName(), add.getComponent().getClassName());

        AddContactActivity form = Robolectric.buildActivity(AddContactActivity.class, add).setup().get();
        // A form opened without a contact extra is in add mode, so the delete control stays
        // hidden.
        assertEquals(View.GONE, form.findViewById(R.id.tv_delete).getVisibility());
        type(form, R.id.ed_contact_phone1, "13810100032");
        click(form.findViewById(R.id.tv_common_right));
        // The missing name is caught on the device: the toast shows, and the server list staying
        // empty proves no request went out.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast()); // nothing sent
        assertEquals(0, contacts(u).size());
        type(form, R.id.ed_contact_name1, "老伴");
        ((RadioButton) form.findViewById(R.id.rb_female)).setChecked(true);
        click(form.findViewById(R.id.tv_common_right));
        // The form finishes only after a successful save, so waiting on isFinishing waits for the
        // server's reply.
        waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // back on the list: it reloads and shows the new URGENT contact
        listScreen.pause().resume();
        RecyclerView rv = list.findViewById(R.id.rv);
        // The row appears only after the list has reloaded on resume, so the test waits for a
        // count of one before reading it.
        waitFor(() -> count(rv) == 1);
        View r = row(rv, 0);
        assertEquals("老伴", ((CommonEditTextItem) r.findViewById(R.id.ed_contact_name1)).editText.getText().toString());
        assertTrue(((RadioButton) r.findViewById(R.id.rb_female)).isChecked());
        click(r.findViewById(R.id.tv_edit));
        Intent edit = next(list);
        // The edit intent carries the contact as a serializable "phone" extra; a form built from
        // it is in edit mode and shows delete.
        assertNotNull(edit.getSerializableExtra("phone"));

        // edit keeps the id: still one contact, renamed
        form = Robolectric.buildActivity(AddContactActivity.class, edit).setup().get();
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_delete).getVisibility());
        type(form, R.id.ed_contact_name1, "老伴儿");
        click(form.findViewById(R.id.tv_common_right));
        AddContactActivity edited = form;
        waitFor(edited::isFinishing);
        // Still one contact after saving means the edit updated the existing record instead of
        // adding a second.
        assertEquals(1, contacts(u).size());
        assertEquals("老伴儿", contacts(u).getJSONObject(0).getString("title"));
        // Contacts saved from this form are stored with the URGENT type.
        assertEquals("URGENT", contacts(u).getJSONObject(0).getString("healthCarePhoneType"));

        // delete after confirming
        AddContactActivity del = Robolectric.buildActivity(AddContactActivity.class, edit).setup().get();
        // The edited form has finished, so a new one is built from the same edit intent before
        // deleting; the delete tap asks for confirmation first.
        click(del.findViewById(R.id.tv_delete));
        click(inDialog("确认"));
        waitFor(del::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, contacts(u).size());
    }

    @Test
    public void dayCareBedIsBookedAtTheNearestCentre() throws Exception {
        LoginBean u = logIn("13810100041");
        SunLightActivity list = Robolectric.buildActivity(SunLightActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // The Shenzhen location yields two centres.
        waitFor(() -> count(rv) == 2);
        View first = row(rv, 0);
        assertEquals("阳光日照中心", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        FlowLayout tags = first.findViewById(R.id.fl);
        assertEquals(2, tags.getChildCount()); // "日间照料,午餐"
        assertEquals("午餐", ((TextView) tags.getChildAt(1)).getText().toString());
        // This tag string uses a different separator from the first row's, and it still splits
        // into two tags.
        assertEquals(2, ((FlowLayout) row(rv, 1).findViewById(R.id.fl)).getChildCount()); // "康复训练、文娱"
        click(first);
        Intent open = next(list);
        assertEquals(SunlightCaseDetailActivity.class.getName(), open.getComponent().getClassName());

        SunlightCaseDetailActivity form = Robolectric.buildActivity(SunlightCaseDetailActivity.class, open).setup().get();
        CommonItem gender = form.findViewById(R.id.item_check_gender);
        // The gender item reads 男 only once the choice lists have loaded. Waiting for that keeps
        // the picker from opening with no rows, the case the next test covers.
        waitFor(() -> "男".equals(gender.rightText.getText().toString()));
        click(gender);
        // Row index 1 of the gender wheel holds 女, replacing the default 男.
        pick(1);
        assertEquals("女", gender.rightText.getText().toString());

        click(form.findViewById(R.id.btn_commit));
        // The form checks its fields in order and stops at the first one that is empty, so each
        // commit here shows one message: first the resident's name, then, after the primary
        // contact is typed, the backup contact's name.
        assertEquals("请输入入住人姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_check_name, "王奶奶");
        type(form, R.id.ed_check_age, "78");
        type(form, R.id.ed_contact_name1, "王先生");
        type(form, R.id.ed_contact_phone1, "13810100042");
        click(form.findViewById(R.id.btn_commit));
        assertEquals("请输入备用联系人姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_contact_name2, "王女士");
        type(form, R.id.ed_contact_phone2, "13810100043");
        ((EditText) form.findViewById(R.id.ed_other)).setText("行动不便");
        // Clears earlier intents so the read after the commit returns the one to the success
        // screen.
        drain(form);
        click(form.findViewById(R.id.btn_commit));
        waitFor(form::isFinishing);
        // The success screen is started as the form finishes.
        Intent done = next(form);
        assertEquals(CommitSucActivity.class.getName(), done.getComponent().getClassName());
        JSONObject order = myOrders(u).getJSONObject(0);
        assertEquals("日照中心", order.getString("tabName"));
        assertEquals("王先生", order.getString("name"));   // the row names the contact
        assertEquals("女", order.getString("sexName"));

        CommitSucActivity suc = Robolectric.buildActivity(CommitSucActivity.class, done).setup().get();
        assertEquals("阳光日照中心", ((TextView) suc.findViewById(R.id.tv_comment_title)).getText().toString());
        assertEquals("预约成功，我们将尽快为您安排", ((TextView) suc.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(View.GONE, suc.findViewById(R.id.tv_tip_title).getVisibility());
    }

    @Test
    public void pickersConfirmedBeforeTheirChoicesLoadLeaveTheFormAsItIs() throws Exception {
        // The id "gone" makes the server answer with an error, so no choice lists are ever loaded
        // for this centre.
        SunlightCaseDetailActivity form = Robolectric.buildActivity(SunlightCaseDetailActivity.class,
                new Intent().putExtra("title", "已关闭的中心").putExtra("id", "gone")).setup().get();
        waitFor(() -> "机构不存在".equals(ShadowToast.getTextOfLatestToast())); // no choices came
        // For each of the three pickers, confirming an empty wheel must leave the item's right
        // text blank instead of writing a value.
        for (int id : new int[]{R.id.item_check_gender, R.id.item_check_state, R.id.item_check_yesorno}) {
            CommonItem item = form.findViewById(id);
            click(item);
            click(inDialog("确定"));
            assertEquals("", item.rightText.getText().toString());
        }
    }

    /** Turns the first wheel of the showing picker to this row and confirms. */
    private static void pick(int index) throws InterruptedException {
        // The confirm button locates the dialog, and its root view is searched for the wheel to
        // turn.
        View ok = inDialog("确定");
        NumberPicker wheel = wheel(ok.getRootView());
        // index is the zero-based row on the wheel; the form takes the value when the confirm
        // button is clicked after this.
        wheel.setValue(index);
        click(ok);
    }

    /**
     * Depth-first search that returns the first visible NumberPicker in child order. Hidden
     * pickers are skipped, so this finds the first wheel the user would see. It returns null when
     * none is visible, and pick would then throw.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void physiotherapyIsBookedFromTheVenuePage() throws Exception {
        LoginBean u = logIn("13810100051");
        HealthCareListActivity list = Robolectric.buildActivity(HealthCareListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // The Shenzhen location yields two venues here as well.
        waitFor(() -> count(rv) == 2);
        View first = row(rv, 0);
        assertEquals("康复理疗中心", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((FlowLayout) first.findViewById(R.id.fl)).getChildCount());
        click(first);
        Intent open = next(list);
        assertEquals(CareDetailActivity.class.getName(), open.getComponent().getClassName());

        CareDetailActivity venue = Robolectric.buildActivity(CareDetailActivity.class, open).setup().get();
        TextView title = venue.findViewById(R.id.tv_title);
        // The venue page loads its details after setup, so the test waits for the title before
        // checking the other fields.
        waitFor(() -> "康复理疗中心".contentEquals(title.getText()));
        assertEquals("负责人：王医生", ((TextView) venue.findViewById(R.id.tv_boss_name)).getText().toString());
        assertEquals(1, ((RecyclerView) venue.findViewById(R.id.rv)).getAdapter().getItemCount());
        drain(venue);
        click(venue.findViewById(R.id.tv_phone));
        Intent dial = next(venue);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // A venue phone opens the dialer with ACTION_DIAL, which does not place the call.
        assertEquals("tel:0755-86000020", dial.getDataString());
        click(venue.findViewById(R.id.tv_address));
        // Tapping the address opens a map-choice dialog, and cancel closes it before booking.
        assertNotNull(inDialog(R.id.tv_amap));
        click(inDialog(R.id.tv_cancel));
        click(venue.findViewById(R.id.btn_order));
        Intent book = next(venue);
        assertEquals(CareCaseActivity.class.getName(), book.getComponent().getClassName());

        CareCaseActivity form = Robolectric.buildActivity(CareCaseActivity.class, book).setup().get();
        type(form, R.id.ed_name, "李爷爷");
        type(form, R.id.ed_age, "80");
        type(form, R.id.ed_contact, "李女士");
        type(form, R.id.ed_phone, "13810100052");
        ((EditText) form.findViewById(R.id.ed_other)).setText("腰椎不适");
        click(form.findViewById(R.id.btn_commit));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast()); // no time picked yet: nothing sent
        assertEquals(0, myOrders(u).size());
        click(form.findViewById(R.id.item_time));
        // Confirming without turning the wheels keeps the picker's preset time, which must then
        // match the yyyy-MM-dd HH:mm shape.
        click(inDialog("确定"));
        String time = ((CommonItem) form.findViewById(R.id.item_time)).rightText.getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        // Clears the intents from the phone and address steps so the next read returns the success
        // screen.
        drain(form);
        click(form.findViewById(R.id.btn_commit));
        waitFor(form::isFinishing);
        assertEquals(CommitSucActivity.class.getName(), next(form).getComponent().getClassName());
        JSONObject order = myOrders(u).getJSONObject(0);
        assertEquals("理疗保健", order.getString("tabName"));
        // The stored appointment time is exactly the text the form showed.
        assertEquals(time, order.getString("appTime"));
        // Gender was never picked, so the order keeps the default 男.
        assertEquals("男", order.getString("sexName"));
        // booked with the default 无: its detail shows 无
        PtAppointmentActivity pt = Robolectric.buildActivity(PtAppointmentActivity.class, new Intent().putExtra("id", order.getString("id"))).setup().get();
        // The order's detail screen, opened by the order id, loads its text later, so the test
        // waits until this field is non-empty.
        TextView disease = pt.findViewById(R.id.tv7);
        waitFor(() -> disease.length() > 0);
        assertEquals("有无传染性疾病：无", disease.getText().toString());
    }

    @Test
    public void aCityWithoutVenuesShowsTheEmptyPage() throws Exception {
        // Only the city changes; the longitude and latitude set before the test stay the same.
        prefs().edit().putString("LOCATION_CITY", "北京市").commit();
        HealthCareListActivity list = Robolectric.buildActivity(HealthCareListActivity.class).setup().get();
        // The empty-page message view may not exist until the empty state is inflated, hence the
        // null check before isShown.
        waitFor(() -> list.findViewById(R.id.rl_throw_msg) != null && list.findViewById(R.id.rl_throw_msg).isShown());
        assertEquals(list.getString(R.string.rl_throw_empty), ((TextView) list.findViewById(R.id.rl_throw_msg)).getText().toString());
        assertEquals(0, count(list.findViewById(R.id.rv)));
    }

    @Test
    public void oldFriendsActivitySignUp() throws Exception {
        LoginBean u = logIn("13810100061");
        BenefitListActivity list = Robolectric.buildActivity(BenefitListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // The Shenzhen location yields one activity in this list.
        waitFor(() -> count(rv) == 1); // the LIST activity of the city
        View first = row(rv, 0);
        assertEquals("关爱独居老人", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(first.findViewById(R.id.btn_enter_for).isEnabled());
        click(first);
        Intent open = next(list);
        // Reads the current sign-up count from the server before the detail screen loads, so the
        // later checks compare against it.
        int before = ((JSONObject) post("v1/oldFriend/goodDetail", u.getToken(), "userId", u.getUserId(), "id", open.getStringExtra("id")))
                .getIntValue("number");

        PublicBenefitDetailActivity detail = Robolectric.buildActivity(PublicBenefitDetailActivity.class, open).setup().get();
        TextView has = detail.findViewById(R.id.tv_has_volunteer);
        // The count line is filled in after loading, so the test waits for its prefix.
        waitFor(() -> has.getText().toString().startsWith("已报名"));
        assertEquals("已报名志愿者：" + before + "人", has.getText().toString());
        assertEquals("需要志愿者：10人", ((TextView) detail.findViewById(R.id.tv_need_volunteer)).getText().toString());
        drain(detail);
        click(detail.findViewById(R.id.tv_phone));
        assertEquals("tel:0755-86000011", next(detail).getDataString());
        click(detail.findViewById(R.id.tv_address));
        click(inDialog(R.id.tv_cancel));
        click(detail.findViewById(R.id.btn_enter_for));
        // Each check pops one intent, so this keeps reading the queue until the success-screen
        // intent comes up, discarding any others on the way.
        waitFor(() -> {
            Intent i = next(detail);
            return i != null && CommitSucActivity.class.getName().equals(i.getComponent().getClassName());
        });
        JSONObject again = (JSONObject) post("v1/oldFriend/goodDetail", u.getToken(), "userId", u.getUserId(), "id", open.getStringExtra("id"));
        // One sign-up raises the server's count by exactly one.
        assertEquals(before + 1, again.getIntValue("number"));

        // a second sign-up is refused with the stand-in's message
        PublicBenefitDetailActivity twice = Robolectric.buildActivity(PublicBenefitDetailActivity.class, open).setup().get();
        // Waiting for the raised count makes sure the second screen has loaded before its button
        // is tapped.
        waitFor(() -> ((TextView) twice.findViewById(R.id.tv_has_volunteer)).getText().toString().endsWith("：" + (before + 1) + "人"));
        click(twice.findViewById(R.id.btn_enter_for));
        waitFor(() -> "您已报名该活动".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutLoginTheBookingAndSignUpStopAtLogin() throws Exception {
        // No user is logged in for this test.
        SunLightActivity centres = Robolectric.buildActivity(SunLightActivity.class).setup().get();
        RecyclerView rv = centres.findViewById(R.id.rv);
        waitFor(() -> count(rv) == 2);
        // Clears setup intents so the row tap's intent is read next.
        drain(centres);
        click(row(rv, 0));
        assertEquals(LoginActivity.class.getName(), next(centres).getComponent().getClassName()); // not the booking form

        BenefitListActivity list = Robolectric.buildActivity(BenefitListActivity.class).setup().get();
        RecyclerView benefits = list.findViewById(R.id.rv);
        waitFor(() -> count(benefits) == 1);
        click(row(benefits, 0));
        // The intent from the list tap is used directly to build the detail screen.
        PublicBenefitDetailActivity detail = Robolectric.buildActivity(PublicBenefitDetailActivity.class, next(list)).setup().get();
        waitFor(() -> "关爱独居老人".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));
        drain(detail);
        click(detail.findViewById(R.id.btn_enter_for));
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
    }

    @Test
    public void healthActivityDetailAndSignUp() throws Exception {
        logIn("13810100071");
        // Built with no id extra, the screen shows the data error toast.
        PersionActiveDetailActivity none = Robolectric.buildActivity(PersionActiveDetailActivity.class).setup().get();
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersionActiveDetailActivity.class).putExtra("id", "healthy-1");
        PersionActiveDetailActivity detail = Robolectric.buildActivity(PersionActiveDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tv_act_title);
        waitFor(() -> "老年人健康体检日".contentEquals(title.getText()));
        // With the activity loaded, the first step is selected and the second is not.
        assertTrue(detail.findViewById(R.id.tv_step1).isSelected()); // 确认名单
        assertFalse(detail.findViewById(R.id.tv_step2).isSelected());
        click(detail.findViewById(R.id.btn_sign_up));
        // The screen finishes after a successful sign-up.
        waitFor(detail::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());

        // the other screens nothing starts open with their layouts
        SosContactListActivity sos = Robolectric.buildActivity(SosContactListActivity.class).setup().get();
        // These screens are only checked for having built their views.
        assertEquals("选择紧急联系人", ((TextView) sos.findViewById(R.id.tv_comment_title)).getText().toString());
        PensionListActivity empty = Robolectric.buildActivity(PensionListActivity.class).setup().get();
        assertNotNull(empty.findViewById(R.id.rv));
    }

    @Test
    public void tapsBeforeTheHealthActivityHasLoadedDoNothing() throws Exception {
        // No login and no id: the screen has nothing loaded.
        PersionActiveDetailActivity none = Robolectric.buildActivity(PersionActiveDetailActivity.class).setup().get();
        click(none.findViewById(R.id.img_phone));
        click(none.findViewById(R.id.btn_sign_up));
        // No intent was started and the screen stays open, so neither tap had an effect.
        assertNull(next(none));
        assertFalse(none.isFinishing());
    }
}
