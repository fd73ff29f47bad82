/*
 * Robolectric tests that drive the property tab and its screens against the test server held by
 * the base class. The covered screens are the community picker, resident identification,
 * complaints, rentals, door codes, activities and news. Each test prepares a user through the
 * server (log in, bind a community, submit and optionally approve authentication) and then builds
 * the activities. It taps their views and reads back what the server stored by posting to its
 * endpoints. The helpers lay lists out so their rows exist, confirm the latest picker dialog,
 * answer image-chooser requests with a small file from the cache dir, and read private fields by
 * reflection. The user must be logged in before an activity is built, because screens read the
 * current user when they are set up.
 */
package com.ixrizo.community.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrizo.community.R;
import com.ixrizo.community.StandInTestBase;
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.home.fragment.PropertyFragment;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.owner.OwnerComplaintActivity;
import com.ixrizo.community.owner.OwnerIdentificationActivity;
import com.ixrizo.community.property.activity.MineCommunityActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Property tab and resident identification against the stand-in. */
public class PropertyTest extends StandInTestBase {

    /**
     * Runs before every test, so each screen starts with the same province and city in the app's
     * preferences; the city is the same cityName that the helpers post to the server.
     */
    @Before
    public void place() {
        // commit() writes synchronously, so the values are already stored when a test builds its
        // first activity.
        prefs().edit().putString("LOCATION_PROVINCE", "广东省").putString("LOCATION_CITY", "深圳市").commit();
    }

    /** The seeded community with banners, notices and doors. */
    private static String sunGarden() throws Exception {
        // The community list is queried without a token (null) and filtered to type COMMUNITY, so
        // this works before any user logs in.
        JSONArray list = ((JSONObject) post("v1/my/queryCommList", null, "type", "COMMUNITY")).getJSONArray("list");
        for (int i = 0; i < list.size(); i++) {
            // The first entry whose communityName matches gives the id; its position in the list
            // does not matter.
            if ("阳光花园".equals(list.getJSONObject(i).getString("communityName"))) return list.getJSONObject(i).getString("id");
        }
        // Fails the calling test at once when the server's seed data lacks the community, instead
        // of letting a null id flow into later posts.
        throw new AssertionError("no seeded community");
    }

    /** A user living in 阳光花园, with a pending or approved authentication, logged in again to carry it. */
    private static LoginBean resident(String phone, boolean approved) throws Exception {
        // A first login creates the user and gives the token and user id that the following posts
        // need.
        LoginBean u = logIn(phone);
        String c = sunGarden();
        // Binds the user to the community; saveUserInfo below then submits the authentication for
        // that same community id.
        post("v1/community/saveUser", u.getToken(), "id", u.getUserId(), "communityId", c, "cityName", "深圳市");
        // The display name is built from the phone's tail: for "13807000004", substring(7) gives
        // "0004", so the name is "住户0004". The phone needs at least seven characters.
        post("v1/my/saveUserInfo", u.getToken(), "communityId", c, "name", "住户" + phone.substring(7), "userId", u.getUserId(),
                "authType", "COMMUNITY", "userType", "OWNER", "floor", "1栋", "houseNumber", "101", "identificationNumber", "440300199001011234");
        // Without approval the authentication stays pending, which doorOpenCode and
        // newsAndNoticeDetail rely on for their unverified user.
        if (approved) server.approveAuthentication(phone);
        // A second login makes the returned LoginBean and the stored current user carry the
        // community and authentication state saved above.
        return logIn(phone);
    }

