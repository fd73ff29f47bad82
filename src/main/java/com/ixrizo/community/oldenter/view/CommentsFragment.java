/*
 * Shows the comment list for the video whose id is passed in the fragment arguments, lets the user
 * post a comment from the keyboard's send action, and lets them report a comment. init loads the
 * first page and wires the input box, the list and the pull-to-refresh/load-more layout. Requests
 * go through the presenter, whose callbacks (getComments, refreshStatus, onLoadFinished,
 * onLoadAll) update the shared comments list and the refresh layout. Reporting takes two steps:
 * onReport stores the comment id and opens the popup, and the popup's listener later reads that id
 * to build the report.
 */
package com.ixrizo.community.oldenter.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.keephealth.bean.VideoTypeBean;
import com.ixrizo.community.oldenter.IOlderView;
import com.ixrizo.community.oldenter.OlderEnterPresenter;
import com.ixrizo.community.oldenter.OlderImpl;
import com.ixrizo.community.oldenter.adapter.CommentAdapter;
import com.ixrizo.community.oldenter.bean.VideoCommentBean;
import com.ixrizo.community.oldenter.bean.VideoHostInfo;
import com.ixrizo.community.widget.VideoReportPopWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentsFragment extends LeKaFragment<IOlderView, OlderImpl> implements IOlderView, CommentAdapter.ReportListener {

    /**
     * Assigned in createPresenter and used for every load, post and report request.
     */
    OlderEnterPresenter presenter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr)
    SmartRefreshLayout sm;
    @BindView(R.id.ed_share)
    EditText edShare;

    CommentAdapter adapter;
    List<VideoCommentBean> comments;
    BasePopupView reportView;
    String num;
    /**
     * videoId comes from the "id" argument; commentId holds the comment chosen in the latest
     * onReport and is read when the report is sent.
     */
    String videoId,commentId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_comments;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new OlderImpl(this);
    }

    @Override
    protected void init() {
        super.init();
        Bundle arguments = getArguments();
        // Without arguments videoId stays null, and the first load below is still requested with
        // it.
        if (arguments != null) {
             videoId = arguments.getString("id");
        }
        // Passing true asks for a fresh load, the same flag onRefresh uses; load-more passes
        // false.
        presenter.getComments(videoId, true);
        edShare.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i) {
                    case EditorInfo.IME_ACTION_SEND:
                        String strComment = edShare.getText().toString();
                        // Empty text is rejected with a toast and nothing is sent.
                        if (TextUtils.isEmpty(strComment)) {
                            toast("请输入评论内容");
                        } else {
                            presenter.saveComment(videoId, strComment);
                        }
                        break;
                }
                // Returning true for every action consumes it, so only the send action does
                // anything and other actions are swallowed.
                return true;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // The adapter keeps this same list instance, so getComments updates it in place instead of
        // replacing it.
        comments = new ArrayList<>();
        adapter = new CommentAdapter(getContext(), R.layout.item_video_comment, comments,this::onReport);
        rv.setAdapter(adapter);
        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getComments(videoId, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getComments(videoId, true);
            }
        });
    }

    @Override
    public void getVideoTypes(List<VideoTypeBean> list) {

    }

    @Override
    public void getVideos(List<VideoBean> videoBeans) {

    }

    @Override
    public void getVideoHostInfo(VideoHostInfo info) {

    }

    @Override
    public void getComments(List<VideoCommentBean> list) {
        // Replaces rather than appends: whatever list the presenter delivers becomes the whole
        // visible content, and a null or empty list leaves it empty.
        comments.clear();
        if (!CollectionUtil.isEmpty(list)) {
            comments.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshStatus(int type) {
        // Only type 0 is handled: it reloads comments from the start and clears the input; any
        // other value is ignored.
        if (type == 0) {
            presenter.getComments(videoId,true);
            edShare.setText("");
        }
    }

    @Override
    public void onReport(String commentId) {
         this.commentId=commentId;
         // The popup is kept in reportView so the listener can dismiss it after the report is
         // sent.
         reportView = new XPopup.Builder(getContext()).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .enableDrag(false)
                .asCustom(new VideoReportPopWindow(getContext(), listener))
                .show();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        // Both indicators are ended because this one callback serves refresh and load-more alike.
        sm.finishLoadMore();
        sm.finishRefresh();
    }

    @Override
    public void onLoadAll() {
        // Marks the list as exhausted so further load-more gestures stop requesting pages.
        sm.finishLoadMoreWithNoMoreData();
    }

    /**
     * Created as a field initializer so it exists before onReport hands it to the popup; it relies
     * on commentId and reportView having been set by that onReport call.
     */
    VideoReportPopWindow.ReportItemListener listener = new VideoReportPopWindow.ReportItemListener() {
        @Override
        public void onReport(String id,String content) {
            // The report sends the stored commentId as relationId, a fixed "COMMENT" source, and
            // the chosen option's id and text as type and text.
            Map<String, String> reportMap = new HashMap<>();
            reportMap.put("relationId",commentId);
            reportMap.put("complaintSource","COMMENT");
            reportMap.put("complaintType",id);
            reportMap.put("complaintText",content);
            presenter.saveReport(reportMap);
            reportView.dismiss();
        }
    };
}
