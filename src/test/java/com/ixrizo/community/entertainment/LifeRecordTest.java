package com.ixrizo.community.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixrizo.community.R;
import com.ixrizo.community.StandInTestBase;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.entertainment.activity.AddLiftRecordActivity;
import com.ixrizo.community.entertainment.activity.ChooseLocationActivity;
import com.ixrizo.community.entertainment.activity.LifeInfoActivity;
import com.ixrizo.community.entertainment.activity.LifeRecordListActivity;
import com.ixrizo.community.entertainment.activity.LifeRecordTextActivity;
import com.ixrizo.community.entertainment.activity.LifeSearchActivity;
import com.ixrizo.community.entertainment.activity.MessageActivity;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.home.fragment.EntertainmentFragment;
import com.ixrizo.community.location.LocationActivity;
import com.ixrizo.community.login.LoginActivity;
import com.ixrizo.community.login.bean.LoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The city, the life-record feed, publishing, reading, liking, sharing, reporting, deleting, authors and messages. */
public class LifeRecordTest extends StandInTestBase {

    @Test
    public void homeFeedFollowsTheChosenCityAndTheBannerOpensItsPage() throws Exception {
        LoginBean other = logIn("13800120001");
        // This record is not open and is in Beijing; the test still expects it in the feed while
        // no city is chosen.
        post("v1/life/saveLife", other.getToken(), "title", "北京胡同游", "cityName", "北京市", "isOpen", "NO", "lifeType", "x");
        // setup() runs the activity through create, start and resume, so the EntertainmentFragment
        // is already added when it is looked up.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        EntertainmentFragment f = fragment(c.get(), EntertainmentFragment.class);
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        // no city yet: the stand-in's seeded records and the Beijing one all show
        waitFor(() -> titles(rv).contains("公园晨练记") && titles(rv).contains("北京胡同游"));

        click(f.getView().findViewById(R.id.tv_location));
        // started() skips unrelated intents such as permission requests and fails if
        // LocationActivity was never started.
        Intent pick = started(c.get(), LocationActivity.class);
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        RecyclerView cities = location.findViewById(R.id.rv_location);
        // The province row leads to its cities; tapping the city then finishes LocationActivity.
        click(row(cities, "广东省"));
        click(row(cities, "深圳市"));
        assertTrue(location.isFinishing());
        // The pause/resume cycle comes before the city label is read, so the fragment shows the
        // choice made on the other screen.
        c.pause().resume();
        TextView city = f.getView().findViewById(R.id.tv_location);
        assertEquals("深圳市", city.getText().toString());
        // With Shenzhen chosen, the Beijing record must drop out while the seeded Shenzhen records
        // stay.
        waitFor(() -> titles(rv).contains("公园晨练记") && !titles(rv).contains("北京胡同游"));
        assertTrue(titles(rv).contains("海边一日游"));
        // a like from the feed row counts at once and at the stand-in
        TextView likes = row(rv, "海边一日游").findViewById(R.id.tv_num);
        // The count is read before the tap so the +1 can be checked: a shown 5 must become 6.
        int before = Integer.parseInt(likes.getText().toString());
        click(likes);
        // The row is looked up afresh on each poll, since the adapter may rebind or replace it
        // after the answer.
        waitFor(() -> row(rv, "海边一日游").findViewById(R.id.tv_num).isSelected());
        assertEquals(String.valueOf(before + 1), ((TextView) row(rv, "海边一日游").findViewById(R.id.tv_num)).getText().toString());

        // the banner opens its page with the entertainment reward type
        ViewGroup pager = (ViewGroup) ((ViewGroup) f.getView().findViewById(R.id.xbanner)).getChildAt(0);
        // The banner pager only gains children after its data arrives and it is laid out, so the
        // layout step runs inside the wait.
        waitFor(() -> {
            layout(pager);
            return pager.getChildCount() > 0;
        });
        click(pager.getChildAt(0));
        Intent page = started(c.get(), PensionWebViewActivity.class);
        assertEquals("ENTERTAINMENT_ACTIVITY_LOOK", page.getStringExtra("isAlert"));
    }

