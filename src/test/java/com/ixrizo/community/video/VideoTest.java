/*
 * Drives the app's video screens under Robolectric: category film lists, the comment panel,
 * liking, sharing and reporting, the older-entertainment swipe player, uploader pages and
 * publishing. Most tests log in through the base class with their own phone number, build an
 * activity, poll with waitFor until answers have been handled, and then compare what the screens
 * show against the same endpoint queried directly through post. The helpers walk the view tree,
 * find visible fragments and advance the main looper in small steps, because pages, fragments and
 * RecyclerView rows appear only from posted work.
 */
package com.ixrizo.community.video;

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
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.ixrizo.community.R;
import com.ixrizo.community.StandInTestBase;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.entertainment.activity.VideoListActivity;
import com.ixrizo.community.keephealth.KeepHealthFragment;
import com.ixrizo.community.keephealth.adapter.KeepHealthAdapter;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.oldenter.activity.OlderEnterActivity;
import com.ixrizo.community.oldenter.activity.PlayListActivity;
import com.ixrizo.community.oldenter.activity.PublishVideoActivity;
import com.ixrizo.community.oldenter.activity.VideoInfoActivity;
import com.ixrizo.community.oldenter.fragment.MineOldFragment;
import com.ixrizo.community.oldenter.fragment.OlderFCFragment;
import com.ixrizo.community.oldenter.view.CommentsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Keep-health and older-entertainment videos, driven through their screens against the stand-in. */
public class VideoTest extends StandInTestBase {

    // ---- helpers ----

    private static void settle() {
        // Runs main-looper tasks that fall due within the next 50 ms of Robolectric's clock, so
        // each poll also moves time forward a little.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * The cast to T cannot fail, because each view is added only after type.isInstance accepts it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> all(View root, Class<T> type) {
        // Walks depth first with the root before its children, in child-index order; callers that
        // pick get(0) or get(1) depend on this layout order.
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add((T) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The title the player shows (its title bar: back, then the title). */
    private static String titleOf(View player) {
        // Index 1 is the second TextView in tree order, the title after the back button; a player
        // with fewer than two TextViews throws IndexOutOfBoundsException.
        return all(player, TextView.class).get(1).getText().toString();
    }

    private static String toast() {
        // Only the latest toast is returned, and an older one stays until another replaces it, so
        // the tests wait for a particular text rather than for any toast.
        return ShadowToast.getTextOfLatestToast();
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Fragments that are added but not visible are skipped, and null means none is visible
        // yet, which is why callers wrap this in waitFor.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        return null;
    }

    /** The stand-in's list answer for the form, as the screens read it. */
    private static JSONArray list(String path, String token, String... form) throws Exception {
        // Expects post to return a JSONObject that holds a "list" array; any other answer type
        // fails here with a ClassCastException.
        return ((JSONObject) post(path, token, form)).getJSONArray("list");
    }

    /**
     * Linear scan that returns the first item with an equal title, so with duplicate titles the
     * earlier one wins.
     */
    private static JSONObject byTitle(JSONArray items, String title) {
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(items.getJSONObject(i).getString("title"))) return items.getJSONObject(i);
        }
        // The whole array goes into the message so a failed lookup shows what was served.
        throw new AssertionError("no " + title + " in " + items);
    }

