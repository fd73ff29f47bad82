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
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.home.PensionListActivity;
import com.ixrizo.community.home.fragment.PensionFragment;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.mine.activity.AddContactActivity;
import com.ixrizo.community.mine.activity.ContactPhoneActivity;
import com.ixrizo.community.pension.activity.BenefitListActivity;
import com.ixrizo.community.pension.activity.CareCaseActivity;
import com.ixrizo.community.pension.activity.CareDetailActivity;
import com.ixrizo.community.pension.activity.CommitSucActivity;
import com.ixrizo.community.pension.activity.HealthCareListActivity;
import com.ixrizo.community.pension.activity.PublicBenefitDetailActivity;
import com.ixrizo.community.pension.activity.SosContactListActivity;
import com.ixrizo.community.pension.activity.SunLightActivity;
import com.ixrizo.community.pension.activity.SunlightCaseDetailActivity;
import com.ixrizo.community.widget.MapDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The pension tab (JOBS.md §8) against the stand-in server. */
public class PensionTabTest extends StandInTestBase {

    @Before
    public void atHome() {
        prefs().edit().putString("LOCATION_CITY", "深圳市").putString("LOCATION_LON", "113.94")
                .putString("LOCATION_LAT", "22.54").commit();
    }

    // ---- helpers ----

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static View edge(ViewGroup sr, Class<?> kind) {
        for (int i = 0; i < sr.getChildCount(); i++) {
            if (kind.isInstance(sr.getChildAt(i))) return sr.getChildAt(i);
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static void type(Activity a, int id, String text) {
        ((CommonEditTextItem) a.findViewById(id)).editText.setText(text);
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void drain(Activity a) {
        while (next(a) != null) {
            // skip intents started before the step under test
        }
    }

    /** The view showing this text inside the latest dialog (pickers, popups, notices). */
    private static View inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        assertTrue(d.isShowing());
        return find(d.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static JSONArray myOrders(LoginBean u) throws Exception {
        return ((JSONObject) post("v1/myAppointment/newQuery", u.getToken(), "userId", u.getUserId(),
                "pageIndex", "1", "pageSize", "15")).getJSONArray("list");
    }

    private static JSONArray contacts(LoginBean u) throws Exception {
        return ((JSONObject) post("v1/healthCare/healthCarePhone", u.getToken(), "userId", u.getUserId())).getJSONArray("phones");
    }

    private static PensionFragment pensionTab(HomeActivity home) {
        home.findViewById(R.id.rbYangLao).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PensionFragment) return (PensionFragment) f;
        }
        throw new AssertionError("no pension tab");
    }

    // ---- 8.1 ----

    @Test
    public void pensionHomeShowsBannerAndOldFriendActivities() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PensionFragment tab = pensionTab(home);
        View root = tab.getView();
        RecyclerView rv = root.findViewById(R.id.rv);
        androidx.viewpager.widget.ViewPager banner = (androidx.viewpager.widget.ViewPager)
                ((ViewGroup) root.findViewById(R.id.x_banner)).getChildAt(0);
        waitFor(() -> count(rv) > 0 && banner.getAdapter().getCount() > 0);
        assertEquals(1, count(rv)); // only the HOME activity of the city
        assertEquals(2, banner.getAdapter().getCount());
        View first = row(rv, 0);
        assertEquals("重阳登高活动", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        // load-more asks for page 2, which is empty: the list keeps its row
        SmartRefreshLayout sr = root.findViewById(R.id.smrefresh);
        View footer = edge(sr, ClassicsFooter.class), header = edge(sr, ClassicsHeader.class);
        sr.autoLoadMore();
        assertEquals(View.VISIBLE, footer.getVisibility());
        waitFor(() -> footer.getVisibility() == View.GONE);
        assertEquals(1, count(rv));
        // a pull-down reloads page 1 and the banner
        sr.autoRefresh();
        assertEquals(View.VISIBLE, header.getVisibility());
        waitFor(() -> header.getVisibility() == View.GONE);
        assertEquals(1, count(rv));

        drain(home);
        row(rv, 0).performClick();
        Intent detail = next(home);
        assertEquals(PublicBenefitDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("重阳登高活动", detail.getStringExtra("title"));
    }

    // ---- 8.2 ----

    @Test
    public void sosCallDialsAnUrgentContactAndAlertsByServer() throws Exception {
        LoginBean u = logIn("13810100021");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PensionFragment tab = pensionTab(home);

        // no contact yet: the notice leads to the contact settings
        tab.getView().findViewById(R.id.btn_call).performClick();
        try { waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); } catch (AssertionError e) {
            System.out.println("DBG " + ShadowDialog.getShownDialogs() + " toast=" + ShadowToast.getTextOfLatestToast() + " next=" + next(home)); throw e; }
        assertNotNull(inDialog("暂无绑定号码，可以在我的-设置中\n进行号码设置"));
        drain(home);
        inDialog("去设置").performClick();
        assertEquals(ContactPhoneActivity.class.getName(), next(home).getComponent().getClassName());

        post("v1/healthCare/saveUserPhone", u.getToken(), "userId", u.getUserId(), "title", "女儿", "sex", "WOMAN", "phone", "13810100022");
        tab.getView().findViewById(R.id.btn_call).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.gv) != null);
        GridView gv = ShadowDialog.getLatestDialog().findViewById(R.id.gv);
        assertEquals(1, gv.getAdapter().getCount());
        drain(home);
        gv.performItemClick(null, 0, 0);
        Intent call = next(home);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13810100022", call.getDataString());
        waitFor(() -> server.getSosAlerts(u.getUserId()).size() == 1);
        assertEquals("13810100022", server.getSosAlerts(u.getUserId()).get(0));
    }
}