    @Test
    public void publishWithPhotosAndTheWholeCityAfterTheAddressSearchFails() throws Exception {
        LoginBean me = logIn("13800120002");
        // The city is stored first; the whole-city choice later shows this name and it becomes the
        // record's cityName.
        prefs().edit().putString("LOCATION_CITY_TRUE", "深圳市").commit();
        AddLiftRecordActivity add = Robolectric.buildActivity(AddLiftRecordActivity.class).setup().get();
        // a harmless mistake first: no title
        click(add.findViewById(R.id.btn_commit));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((CommonEditTextItem) add.findViewById(R.id.item_title)).editText.setText("菜园丰收");
        click(add.findViewById(R.id.btn_commit));
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        // type: the picker lists the stand-in's life types once they have arrived
        waitFor(() -> {
            click(add.findViewById(R.id.item_type));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirming keeps the picker's preselected type.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(add.findViewById(R.id.btn_commit));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // two photos from the gallery
        GridView grid = add.findViewById(R.id.gv_pic);
        // Laying out the grid creates its first cell, which opens the gallery.
        layout(grid);
        grid.getChildAt(0).findViewById(R.id.img_pic).performClick();
        Intent gallery = shadowOf(add).getNextStartedActivityForResult().intent;
        Intent chosen = new Intent();
        // Two files in one ClipData stand for a multi-select gallery result.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(png(add, "a.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(png(add, "b.png"))));
        chosen.setClipData(clip);
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, chosen);

        // location: AMap's search server can't be reached, the whole city stays choosable
        click(add.findViewById(R.id.tv_location));
        Intent where = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(ChooseLocationActivity.class.getName(), where.getComponent().getClassName());
        ChooseLocationActivity choose = Robolectric.buildActivity(ChooseLocationActivity.class, where).setup().get();
        View wholeCity = choose.findViewById(R.id.item_city);
        EditText keyword = choose.findViewById(R.id.ed_search_location);
        keyword.setText("公园");
        // Typing a keyword hides the whole-city row.
        assertEquals(View.GONE, wholeCity.getVisibility());
        // the search fails: its page covers the list only
        ViewGroup listFrame = choose.findViewById(R.id.rl_throw_parent);
        // The failure page is added as a second child of rl_throw_parent, while the content root
        // keeps a single child, so only the list is covered.
        waitFor(() -> listFrame.getChildCount() == 2 && listFrame.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals(1, ((ViewGroup) choose.findViewById(android.R.id.content)).getChildCount());
        // Clearing the keyword brings back both the whole-city row and item_no.
        keyword.setText("");
        assertEquals(View.VISIBLE, wholeCity.getVisibility());
        assertEquals(View.VISIBLE, choose.findViewById(R.id.item_no).getVisibility());
        click(wholeCity);
        // tv_comment_second confirms the choice and finishes the chooser.
        click(choose.findViewById(R.id.tv_comment_second));
        assertTrue(choose.isFinishing());
        // The chooser's result is handed to the form by hand, since the two activities are built
        // separately.
        shadowOf(add).receiveResult(where, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("深圳市", ((TextView) add.findViewById(R.id.tv_location)).getText().toString());

        click(add.findViewById(R.id.btn_commit));
        waitFor(add::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("提交成功"));
        // This user has published one record, so the first entry in the list is the new one.
        JSONObject mine = (JSONObject) ((JSONObject) post("v1/life/queryLife", me.getToken(), "userId", me.getUserId())).getJSONArray("list").get(0);
        assertEquals("菜园丰收", mine.getString("title"));
        assertEquals("深圳市", mine.getString("cityName"));
        JSONObject detail = (JSONObject) post("v1/life/detail", me.getToken(), "id", mine.getString("id"));
        assertEquals(2, detail.getJSONArray("urlList").size());
        // the stand-in keeps and serves the uploaded photos
        java.net.HttpURLConnection photo = (java.net.HttpURLConnection) new java.net.URL(
                detail.getJSONArray("urlList").getJSONObject(0).getString("imageUrl")).openConnection();
        assertEquals(200, photo.getResponseCode());
        assertTrue(photo.getContentLength() > 0);
        assertEquals("深圳市", detail.getString("address"));
    }

    @Test
    public void categoriesListTheirRecordsAndSearchFindsByTitle() throws Exception {
        LifeRecordListActivity list = Robolectric.buildActivity(LifeRecordListActivity.class).setup().get();
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.tab);
        waitFor(() -> tabs.getTabCount() == 2);
        // A one-element array lets the lambda keep the page it found.
        RecyclerView[] page = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                // Only the visible tab's fragment is resumed; the first one found is kept across
                // polls.
                if (f.isResumed() && f.getView() != null && page[0] == null) page[0] = f.getView().findViewById(R.id.rv);
            }
            return page[0] != null && !titles(page[0]).isEmpty();
        });
        // each tab lists only its own type: the two seeded records are of different types
        assertTrue(titles(page[0]).contains("公园晨练记") != titles(page[0]).contains("海边一日游"));