    private static VideoListActivity openVideoList(String type, int tabs) throws Exception {
        // setup() runs the whole lifecycle through resume, and the "type" extra selects which
        // category set the list loads.
        VideoListActivity a = Robolectric.buildActivity(VideoListActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        TabLayout tab = a.findViewById(R.id.tab);
        // Waits for the exact tab count; both list types used here expect 2.
        waitFor(() -> tab.getTabCount() == tabs);
        return a;
    }

    /** The rows of the page shown, once its list has arrived and been laid out. */
    private static RecyclerView rows(VideoListActivity a) throws Exception {
        // The shown page is whichever KeepHealthFragment is visible, so this waits for the pager
        // to attach one.
        waitFor(() -> fragment(a, KeepHealthFragment.class) != null);
        RecyclerView rv = fragment(a, KeepHealthFragment.class).getView().findViewById(R.id.rv);
        // settle runs inside the condition so each poll lets the adapter lay out rows;
        // getChildCount counts only rows already laid out.
        waitFor(() -> {
            settle();
            return rv.getChildCount() > 0;
        });
        return rv;
    }

    // ---- video lists ----

    @Test
    public void entertainmentFilmPlaysServedUrlAndFinishedPlayIsCountedAndRewarded() throws Exception {
        LoginBean user = logIn("13813130001");
        VideoListActivity a = openVideoList("entertainmentType", 2);
        assertEquals("文娱放映", ((TextView) a.findViewById(R.id.tv_comment_title)).getText().toString());
        RecyclerView rv = rows(a);
        View row = rv.getChildAt(0);
        AliyunVodPlayerView player = row.findViewById(R.id.video_view);
        String title = titleOf(player);
        // Queried with the same page 1 and size 15, then matched by title, so the film found is
        // the one shown in row 0.
        JSONObject film = byTitle(list("v1/video/queryEntertainmentFilm", user.getToken(), "pageIndex", "1", "pageSize", "15"), title);
        VideoView video = all(player, VideoView.class).get(0);
        // the player was handed the film the stand-in serves
        assertEquals(film.getString("url"), shadowOf(video).getVideoURIString());
        // Clicking the control's label starts the VideoView, which the shadow reports as START.
        click(find(player, "播放"));
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // Robolectric plays no media, so completion is fired by hand through the listener the
        // player registered.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        // The reward dialog is recognised by its tv_content view, and the reward text is compared
        // literally.
        assertEquals("恭喜获得2乐豆", ((TextView) reward.findViewById(R.id.tv_content)).getText().toString());
        JSONObject after = byTitle(list("v1/video/queryEntertainmentFilm", user.getToken(), "pageIndex", "1", "pageSize", "15"), title);
        // A finished play counts exactly once, for example 7 plays before and 8 after.
        assertEquals(film.getIntValue("playNumber") + 1, after.getIntValue("playNumber"));
    }

    @Test
    public void businessSchoolListShowsTheTabsCategoryVideos() throws Exception {
        logIn("13813130002");
        VideoListActivity a = openVideoList("businessSchoolType", 2);
        assertEquals("百科学苑", ((TextView) a.findViewById(R.id.tv_comment_title)).getText().toString());
        TabLayout tab = a.findViewById(R.id.tab);
        // The category is the text of the selected tab, read before the rows load.
        String category = tab.getTabAt(tab.getSelectedTabPosition()).getText().toString();
        AliyunVodPlayerView player = rows(a).getChildAt(0).findViewById(R.id.video_view);
        // Each category's first video is expected to be titled with the category name plus a fixed
        // suffix; a tab named X gives X followed by that suffix.
        assertEquals(category + "精选", titleOf(player));
    }

    @Test
    public void backBeforeTheCategoriesHaveArrivedClosesTheList() throws Exception {
        // created only: the category answer has not been handled yet
        VideoListActivity a = Robolectric.buildActivity(VideoListActivity.class,
                new Intent().putExtra("type", "entertainmentType")).create().get();
        // Built with create() alone, so the activity never starts and no answers are handled; back
        // must still finish it.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    // ---- on a film row ----

    @Test
    public void loggedOutViewerIsSentToLoginAndTheirPlaysAreNotCounted() throws Exception {
        // No logIn here, so the direct queries below pass a null token.
        VideoListActivity out = openVideoList("entertainmentType", 2);
        View row = rows(out).getChildAt(0);
        String title = titleOf(row.findViewById(R.id.video_view));
        int plays = byTitle(list("v1/video/queryEntertainmentFilm", null, "pageIndex", "1"), title).getIntValue("playNumber");
        // A completed play is fired for the logged-out viewer, and the check at the end expects
        // the count to stay the same.
        shadowOf(all(row.findViewById(R.id.video_view), VideoView.class).get(0)).getOnCompletionListener().onCompletion(null);
        settle();
        // getNextStartedActivity removes the intent it returns, so each of the three buttons is
        // checked against a fresh start of the login screen.
        for (int id : new int[]{R.id.img_favorite, R.id.tv_comment_num, R.id.img_share}) {
            click(row.findViewById(id));
            settle();
            assertEquals("com.ixrizo.community.login.LoginActivity", shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        }
        // The comment panel on the row must stay hidden when its button sends the viewer to log
        // in.
        assertEquals(View.GONE, row.findViewById(R.id.scroll).getVisibility());
        assertEquals(plays, byTitle(list("v1/video/queryEntertainmentFilm", null, "pageIndex", "1"), title).getIntValue("playNumber"));
        // No reward dialog may have been shown, and reward dialogs are the ones holding
        // tv_content.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertEquals(null, d.findViewById(R.id.tv_content));
    }

    @Test
    public void likeMarksTheFilm() throws Exception {
        LoginBean user = logIn("13813130003");
        VideoListActivity a = openVideoList("entertainmentType", 2);
        View row = rows(a).getChildAt(0);
        String title = titleOf(row.findViewById(R.id.video_view));
        // The heart is selected at once, before any answer, while the server flag is polled below.
        click(row.findViewById(R.id.img_favorite));
        assertTrue(row.findViewById(R.id.img_favorite).isSelected());
        waitFor(() -> {
            try {
                return byTitle(list("v1/video/queryEntertainmentFilm", user.getToken(), "pageIndex", "1", "pageSize", "15"), title).getBooleanValue("praise");
            } catch (Exception e) {
                // list declares Exception, so it is rethrown as an AssertionError, which is
                // unchecked and allowed in the lambda.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void commentPanelReadsAndPostsCommentsAndReportsOne() throws Exception {
        logIn("13813130004");
        VideoListActivity a = openVideoList("entertainmentType", 2);
        View row = rows(a).getChildAt(0);
        click(row.findViewById(R.id.tv_comment_num));
        // The panel fragment must exist and have a view before its fields can be looked up.
        waitFor(() -> fragment(a, CommentsFragment.class) != null && fragment(a, CommentsFragment.class).getView() != null);
        // While the panel is open the tabs are hidden and the row's scroll area is shown.
        assertEquals(View.GONE, a.findViewById(R.id.tab).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.scroll).getVisibility());
        CommentsFragment comments = fragment(a, CommentsFragment.class);
        EditText ed = comments.getView().findViewById(R.id.ed_share);
        // Sending an empty box gives the empty-comment toast and posts nothing.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容", toast());
        ed.setText("拍得真好");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> "评论发表成功".equals(toast()));
        RecyclerView list = comments.getView().findViewById(R.id.rv);
        // Exactly one comment is expected, the one just posted, once the list has been laid out.
        waitFor(() -> {
            settle();
            return list.getChildCount() == 1;
        });
        // After a successful post the box is emptied.
        assertEquals("", ed.getText().toString());
        assertNotNull(find(list, "拍得真好"));
        // from the panel: report that comment
        click(list.getChildAt(0).findViewById(R.id.tv_report));
        // The report popup needs a listed reason; report() checks the refusal first and then picks
        // one.
        report("色情低俗");
        waitFor(() -> "举报成功".equals(toast()));
        // back first closes the panel, then leaves the list
        a.onBackPressed();
        settle();
        assertEquals(View.GONE, row.findViewById(R.id.scroll).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tab).getVisibility());
        assertTrue(!a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** Picks the reason in the report popup shown last and commits it; without a reason the popup refuses. */
    private static void report(String reason) throws Exception {
        // The popup is taken to be the latest dialog shown, so it must be called right after the
        // click that opens it.
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup rg = d.findViewById(R.id.rg);
        // Three rows are expected: two reasons from the answer plus the popup's own last row.
        waitFor(() -> rg.getChildCount() == 3);   // the stand-in's two reasons and the popup's own 其他
        // Committing before any reason is checked must give the choose-a-reason toast.
        click(d.findViewById(R.id.btn_commit));
        assertEquals("请选择举报理由", toast());
        // find returns the label; its parent row holds the radio button that marks the reason.
        View reasonRow = find(rg, reason);
        ((RadioButton) ((View) reasonRow.getParent()).findViewById(R.id.rb)).setChecked(true);
        click(d.findViewById(R.id.btn_commit));
    }

    @Test
    public void shareNeedsWeChatOnTheDevice() throws Exception {
        // The WeChat SDK takes a share only when the signed WeChat app is installed; this host has none,
        // so the share fails in the SDK and nothing is counted (the app counts only a share WeChat took).
        LoginBean user = logIn("13813130005");
        VideoListActivity a = openVideoList("entertainmentType", 2);
        View row = rows(a).getChildAt(0);
        String title = titleOf(row.findViewById(R.id.video_view));
        // the player's 更多 opens the same popup, and a share from it would count that row's video
        click(find(row.findViewById(R.id.video_view), "更多"));
        // The adapter keeps the id of the video a share would count in a private field named "id",
        // read here by reflection.
        java.lang.reflect.Field counted = KeepHealthAdapter.class.getDeclaredField("id");
        counted.setAccessible(true);
        // Opening the player's popup must have set that field to the id of row 0's video.
        assertEquals(byTitle(list("v1/video/queryEntertainmentFilm", user.getToken(), "pageIndex", "1"), title).getString("id"), counted.get(rows(a).getAdapter()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_share_weixin));
        click(row.findViewById(R.id.img_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The popup closes after a WeChat tap even though the share itself fails.
        click(share.findViewById(R.id.view_share_weixin));
        settle();
        assertTrue(!share.isShowing());
        click(row.findViewById(R.id.img_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_share_weixincircle));
        settle();
        // After the failed share from the player popup and the two from the row, the share count
        // is still 0.
        assertEquals(0, byTitle(list("v1/video/queryEntertainmentFilm", user.getToken(), "pageIndex", "1"), title).getIntValue("shareNumber"));
    }

    @Test
    public void reportFilmFromSharePopupWithItsOwnWords() throws Exception {
        logIn("13813130006");
        VideoListActivity a = openVideoList("entertainmentType", 2);
        View row = rows(a).getChildAt(0);
        click(row.findViewById(R.id.img_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_share_report));
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup rg = d.findViewById(R.id.rg);
        waitFor(() -> rg.getChildCount() == 3);
        // the last row is "其他": its own words are enough without a listed reason
        ((EditText) rg.getChildAt(2).findViewById(R.id.ed)).setText("画面不适合老人");
        click(d.findViewById(R.id.btn_commit));
        waitFor(() -> "举报成功".equals(toast()));
        assertTrue(!d.isShowing());
    }

    // ---- older-entertainment videos ----

    private static VideoView olderPlayer(Fragment f) {
        // The first VideoView inside the ali_video container is the one the older-entertainment
        // page plays.
        return all(f.getView().findViewById(R.id.ali_video), VideoView.class).get(0);
    }

    private static void fling(Activity a, float fromY, float toY) {
        // Builds one drag at x 200 from three events 10 ms apart, with the move at the midpoint;
        // fling(a, 300, 900) goes down at 300, moves to 600 and lifts at 900.
        long t = android.os.SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, (fromY + toY) / 2, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, toY, 0));
    }

    @Test
    public void olderVideosPlayAndAreLikedCommentedAndReported() throws Exception {
        LoginBean user = logIn("13813130007");
        OlderEnterActivity a = Robolectric.buildActivity(OlderEnterActivity.class, new Intent()).setup().get();
        assertEquals("老年娱乐", ((TextView) a.findViewById(R.id.tv_comment_title)).getText().toString());
        // The page's own filter is used, so item 0 is the video the page is expected to load
        // first.
        JSONArray older = list("v1/video/queryEntertainmentFilm", user.getToken(), "videoBigType", "OLD_ELDERLY_VIDEO", "pageIndex", "1");
        JSONObject first = older.getJSONObject(0);
        OlderFCFragment f = fragment(a, OlderFCFragment.class);
        // The player is ready once its URI equals item 0's url.
        waitFor(() -> first.getString("url").equals(shadowOf(olderPlayer(f)).getVideoURIString()));
        TextView praise = f.getView().findViewById(R.id.tv_favorite);
        click(praise);
        waitFor(praise::isSelected);
        assertTrue(list("v1/video/queryEntertainmentFilm", user.getToken(), "videoBigType", "OLD_ELDERLY_VIDEO", "pageIndex", "1")
                .getJSONObject(0).getBooleanValue("praise"));
        EditText ed = f.getView().findViewById(R.id.ed_share);
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容", toast());
        ed.setText("跳得好");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> "评论发表成功".equals(toast()));
        // Posting a comment must leave the heart selected.
        assertTrue("a comment leaves the like mark", praise.isSelected());
        // The newest comment is item 0 of the video's comment list.
        assertEquals("跳得好", list("v1/video/commentList", user.getToken(), "videoId", first.getString("id"), "pageIndex", "1")
                .getJSONObject(0).getString("comment"));
        click(f.getView().findViewById(R.id.img_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_share_report));
        report("色情低俗");
        waitFor(() -> "举报成功".equals(toast()));
    }

    @Test
    public void flingsStopAtBothEndsOfTheOlderList() throws Exception {
        logIn("13813130008");
        OlderEnterActivity a = Robolectric.buildActivity(OlderEnterActivity.class, new Intent()).setup().get();
        OlderFCFragment f = fragment(a, OlderFCFragment.class);
        waitFor(() -> shadowOf(olderPlayer(f)).getVideoURIString() != null);
        String firstUrl = shadowOf(olderPlayer(f)).getVideoURIString();
        // Dragging down on the first video gives the toast for that end, and the video stays the
        // same.
        fling(a, 300, 900);
        assertEquals("已经到底了", toast());
        // count is the number of older videos on page 1; with count 1 the loops below do nothing.
        int count = list("v1/video/queryEntertainmentFilm", null, "videoBigType", "OLD_ELDERLY_VIDEO", "pageIndex", "1").size();
        // count minus 1 upward drags reach the last video, and one more upward drag gives the
        // other end's toast.
        for (int i = 1; i < count; i++) fling(a, 900, 300);
        fling(a, 900, 300);
        assertEquals("已经到头了", toast());
        // The same number of downward drags must lead back to the first video's url.
        for (int i = 1; i < count; i++) fling(a, 300, 900);
        assertEquals(firstUrl, shadowOf(olderPlayer(f)).getVideoURIString());
    }

    @Test
    public void olderCommentBoxTakesTextAndThePlayerFollowsTheScreen() throws Exception {
        logIn("13813130011");
        org.robolectric.android.controller.ActivityController<OlderEnterActivity> c =
                Robolectric.buildActivity(OlderEnterActivity.class, new Intent()).setup();
        OlderFCFragment f = fragment(c.get(), OlderFCFragment.class);
        // the keyboard is told that the comment box takes text
        EditorInfo typed = new EditorInfo();
        ((EditText) f.getView().findViewById(R.id.ed_share)).onCreateInputConnection(typed);
        // Only the class bits are compared, so flags such as multi-line do not change the result.
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, typed.inputType & android.text.InputType.TYPE_MASK_CLASS);
        waitFor(() -> shadowOf(olderPlayer(f)).getVideoURIString() != null);
        assertTrue(olderPlayer(f).isPlaying());
        // Pausing and stopping the activity must stop the video, and starting and resuming it must
        // play it again.
        c.pause().stop();
        assertFalse("the video stops with the screen", olderPlayer(f).isPlaying());
        c.start().resume();
        assertTrue(olderPlayer(f).isPlaying());
    }

    @Test
    public void olderTapsWithNoVideoDoNothing() throws Exception {
        LoginBean user = logIn("13813130012");
        // The play list is opened for the logged-in user's own id, whose list this test expects to
        // be empty.
        PlayListActivity p = Robolectric.buildActivity(PlayListActivity.class, new Intent().putExtra("userId", user.getUserId())).setup().get();
        OlderFCFragment f = fragment(p, OlderFCFragment.class);
        letAnswersArrive();
        // The latest dialog is kept so that a share popup opened later would show up as a
        // different dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.img_avatar, R.id.tv_favorite, R.id.img_share}) click(f.getView().findViewById(id));
        EditText ed = f.getView().findViewById(R.id.ed_share);
        ed.setText("好看");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // With no video loaded, neither the avatar nor the other taps start an activity.
        assertNull(shadowOf(p).getNextStartedActivity());
        assertEquals("no share popup", before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void uploaderPageIsFollowedAndOpensTheirPlayList() throws Exception {
        LoginBean user = logIn("13813130009");
        OlderEnterActivity older = Robolectric.buildActivity(OlderEnterActivity.class, new Intent()).setup().get();
        OlderFCFragment f = fragment(older, OlderFCFragment.class);
        waitFor(() -> shadowOf(olderPlayer(f)).getVideoURIString() != null);
        click(f.getView().findViewById(R.id.img_avatar));
        // The avatar tap starts the uploader page and passes the uploader id as the "userId"
        // extra.
        Intent page = shadowOf(older).getNextStartedActivity();
        assertEquals(VideoInfoActivity.class.getName(), page.getComponent().getClassName());
        String hostId = page.getStringExtra("userId");
        // hostInfo is queried directly to learn the nickname the page should show.
        JSONObject host = (JSONObject) post("v1/video/hostInfo", user.getToken(), "userId", hostId);

        VideoInfoActivity a = Robolectric.buildActivity(VideoInfoActivity.class, page).setup().get();
        TextView name = a.findViewById(R.id.tv_name_other);
        waitFor(() -> host.getString("nick").equals(name.getText().toString()));
        TextView follow = a.findViewById(R.id.tv_follow);
        // Before the click the follow button shows its not-following text.
        assertEquals("关注", follow.getText().toString());
        click(follow);
        waitFor(() -> "取消关注".equals(follow.getText().toString()));
        assertTrue(((JSONObject) post("v1/video/hostInfo", user.getToken(), "userId", hostId)).getBooleanValue("follow"));
        GridView grid = a.findViewById(R.id.gv_video);
        waitFor(() -> grid.getAdapter().getCount() > 0);
        // getView builds a row outside the grid, so the click reaches the listener set on the row
        // view itself.
        click(grid.getAdapter().getView(0, null, grid));
        Intent playList = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayListActivity.class.getName(), playList.getComponent().getClassName());
        // The play list receives the same uploader id as the page that opened it.
        assertEquals(hostId, playList.getStringExtra("userId"));

        PlayListActivity p = Robolectric.buildActivity(PlayListActivity.class, playList).setup().get();
        OlderFCFragment hostVideos = fragment(p, OlderFCFragment.class);
        JSONArray theirs = list("v1/video/queryEntertainmentFilm", user.getToken(), "videoBigType", "OLD_ELDERLY_VIDEO", "userId", hostId, "pageIndex", "1");
        // The play list's first video must be that uploader's first older video.
        waitFor(() -> theirs.getJSONObject(0).getString("url").equals(shadowOf(olderPlayer(hostVideos)).getVideoURIString()));
    }

    @Test
    public void publishedVideoShowsOnMyOwnPage() throws Exception {
        LoginBean user = logIn("13813130010");
        PublishVideoActivity a = Robolectric.buildActivity(PublishVideoActivity.class, new Intent()).setup().get();
        Spinner type = a.findViewById(R.id.sp);
        // Waits for the two video types to arrive before any choice is made.
        waitFor(() -> type.getAdapter() != null && type.getAdapter().getCount() == 2);
        // The form checks the title before the video, so an empty form gives the title toast
        // first.
        click(a.findViewById(R.id.btn_commit));
        assertEquals("请输入视频名称", toast());
        ((CommonEditTextItem) a.findViewById(R.id.item_title)).editText.setText("我的太极");
        click(a.findViewById(R.id.btn_commit));
        assertEquals("请上传视频", toast());
        type.setSelection(1);
        click(a.findViewById(R.id.rl));
        Intent pick = shadowOf(a).getNextStartedActivity();
        // Picking a video opens a chooser limited to the video MIME type.
        assertEquals("video/*", pick.getType());
        File film = File.createTempFile("taiji", ".mp4");
        // A few bytes are written so the chosen file is not empty.
        Files.write(film.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Delivers the picked file's Uri to the activity as if the chooser had returned it.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(film)));
        click(a.findViewById(R.id.btn_commit));
        waitFor(() -> "上传视频成功".equals(toast()));
        // A successful upload closes the publish screen.
        assertTrue(a.isFinishing());
        JSONObject mine = list("v1/video/queryEntertainmentFilm", user.getToken(), "videoBigType", "OLD_ELDERLY_VIDEO",
                "userId", user.getUserId(), "pageIndex", "1").getJSONObject(0);
        assertEquals("我的太极", mine.getString("title"));
        // The text of the selected type, index 1, is stored as the video's oldVideoType.
        assertEquals(type.getSelectedItem().toString(), mine.getString("oldVideoType"));

        OlderEnterActivity older = Robolectric.buildActivity(OlderEnterActivity.class, new Intent()).setup().get();
        // The rb_mine button switches the older-entertainment screen to the user's own page.
        click(older.findViewById(R.id.rb_mine));
        settle();
        MineOldFragment page = fragment(older, MineOldFragment.class);
        assertNotNull(page);
        TextView num = page.getView().findViewById(R.id.tv_num);
        // The count text must show the one video just published.
        waitFor(() -> "1个视频".equals(num.getText().toString()));
        // The follow button is hidden on the user's own page.
        assertEquals(View.GONE, page.getView().findViewById(R.id.tv_follow).getVisibility());
        GridView grid = page.getView().findViewById(R.id.gv_video);
        assertNotNull(find(grid.getAdapter().getView(0, null, grid), "我的太极"));
    }
}