    /**
     * Switches the home screen to the property tab and returns its fragment. If several fragments
     * match, the last one in the manager's list wins, and the assert fails the test when there is
     * none.
     */
    private static PropertyFragment propertyTab(HomeActivity home) throws Exception {
        click(home.findViewById(R.id.rbWuYe));
        PropertyFragment f = null;
        for (androidx.fragment.app.Fragment x : home.getSupportFragmentManager().getFragments()) {
            if (x instanceof PropertyFragment) f = (PropertyFragment) x;
        }
        assertNotNull(f);
        // getNextStartedActivity removes the head of the queue, so this empty loop drains it.
        // Later checks then see only the intents that the test's own taps start.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the home screen's own start-up requests (permissions) are not this area's
        }
        return f;
    }

    /**
     * Needs the fragment's view to exist, which it does once propertyTab has returned.
     */
    private static TextView text(PropertyFragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** A real small picture under the app's cache dir, as a chooser answer. */
    static Intent picked(String name) throws Exception {
        // Each call rewrites the same named file in the cache dir, so repeated names in one run
        // share a file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        // The file Uri is carried as the Intent's data, the way a chooser's result is shaped when
        // it is passed to receiveResult.
        return new Intent().setData(Uri.fromFile(file));
    }

    /** The texts the first wheel under root shows. */
    static String[] wheelTexts(View root) {
        // Depth-first search: a NumberPicker returns its displayed values as they are, and a null
        // from one picker lets the search go on to the next sibling.
        if (root instanceof android.widget.NumberPicker) return ((android.widget.NumberPicker) root).getDisplayedValues();
        // The instanceof check sits in the loop condition, so a leaf view that is not a group ends
        // the loop without a cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            String[] texts = wheelTexts(((ViewGroup) root).getChildAt(i));
            if (texts != null) return texts;
        }
        // Null when the subtree holds no NumberPicker with displayed values.
        return null;
    }

    /** Confirms the latest picker dialog on its current (first) option. */
    static void confirmPicker() {
        // Pressing the 确定 button without turning any wheel keeps each wheel at its initial
        // position, so the first option is chosen.
        Dialog d = ShadowDialog.getLatestDialog();
        click(find(d.getWindow().getDecorView(), "确定"));
    }

    // a new user has no community; picking one reloads the page with its name, banner and notices
    @Test
    public void communityHomeAndSwitch() throws Exception {
        // The fresh user has no community yet, so the tab first shows the 请选择社区 prompt.
        LoginBean u = logIn("13807000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PropertyFragment tab = propertyTab(home);
        TextView name = text(tab, R.id.tv_community);
        waitFor(() -> "请选择社区".contentEquals(name.getText()));

        // Tapping the community name starts the picker with startActivity, not by switching
        // fragments, so the intent is read from the shadow.
        click(name);
        Intent toPicker = shadowOf(home).getNextStartedActivity();
        assertEquals(MineCommunityActivity.class.getName(), toPicker.getComponent().getClassName());
        // The picker is built from the very intent the home screen started, so it gets any extras
        // that intent carries.
        MineCommunityActivity picker = Robolectric.buildActivity(MineCommunityActivity.class, toPicker).setup().get();
        androidx.recyclerview.widget.RecyclerView open = picker.findViewById(R.id.rv_unauthentication);
        // At least two open communities must load before a row can be picked.
        waitFor(() -> open.getAdapter().getItemCount() >= 2);
        // Submitting with no row selected must only toast and must keep the picker open.
        click(picker.findViewById(R.id.tv_comment_submit));
        assertEquals("请选择社区", ShadowToast.getTextOfLatestToast());
        // row() lays the list out, because the rows exist only after layout.
        click(row(open, "阳光花园"));
        click(picker.findViewById(R.id.tv_comment_submit));
        waitFor(picker::isFinishing);
        Intent back = shadowOf(picker).getResultIntent();
        assertEquals("阳光花园", back.getStringExtra("communityName"));
        // The picker stores the chosen community on the current user before it finishes; the
        // assert checks this before the home screen receives anything.
        assertEquals(sunGarden(), com.ixrizo.community.login.manager.UserManager.sharedInstance()
                .getCurrentLoginUser(RuntimeEnvironment.getApplication()).getCommunityId());

        // Feeding the picker's result back to the home screen, under the same request intent, is
        // what makes the tab reload with the new community.
        shadowOf(home).receiveResult(toPicker, Activity.RESULT_OK, back);
        android.widget.ListView notices = tab.getView().findViewById(R.id.sv);
        // The seeded community has two notices; the adapter count reaching 2 marks the reload as
        // done.
        waitFor(() -> notices.getAdapter().getCount() == 2);
        assertEquals("阳光花园", name.getText().toString());
        assertEquals("电梯年检公告", ((com.ixrizo.community.home.bean.NoticeBean) notices.getAdapter().getItem(0)).getTitle());
        // a notice tile and the banner open their pages
        click(notices.getAdapter().getView(0, null, notices).findViewById(R.id.img));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals("电梯年检公告", page.getStringExtra("title"));
        ViewGroup banner = tab.getView().findViewById(R.id.x_banner);
        // A fixed 1080×400 measure and layout makes the banner create its page views, so its first
        // page can be tapped.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        page = shadowOf(home).getNextStartedActivity();
        // The title and isAlert extras are joined with "|" so that one assert checks both at once.
        assertEquals("欢迎回家|COMMUNITY_LOOK", page.getStringExtra("title") + "|" + page.getStringExtra("isAlert"));
    }

    /** Lays the list out so that its rows exist, and gives the row showing this text. */
    static View row(androidx.recyclerview.widget.RecyclerView rv, String text) {
        // An exact 1080×4000 measure is tall enough to lay out every row of the short lists these
        // tests use. A null text matches the first row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text == null || find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        // Thrown when no laid-out row contains the text, including rows that fall below the 4000
        // px height.
        throw new AssertionError("no row " + text);
    }

    /** The image shows a drawn QR code (OpenDoorActivity's 129 dp wide bitmap), not the layout's placeholder. */
    static boolean isOpenCode(android.widget.ImageView v) {
        // A placeholder from the layout is rarely a BitmapDrawable of exactly this width. The
        // width is compared in pixels, using the same dp2px conversion at whatever density the
        // test runs.
        return v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) v.getDrawable())
                .getBitmap().getWidth() == com.jalsarex.rootlibs.utils.DisplayUtil.dp2px(v.getContext(), 129);
    }

    /**
     * getDeclaredField finds only fields declared on the object's own runtime class, not inherited
     * ones. It throws NoSuchFieldException otherwise.
     */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        // The tests poll the returned list, so they see new entries only while the activity keeps
        // mutating this same list object.
        return f.get(o);
    }

    /**
     * Asserts that the tap started something (the image chooser), then answers it with RESULT_OK
     * and a freshly written file.
     */
    static void answerPicker(Activity a, String file) throws Exception {
        Intent toChooser = shadowOf(a).getNextStartedActivity();
        assertNotNull(toChooser);
        shadowOf(a).receiveResult(toChooser, Activity.RESULT_OK, picked(file));
    }

    /**
     * Reads a TextView of the most recently shown dialog; the id must exist in that dialog, or the
     * cast of null fails with an NPE.
     */
    static String latestDialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    // a guest is sent to log in; a resident without authentication is asked to verify
    @Test
    public void propertyGates() throws Exception {
        // No logIn here, so the home screen runs as a guest.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PropertyFragment tab = propertyTab(home);
        waitFor(() -> "请选择社区".contentEquals(text(tab, R.id.tv_community).getText()));
        click(tab.getView().findViewById(R.id.iv_yjfk));
        // Idling the main looper runs the work posted by the tap before the started activity is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(com.ixrizo.community.login.LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        LoginBean u = logIn("13807000002");
        // Only the community is bound, with no authentication submitted, so after the next login
        // the user has a community but is not a verified resident.
        post("v1/community/saveUser", u.getToken(), "id", u.getUserId(), "communityId", sunGarden(), "cityName", "深圳市");
        logIn("13807000002");
        HomeActivity home2 = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PropertyFragment tab2 = propertyTab(home2);
        // Waiting for the community name ensures the tab has loaded the user before the shortcut
        // is tapped.
        waitFor(() -> "阳光花园".contentEquals(text(tab2, R.id.tv_community).getText()));
        click(tab2.getView().findViewById(R.id.rl_zhufang));
        // For an unverified resident the housing shortcut starts nothing and shows a dialog
        // instead.
        assertNull(shadowOf(home2).getNextStartedActivity());
        // The dialog's tv_btn_renzheng button leads to the identification form.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_renzheng));
        assertEquals(OwnerIdentificationActivity.class.getName(), shadowOf(home2).getNextStartedActivity().getComponent().getClassName());
    }

    // verify as a community resident; pending shows "under review", approval lets the resident through
    @Test
    public void identifyThenApproved() throws Exception {
        LoginBean u = logIn("13807000003");
        OwnerIdentificationActivity a = Robolectric.buildActivity(OwnerIdentificationActivity.class).setup().get();
        // The communities list is read through reflection so the test can wait until the form has
        // loaded the community choices.
        java.util.List<?> communities = (java.util.List<?>) field(a, "communities");
        waitFor(() -> !communities.isEmpty());
        // pension mode asks the list of pension institutions and a bed number instead of building and door
        click(a.findViewById(R.id.tv_yl));
        // Waiting on the first entry's toString tells the reloaded list apart from the previous
        // one.
        waitFor(() -> !communities.isEmpty() && "康乐养老院".equals(communities.get(0).toString()));
        assertEquals(View.GONE, a.findViewById(R.id.ll_floor).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ed_bed_num).getVisibility());
        // tv_community switches back to community mode; the later validation steps run in this
        // mode.
        click(a.findViewById(R.id.tv_community));
        waitFor(() -> !communities.isEmpty() && "阳光花园".equals(communities.get(0).toString()));

        View commit = a.findViewById(R.id.btn_commit);
        // The toasts below follow the form's check order: name, community, reverse photo, then
        // building number. Each new toast shows that every earlier field now passes.
        click(commit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((com.ixrizo.community.common.widget.CommonEditTextItem) a.findViewById(R.id.ed_name)).editText.setText("王小明");
        ((com.ixrizo.community.common.widget.CommonEditTextItem) a.findViewById(R.id.ed_identify)).editText.setText("440300199001011234");
        click(commit);
        assertEquals("请选择社区", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.item_community));
        // confirmPicker keeps the first community in the reloaded list, which is 阳光花园 as waited
        // for above.
        confirmPicker();
        click(a.findViewById(R.id.img_front));
        answerPicker(a, "id_front.png");
        click(commit);
        assertEquals("请上传身份证反面照片", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.img_back));
        answerPicker(a, "id_back.png");
        click(commit);
        assertEquals("请输入楼号", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.tv_floor)).setText("1栋");
        ((TextView) a.findViewById(R.id.tv_horse_num)).setText("101");
        ((com.ixrizo.community.common.widget.CommonEditTextItem) a.findViewById(R.id.ed_owner_name)).editText.setText("王大明");
        // The type picker offers exactly 业主 and 租客, and confirming keeps the first.
        click(a.findViewById(R.id.item_type));
        assertEquals("[业主, 租客]", java.util.Arrays.toString(wheelTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())));
        confirmPicker();
        click(commit);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, 400 ms of looper time lets the activity's delayed finish run
        // before isFinishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertTrue(a.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getResultIntent().getComponent().getClassName());
        JSONObject info = (JSONObject) post("v1/my/getUserInfo", u.getToken(), "id", u.getUserId());
        // The fields are joined so that one assert checks them all; isCommRz is still NO because
        // the authentication is only pending.
        assertEquals("王小明|COMMUNITY|1栋|王大明|NO", info.getString("name") + "|" + info.getString("authType") + "|"
                + info.getString("floorName") + "|" + info.getString("homeownerName") + "|" + info.getString("isCommRz"));
        // Both ID photo URLs are stored, which shows that the two picked files were uploaded with
        // the form.
        assertFalse(info.getString("justUrl").isEmpty() || info.getString("backUrl").isEmpty());

        // pending: the shortcut shows the "under review" dialog
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PropertyFragment tab = propertyTab(home);
        waitFor(() -> "阳光花园".contentEquals(text(tab, R.id.tv_community).getText()));
        click(tab.getView().findViewById(R.id.iv_yjfk));
        // The pending state shows the "under review" message in a dialog and starts no activity.
        assertEquals("您已提交认证资料，正在审核中，请耐心等候审核结果~", latestDialogText(R.id.tv_sign_number));
        assertNull(shadowOf(home).getNextStartedActivity());

        // Expects 1 from the server's approval call for this phone before the tab is refreshed.
        assertEquals(1, server.approveAuthentication("13807000003"));
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = tab.getView().findViewById(R.id.sls_refresh);
        // autoRefresh makes the tab reload the user. The wait below ends once the shared CURR_USER
        // shows authentication 1.
        refresh.autoRefresh();
        waitFor(() -> com.ixrizo.community.common.utils.LekaUtils.getInstance().CURR_USER.getIsAuthentication() == 1);
        click(tab.getView().findViewById(R.id.iv_yjfk));
        // Once approved, the same shortcut opens the complaint form directly.
        assertEquals(OwnerComplaintActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // a community picked in one mode is not kept after a switch to the other mode
    @Test
    public void switchingModeDropsThePickedCommunity() throws Exception {
        // The user only needs to be logged in; the form loads the community choices itself.
        logIn("13807000012");
        OwnerIdentificationActivity a = Robolectric.buildActivity(OwnerIdentificationActivity.class).setup().get();
        java.util.List<?> communities = (java.util.List<?>) field(a, "communities");
        waitFor(() -> !communities.isEmpty());
        click(a.findViewById(R.id.item_community));
        // A community is chosen in community mode before switching, so the final toast shows that
        // the switch dropped it.
        confirmPicker();
        click(a.findViewById(R.id.tv_yl));
        waitFor(() -> !communities.isEmpty() && "康乐养老院".equals(communities.get(0).toString()));
        ((com.ixrizo.community.common.widget.CommonEditTextItem) a.findViewById(R.id.ed_name)).editText.setText("王小明");
        ((com.ixrizo.community.common.widget.CommonEditTextItem) a.findViewById(R.id.ed_identify)).editText.setText("440300199001011234");
        // Name and ID number are filled, so the first failing check is the community.
        click(a.findViewById(R.id.btn_commit));
        assertEquals("请选择社区", ShadowToast.getTextOfLatestToast());
    }

    // a verified resident finds the community among the authenticated ones and switches back to it
    @Test
    public void switchToAuthenticatedCommunity() throws Exception {
        // The user is approved for 阳光花园, then moved to the first open community in the city. The
        // picker must then list 阳光花园 among the authenticated communities.
        LoginBean u = resident("13807000011", true);
        JSONArray open = ((JSONObject) post("v1/community/queryCommunityByCity", u.getToken(), "userId", u.getUserId(), "cityName", "深圳市"))
                .getJSONArray("openList");
        post("v1/community/saveUser", u.getToken(), "id", u.getUserId(), "communityId", open.getJSONObject(0).getString("id"), "cityName", "深圳市");
        MineCommunityActivity picker = Robolectric.buildActivity(MineCommunityActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView auth = picker.findViewById(R.id.rv_has_authentication);
        // Exactly one authenticated community is expected for this user.
        waitFor(() -> auth.getAdapter().getItemCount() == 1);
        click(row(auth, "阳光花园"));
        click(picker.findViewById(R.id.tv_comment_submit));
        waitFor(picker::isFinishing);
        assertEquals("阳光花园", shadowOf(picker).getResultIntent().getStringExtra("communityName"));
        LoginBean stored = com.ixrizo.community.login.manager.UserManager.sharedInstance().getCurrentLoginUser(RuntimeEnvironment.getApplication());
        // Community id and authentication flag are joined so one assert checks that switching back
        // stored both.
        assertEquals(sunGarden() + "|1", stored.getCommunityId() + "|" + stored.getIsAuthentication());
    }

    // the service line is dialled, the call logged and LeDou awarded
    @Test
    public void callPropertyLine() throws Exception {
        LoginBean u = resident("13807000004", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PropertyFragment tab = propertyTab(home);
        waitFor(() -> "阳光花园".contentEquals(text(tab, R.id.tv_community).getText()));
        // btn_call opens a dialog; the number in it (tv_phone) is what places the call.
        click(tab.getView().findViewById(R.id.btn_call));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone));
        Intent dial = shadowOf(home).getNextStartedActivity();
        // ACTION_CALL with a tel: URI places the call directly rather than opening the dialler.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0755-86000001", dial.getData().toString());
        // The award is checked on the server's list of the user's points entries, polled until an
        // entry mentions COMMUNITY_CALL.
        waitFor(() -> {
            try {
                return ((JSONObject) post("v1/user/legumeList", u.getToken(), "userId", u.getUserId())).getJSONObject("legumes")
                        .getJSONArray("list").toString().contains("COMMUNITY_CALL");
            } catch (Exception e) {
                // post throws checked exceptions, so they are rethrown as an AssertionError that
                // fails the test.
                throw new AssertionError(e);
            }
        });
    }

    // a complaint needs content, title and a photo; the stand-in keeps it with its file
    @Test
    public void complaintWithPhoto() throws Exception {
        LoginBean u = resident("13807000005", true);
        OwnerComplaintActivity a = Robolectric.buildActivity(OwnerComplaintActivity.class).setup().get();
        View commit = a.findViewById(R.id.tv_commit);
        ((TextView) a.findViewById(R.id.ed_content_detail)).setText("   ");
        // Content of only spaces counts as empty. The checks then run in order: content, title,
        // photo.
        click(commit);
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.ed_content_detail)).setText("楼道灯坏了");
        click(commit);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.ed_name)).setText("照明");
        click(commit);
        assertEquals("请选择投诉照片", ShadowToast.getTextOfLatestToast());
        // onUpload is called directly to start the image chooser, which answerPicker then answers.
        a.onUpload();
        answerPicker(a, "lamp.png");
        click(commit);
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The newest entry of the user's PROPERTY messages is taken as the complaint just sent.
        JSONObject mine = ((JSONObject) post("v1/leave/list", u.getToken(), "leaveType", "PROPERTY")).getJSONArray("list").getJSONObject(0);
        assertEquals("照明", mine.getString("title"));
        JSONObject detail = (JSONObject) post("v1/leave/leaveDetail", u.getToken(), "id", mine.getString("id"));
        // One image URL shows that the picked file travelled with the complaint.
        assertEquals(1, detail.getJSONArray("imageUrls").size());
    }

    // send stays off until every field and a photo are set; the house then lists and opens
    @Test
    public void rentOutThenBrowse() throws Exception {
        resident("13807000006", true);
        com.ixrizo.community.property.activity.RentalActivity a =
                Robolectric.buildActivity(com.ixrizo.community.property.activity.RentalActivity.class).setup().get();
        // tv_comment_second is the publish button whose enabled state the test follows.
        View send = a.findViewById(R.id.tv_comment_second);
        ((com.ixrizo.community.common.widget.CommonEditTextItem) a.findViewById(R.id.ed_area)).editText.setText("89.5");
        ((com.ixrizo.community.common.widget.CommonEditTextItem) a.findViewById(R.id.ed_building)).editText.setText("2栋");
        ((com.ixrizo.community.common.widget.CommonEditTextItem) a.findViewById(R.id.ed_floor)).editText.setText("1203");
        // The state picker keeps its first option, which the detail later shows as 出售.
        click(a.findViewById(R.id.item_state));
        confirmPicker();
        // With every text field set but no photo, publishing stays disabled.
        assertFalse(send.isEnabled());
        a.onUpload();
        answerPicker(a, "room.png");
        // The photo is the last missing input, so the button turns on only after the chooser
        // answer.
        assertTrue(send.isEnabled());
        click(send);
        waitFor(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        com.ixrizo.community.property.activity.RentLeaseActivity list =
                Robolectric.buildActivity(com.ixrizo.community.property.activity.RentLeaseActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // With a null text, row() returns the first laid-out row, which opens the detail.
        click(row(rv, null));
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        com.ixrizo.community.property.activity.RentDetailActivity d =
                Robolectric.buildActivity(com.ixrizo.community.property.activity.RentDetailActivity.class, toDetail).setup().get();
        TextView building = d.findViewById(R.id.tv_building);
        // The building line shows both the building and the door number, so the test waits for one
        // and then asserts the other.
        waitFor(() -> building.getText().toString().contains("1203"));
        assertTrue(building.getText().toString().contains("2栋"));
        assertTrue(((TextView) d.findViewById(R.id.tv_state)).getText().toString().contains("出售"));
        assertTrue(((TextView) d.findViewById(R.id.tv_area)).getText().toString().contains("89.5"));
    }

    // door list, then the open code of the door picked; an unverified resident is refused
    @Test
    public void doorOpenCode() throws Exception {
        resident("13807000007", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The door fragment is added by hand to the home screen's container; commitNow creates its
        // view synchronously, so the rows can be searched right away.
        com.ixrizo.community.home.fragment.OnKeyDoorFragment f = new com.ixrizo.community.home.fragment.OnKeyDoorFragment();
        home.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_driver, f).commitNow();
        // The 智能门 entry starts the door list activity.
        click(row(f.getView().findViewById(R.id.rv_open_key_door), "智能门"));
        Intent toDoors = shadowOf(home).getNextStartedActivity();
        com.ixrizo.community.placketmanager.PlacketManagerActivity doors =
                Robolectric.buildActivity(com.ixrizo.community.placketmanager.PlacketManagerActivity.class, toDoors).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = doors.findViewById(R.id.rv_tuo_zhuai);
        // At least three seeded doors must load before 东门 is searched.
        waitFor(() -> rv.getAdapter().getItemCount() >= 3);
        click(row(rv, "东门"));
        Intent toDoor = shadowOf(doors).getNextStartedActivity();
        // The door list passes the door's id as the DOOR_ID extra; the refused case below reuses
        // it.
        String doorId = toDoor.getStringExtra("DOOR_ID");
        assertNotNull(doorId);
        com.ixrizo.community.placketmanager.OpenDoorActivity open =
                Robolectric.buildActivity(com.ixrizo.community.placketmanager.OpenDoorActivity.class, toDoor).setup().get();
        android.widget.ImageView code = open.findViewById(R.id.iv_code_image);
        // The code is accepted only as a bitmap of the drawn width, not as the layout's
        // placeholder.
        waitFor(() -> isOpenCode(code));

        // Logging in as a pending resident makes that user the current one for the next activity.
        resident("13807000008", false);
        com.ixrizo.community.placketmanager.OpenDoorActivity refused =
                Robolectric.buildActivity(com.ixrizo.community.placketmanager.OpenDoorActivity.class, new Intent().putExtra("DOOR_ID", doorId)).setup().get();
        waitFor(() -> "请先完成住户认证".equals(ShadowToast.getTextOfLatestToast()));
        // A refused user keeps the placeholder and never gets a drawn code.
        assertFalse(isOpenCode(refused.findViewById(R.id.iv_code_image)));
    }

    // property activities, one opened and signed up for once only
    @Test
    public void activitySignUp() throws Exception {
        resident("13807000009", true);
        PropertyHuoDongActivity a = Robolectric.buildActivity(PropertyHuoDongActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(R.id.rv_property_huo_dong);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // The first activity row opens H5DetailActivity.
        click(row(rv, null));
        Intent toDetail = shadowOf(a).getNextStartedActivity();
        com.ixrizo.community.h5detail.H5DetailActivity d =
                Robolectric.buildActivity(com.ixrizo.community.h5detail.H5DetailActivity.class, toDetail).setup().get();
        assertEquals("活动详情", ((TextView) d.findViewById(R.id.tv_comment_title)).getText().toString());
        TextView title = d.findViewById(R.id.tv_h5_title);
        // A non-empty title marks the activity detail as loaded, so sign-up can be tapped.
        waitFor(() -> title.getText().length() > 0);
        click(d.findViewById(R.id.tv_h5_sign_up));
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second sign-up by the same user is refused with its own toast.
        click(d.findViewById(R.id.tv_h5_sign_up));
        waitFor(() -> "您已报名该活动".equals(ShadowToast.getTextOfLatestToast()));
    }

    // property news list and a notice's detail
    @Test
    public void newsAndNoticeDetail() throws Exception {
        // The resident is left unapproved; the news list and detail still open.
        resident("13807000010", false);
        PropertyDynamicActivity a = Robolectric.buildActivity(PropertyDynamicActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(R.id.rv_property_huo_dong);
        // At least two news items must load before the named notice is searched.
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        click(row(rv, "小区停水通知"));
        Intent open = shadowOf(a).getNextStartedActivity();
        // The notice row opens PropertyDynamicDetailActivity, which loads its title on its own.
        assertEquals(PropertyDynamicDetailActivity.class.getName(), open.getComponent().getClassName());
        PropertyDynamicDetailActivity d = Robolectric.buildActivity(PropertyDynamicDetailActivity.class, open).setup().get();
        TextView title = d.findViewById(R.id.tv_title);
        waitFor(() -> "小区停水通知".contentEquals(title.getText()));
    }
}