        click(list.findViewById(R.id.ed));
        Intent next = started(list, LifeSearchActivity.class);
        LifeSearchActivity search = Robolectric.buildActivity(LifeSearchActivity.class, next).setup().get();
        RecyclerView found = search.findViewById(R.id.rv);
        search(search, "海边");
        waitFor(() -> titles(found).contains("海边一日游"));
        assertEquals(View.GONE, search.findViewById(R.id.ll_empty).getVisibility());
        // liking needs a user: without one the login screen opens
        click(row(found, "海边一日游").findViewById(R.id.tv_num));
        // With no one logged in in this test, the like tap must start LoginActivity.
        started(search, LoginActivity.class);
        // a new search replaces the hits of the last one
        search(search, "晨练");
        waitFor(() -> titles(found).contains("公园晨练记"));
        // A new search replaces the earlier hits instead of appending to them.
        assertFalse(titles(found).contains("海边一日游"));
        search(search, "无此标题");
        // A search with no hits shows ll_empty.
        waitFor(() -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void readCommentReplyLikeShareAndReportARecord() throws Exception {
        LoginBean author = logIn("13800120003");
        String id = publish(author, "晚霞");
        // The last logIn sets the app's session, so the screen runs as this reader, not the
        // author.
        LoginBean me = logIn("13800120004");
        LifeRecordTextActivity a = Robolectric.buildActivity(LifeRecordTextActivity.class, new Intent().putExtra("id", id)).setup().get();
        TextView title = a.findViewById(R.id.tv_title);
        waitFor(() -> "晚霞".equals(title.getText().toString()));
        // The reader sees "举报", whereas the author gets "删除" in the deletion test.
        assertEquals("举报", ((TextView) a.findViewById(R.id.tv_report)).getText().toString());

        // a harmless mistake: sending an empty comment from the keyboard
        EditText ed = a.findViewById(R.id.ed);
        // The IME send action on an empty field must only toast, posting nothing.
        ed.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ed.setText("真美");
        click(a.findViewById(R.id.btn_send));
        RecyclerView comments = a.findViewById(R.id.rv);
        waitFor(() -> {
            layout(comments);
            return find(comments, "真美") != null;
        });
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // a reply to that comment shows under it as a second-level row
        click(row(comments, "真美").findViewById(R.id.tv_reply));
        ed.setText("同感");
        click(a.findViewById(R.id.btn_send));
        waitFor(() -> {
            layout(comments);
            // isShown makes the reply count only once it is visible under its comment, not merely
            // present in the tree.
            View reply = find(comments, "回复 " + me.getNick() + "：同感");
            return reply != null && reply.isShown();
        });
        // the read reward after 8 seconds and the comment reward were both claimed
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9));
        // legume() reports 0 once the app has claimed that reward today.
        waitFor(() -> legume(me, "RECORD_READ") == 0);
        assertEquals(0, legume(me, "RECORD_INTERACTION_COMMENT"));

        // like, then unlike, as the stand-in keeps it
        click(title);
        waitFor(title::isSelected);
        assertTrue(((JSONObject) post("v1/life/detail", me.getToken(), "id", id)).getBooleanValue("praise"));
        click(title);
        waitFor(() -> !title.isSelected());
        assertFalse(((JSONObject) post("v1/life/detail", me.getToken(), "id", id)).getBooleanValue("praise"));

