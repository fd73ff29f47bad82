package com.ixrizo.community.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.view.ViewGroup;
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
import com.ixrizo.community.entertainment.activity.VideoListActivity;
import com.ixrizo.community.keephealth.KeepHealthFragment;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.oldenter.view.CommentsFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 11 and 12: keep-health and older-entertainment videos, driven through their screens against the stand-in. */
public class VideoTest extends StandInTestBase {

    @Before
    public void resetListFlags() throws Exception {
        // KeepHealthFragment keeps its scroll and small-player flags in statics shared by all instances
        for (String name : new String[]{"canScroll", "isSmall"}) {
            Field f = KeepHealthFragment.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, true);
        }
    }

    // ---- helpers ----

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add((T) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    private static View byText(View root, String text) {
        for (TextView t : all(root, TextView.class)) {
            if (text.contentEquals(t.getText()) && t.isShown()) return t;
        }
        throw new AssertionError("no view shows " + text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        return null;
    }

    /** The stand-in's list answer for the form, as the screens read it. */
    private static JSONArray list(String path, String token, String... form) throws Exception {
        return ((JSONObject) post(path, token, form)).getJSONArray("list");
    }

    private static JSONObject byTitle(JSONArray items, String title) {
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(items.getJSONObject(i).getString("title"))) return items.getJSONObject(i);
        }
        throw new AssertionError("no " + title + " in " + items);
    }

    private static VideoListActivity openVideoList(String type, int tabs) throws Exception {
        VideoListActivity a = Robolectric.buildActivity(VideoListActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        TabLayout tab = a.findViewById(R.id.tab);
        waitFor(() -> tab.getTabCount() == tabs);
        return a;
    }

    /** The rows of the page shown, once its list has arrived and been laid out. */
    private static RecyclerView rows(VideoListActivity a) throws Exception {
        waitFor(() -> fragment(a, KeepHealthFragment.class) != null);
        RecyclerView rv = fragment(a, KeepHealthFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> {
            settle();
            return rv.getChildCount() > 0;
        });
        return rv;
    }

    // ---- 11.1 / 11.2 ----

    @Test
    public void entertainmentFilmPlaysServedUrlAndFinishedPlayIsCountedAndRewarded() throws Exception {
        LoginBean user = logIn("13813130001");
        VideoListActivity a = openVideoList("entertainmentType", 2);
        assertEquals("文娱放映", ((TextView) a.findViewById(R.id.tv_comment_title)).getText().toString());
        RecyclerView rv = rows(a);
        View row = rv.getChildAt(0);
        AliyunVodPlayerView player = row.findViewById(R.id.video_view);
        String title = all(player, TextView.class).get(1).getText().toString();
        JSONObject film = byTitle(list("v1/video/queryEntertainmentFilm", user.getToken(), "pageIndex", "1", "pageSize", "15"), title);
        VideoView video = all(player, VideoView.class).get(0);
        // the player was handed the film the stand-in serves
        assertEquals(film.getString("url"), shadowOf(video).getVideoURIString());
        byText(player, "播放").performClick();
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得2乐豆", ((TextView) reward.findViewById(R.id.tv_content)).getText().toString());
        JSONObject after = byTitle(list("v1/video/queryEntertainmentFilm", user.getToken(), "pageIndex", "1", "pageSize", "15"), title);
        assertEquals(film.getIntValue("playNumber") + 1, after.getIntValue("playNumber"));
    }

    @Test
    public void businessSchoolListShowsTheTabsCategoryVideos() throws Exception {
        logIn("13813130002");
        VideoListActivity a = openVideoList("businessSchoolType", 2);
        assertEquals("百科学苑", ((TextView) a.findViewById(R.id.tv_comment_title)).getText().toString());
        TabLayout tab = a.findViewById(R.id.tab);
        String category = tab.getTabAt(tab.getSelectedTabPosition()).getText().toString();
        AliyunVodPlayerView player = rows(a).getChildAt(0).findViewById(R.id.video_view);
        assertEquals(category + "精选", all(player, TextView.class).get(1).getText().toString());
    }

    // ---- 11.3 to 11.6, on a film row ----

    @Test
    public void likeMarksTheFilmAndLoggedOutLikeGoesToLogin() throws Exception {
        VideoListActivity out = openVideoList("entertainmentType", 2);
        rows(out).getChildAt(0).findViewById(R.id.img_favorite).performClick();
        settle();
        assertEquals("com.ixrizo.community.login.LoginActivity", shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        LoginBean user = logIn("13813130003");
        VideoListActivity a = openVideoList("entertainmentType", 2);
        View row = rows(a).getChildAt(0);
        String title = all(row.findViewById(R.id.video_view), TextView.class).get(1).getText().toString();
        row.findViewById(R.id.img_favorite).performClick();
        assertTrue(row.findViewById(R.id.img_favorite).isSelected());
        waitFor(() -> {
            try {
                return byTitle(list("v1/video/queryEntertainmentFilm", user.getToken(), "pageIndex", "1", "pageSize", "15"), title).getBooleanValue("praise");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void commentPanelReadsAndPostsCommentsAndReportsOne() throws Exception {
        logIn("13813130004");
        VideoListActivity a = openVideoList("entertainmentType", 2);
        View row = rows(a).getChildAt(0);
        row.findViewById(R.id.tv_comment_num).performClick();
        waitFor(() -> fragment(a, CommentsFragment.class) != null && fragment(a, CommentsFragment.class).getView() != null);
        assertEquals(View.GONE, a.findViewById(R.id.tab).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.scroll).getVisibility());
        CommentsFragment comments = fragment(a, CommentsFragment.class);
        EditText ed = comments.getView().findViewById(R.id.ed_share);
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容", toast());
        ed.setText("拍得真好");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> "评论发表成功".equals(toast()));
        RecyclerView list = comments.getView().findViewById(R.id.rv);
        waitFor(() -> {
            settle();
            return list.getChildCount() == 1;
        });
        assertEquals("", ed.getText().toString());
        byText(list, "拍得真好");
        // 11.6 from the panel: report that comment
        list.getChildAt(0).findViewById(R.id.tv_report).performClick();
        report("色情低俗");
        waitFor(() -> "举报成功".equals(toast()));
        row.findViewById(R.id.img_close).performClick();
        settle();
        assertEquals(View.GONE, row.findViewById(R.id.scroll).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tab).getVisibility());
    }

    /** Picks the reason in the report popup shown last and commits it; without a reason the popup refuses. */
    private static void report(String reason) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup rg = d.findViewById(R.id.rg);
        waitFor(() -> rg.getChildCount() == 4);
        d.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择举报理由", toast());
        View reasonRow = byText(rg, reason);
        ((RadioButton) ((View) reasonRow.getParent()).findViewById(R.id.rb)).setChecked(true);
        d.findViewById(R.id.btn_commit).performClick();
    }

    @Test
    public void shareNeedsWeChatOnTheDevice() throws Exception {
        // The WeChat SDK takes a share only when the signed WeChat app is installed; this host has none,
        // so the share fails in the SDK and nothing is counted (the app counts only a share WeChat took).
        LoginBean user = logIn("13813130005");
        VideoListActivity a = openVideoList("entertainmentType", 2);
        View row = rows(a).getChildAt(0);
        String title = all(row.findViewById(R.id.video_view), TextView.class).get(1).getText().toString();
        row.findViewById(R.id.img_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.view_share_weixin).performClick();
        settle();
        assertTrue(!share.isShowing());
        row.findViewById(R.id.img_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_share_weixincircle).performClick();
        settle();
        assertEquals(0, byTitle(list("v1/video/queryEntertainmentFilm", user.getToken(), "pageIndex", "1"), title).getIntValue("shareNumber"));
    }

    @Test
    public void reportFilmFromSharePopup() throws Exception {
        logIn("13813130006");
        VideoListActivity a = openVideoList("entertainmentType", 2);
        View row = rows(a).getChildAt(0);
        row.findViewById(R.id.img_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_share_report).performClick();
        report("虚假信息");
        waitFor(() -> "举报成功".equals(toast()));
    }
}