        // share: the chooser offers WeChat friends and Moments; WeChat is not installed here, so nothing is counted
        click(a.findViewById(R.id.img_share));
        android.app.AlertDialog share = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, share.getListView().getAdapter().getCount());
        assertEquals("微信朋友圈", share.getListView().getAdapter().getItem(1).toString());
        // Item 0 is the friends entry; with no sharing app present, no success toast may follow.
        shadowOf(share).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // report the record: a reason is needed, then the report is accepted
        click(a.findViewById(R.id.tv_report));
        View popup = reportPopup();
        click(popup.findViewById(R.id.btn_commit));
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
        radios(popup).get(0).setChecked(true);
        click(popup.findViewById(R.id.btn_commit));
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // report a comment with free text alone
        ShadowToast.reset();
        click(row(comments, "真美").findViewById(R.id.tv_inform));
        View second = reportPopup();
        List<RadioButton> rows = radios(second);   // the free-text row ("其他") is the last
        ((EditText) ((View) rows.get(rows.size() - 1).getParent()).findViewById(R.id.ed)).setText("广告");
        click(second.findViewById(R.id.btn_commit));
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // the next comment is a new one, not a reply to the reported comment
        ed.setText("好看");
        click(a.findViewById(R.id.btn_send));
        waitFor(() -> {
            layout(comments);
            return find(comments, "好看") != null;
        });
    }

    @Test
    public void enterOnAKeyboardPostsOnceAndTheTotalCountsEveryComment() throws Exception {
        LoginBean author = logIn("13800120009");
        String id = publish(author, "雨后");
        // The author adds one top-level comment, then a reply to it through commentId.
        post("v1/life/saveComment", author.getToken(), "lifeId", id, "comment", "清新");
        String first = ((JSONObject) post("v1/life/commentList", null, "lifeId", id)).getJSONArray("list").getJSONObject(0).getString("id");
        post("v1/life/saveComment", author.getToken(), "lifeId", id, "comment", "是的", "commentId", first);
        logIn("13800120010");
        LifeRecordTextActivity a = Robolectric.buildActivity(LifeRecordTextActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> "雨后".equals(((TextView) a.findViewById(R.id.tv_title)).getText().toString()));
        EditText ed = a.findViewById(R.id.ed);
        ed.setText("凉快");
        // Enter is sent as both key down and key up, yet only one comment may be posted.
        ed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // the first comment, its reply and the new comment
        waitFor(() -> "共3条评论".equals(((TextView) a.findViewById(R.id.tv_comment)).getText().toString()));
        assertEquals(2, ((JSONObject) post("v1/life/commentList", null, "lifeId", id)).getJSONArray("list").size());
    }

    @Test
    public void theAvatarTappedBeforeTheRecordHasArrivedDoesNothing() throws Exception {
        String id = publish(logIn("13800120011"), "清晨");
        // created only: the detail's answer has not been handled yet
        LifeRecordTextActivity a = Robolectric.buildActivity(LifeRecordTextActivity.class, new Intent().putExtra("id", id)).create().get();
        a.findViewById(R.id.img_avatar).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // The record still arrives afterwards, so the early tap broke nothing.
        waitFor(() -> "清晨".equals(((TextView) a.findViewById(R.id.tv_title)).getText().toString()));
    }

    @Test
    public void theAuthorDeletesOwnRecordAndOthersSeeWorksAndFollow() throws Exception {
        LoginBean author = logIn("13800120005");
        String id = publish(author, "待删除的记录");
        publish(author, "留下的记录");
        LifeRecordTextActivity a = Robolectric.buildActivity(LifeRecordTextActivity.class, new Intent().putExtra("id", id)).setup().get();
        TextView report = a.findViewById(R.id.tv_report);
        waitFor(() -> "删除".equals(report.getText().toString()));
        click(report);
        // The confirm dialog must be accepted before the delete request is sent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_notice_dialog_confirm));
        waitFor(a::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Only "留下的记录" remains in the author's list.
        assertEquals(1, ((JSONObject) post("v1/life/queryLife", author.getToken(), "userId", author.getUserId())).getJSONArray("list").size());

        // "my works" (MineFragment's extras): the author sees no follow button on the own page
        LifeInfoActivity mine = Robolectric.buildActivity(LifeInfoActivity.class, new Intent()
                .putExtra("userId", author.getUserId()).putExtra("title", "我的作品")).setup().get();
        assertEquals("我的作品", ((TextView) mine.findViewById(R.id.tv_comment_title)).getText().toString());
        // On the author's own page, the follow button is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_follow).getVisibility());

        // another user opens the author's page from the record and follows the author
        LoginBean fan = logIn("13800120006");
        String kept = publish(author, "再来一条");
        LifeRecordTextActivity detail = Robolectric.buildActivity(LifeRecordTextActivity.class, new Intent().putExtra("id", kept)).setup().get();
        waitFor(() -> "举报".equals(((TextView) detail.findViewById(R.id.tv_report)).getText().toString()));
        click(detail.findViewById(R.id.img_avatar));
        LifeInfoActivity info = Robolectric.buildActivity(LifeInfoActivity.class, started(detail, LifeInfoActivity.class)).setup().get();
        RecyclerView works = info.findViewById(R.id.rv);
        // The author's works are "留下的记录" and "再来一条", the deleted one being gone.
        waitFor(() -> titles(works).size() == 2 && titles(works).contains("留下的记录"));
        TextView follow = info.findViewById(R.id.tv_follow);
        // Waiting for the header's name ensures the follow label comes from the loaded data, not
        // the layout default.
        waitFor(() -> author.getNick().equals(((TextView) info.findViewById(R.id.tv_name)).getText().toString()));   // the header has arrived
        assertEquals("关注", follow.getText().toString());
        click(follow);
        waitFor(() -> "取消关注".equals(follow.getText().toString()));
        // The fan count goes to 1 right after following.
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_fan_num)).getText().toString());
        assertTrue(((JSONObject) post("v1/video/hostInfo", fan.getToken(), "userId", author.getUserId())).getBooleanValue("follow"));
    }

    @Test
    public void messagesListConversationsAndSelectingATabMarksItRead() throws Exception {
        LoginBean doctor = logIn("13800120007");
        LoginBean me = logIn("13800120008");
        post("v1/huanXin/sendMessage", doctor.getToken(), "username", doctor.getHxUsername(), "friendName", me.getHxUsername(),
                "type", "TXT", "context", "您好，请按时服药", "chatType", "MEDICAL");
        assertEquals("YES", ((JSONObject) post("v1/messNot/getIsUnread", me.getToken())).getString("conversation"));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        click(fragment(home.get(), EntertainmentFragment.class).getView().findViewById(R.id.tv_message));
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class, started(home.get(), MessageActivity.class)).setup().get();
        com.google.android.material.tabs.TabLayout tabs = a.findViewById(R.id.tab_msg);
        // The third tab carries the unread dot that selection must clear.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals(View.VISIBLE, tabs.getTabAt(2).getCustomView().findViewById(R.id.img_unread).getVisibility());
        tabs.getTabAt(2).select();
        waitFor(() -> {
            try {
                return "NO".equals(((JSONObject) post("v1/messNot/getIsUnread", me.getToken())).getString("conversation"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        View[] found = new View[1];
        // Every fragment's view is searched because the test does not rely on which page holds the
        // conversation.
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null) {
                    layout(f.getView());
                    found[0] = found[0] != null ? found[0] : find(f.getView(), "您好，请按时服药");
                }
            }
            return found[0] != null;
        });
    }

    /** Publishes a record through the stand-in as the app's form would and gives its id. */
    private static String publish(LoginBean user, String title) throws Exception {
        // Records are published open in Shenzhen with lifeType "x"; the title then finds the new
        // record's id, so titles must be unique within a test.
        post("v1/life/saveLife", user.getToken(), "title", title, "context", title + "的内容", "cityName", "深圳市", "isOpen", "YES", "lifeType", "x");
        return ((JSONObject) post("v1/life/queryLife", user.getToken(), "userId", user.getUserId(), "title", title))
                .getJSONArray("list").getJSONObject(0).getString("id");
    }

    /** What the stand-in would award now for this type (0 once the app has claimed it today). */
    private static int legume(LoginBean user, String type) {
        try {
            // The type and user ID are posted, and legumeNumber is read from the reply.
            return ((JSONObject) post("v1/common/videoAndBannerAddLegume", user.getToken(), "legumeType", type, "userId", user.getUserId()))
                    .getIntValue("legumeNumber");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The report popup once its complaint types have arrived. */
    private static View reportPopup() throws Exception {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> radios(root).size() == 3);   // the stand-in's two reasons and the popup's own 其他
        return root;
    }

    private static List<RadioButton> radios(View v) {
        List<RadioButton> out = new ArrayList<>();
        // The search is depth-first, so the radios come out in screen order and the popup's own
        // free-text row is last.
        if (v instanceof RadioButton) out.add((RadioButton) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(radios(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static void search(LifeSearchActivity search, String text) {
        EditText ed = search.findViewById(R.id.ed_search);
        ed.setText(text);
        // The search screen submits on Enter, sent as a full down/up press.
        ed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    // ---- helpers ----

    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // The test fails when the activity has no fragment of that type.
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    /** The next started Intent for this screen class (other started Intents, such as permission requests, are passed over). */
    private static Intent started(Activity a, Class<?> screen) {
        // Intents are taken off the started queue as they are checked, so any passed over are gone
        // for later calls.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    private static void layout(View v) {
        // Idling first applies pending adapter updates before the measure.
        shadowOf(Looper.getMainLooper()).idle();
        // The fixed 1080x4000 size makes lists create enough rows to search, whatever the default
        // window size.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** The texts of tv_title of the rows a RecyclerView shows. */
    private static List<String> titles(RecyclerView rv) {
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_title);
            // Rows without a tv_title, such as headers, are skipped.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static View row(RecyclerView rv, String text) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // The row returned is the direct child of the list that contains the text anywhere
            // inside it.
            if (find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static File png(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 4x4 bitmap is compressed to a small valid PNG, enough for the upload and for a
            // non-empty served length.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
