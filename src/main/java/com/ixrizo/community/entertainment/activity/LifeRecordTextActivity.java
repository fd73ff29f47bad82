/*
 * Shows one text life record with its image banner, author, follow and praise state and a paged
 * comment list, and lets a signed-in user comment, reply, report, share or delete. onCreate reads
 * the record id from the intent and asks the DetailImpl presenter for the detail and the first
 * comment page. The presenter answers through IDetailView callbacks such as getRecordDetail,
 * getCommentFirst and getCommentSecond, which fill the views and the shared comments list. The
 * adapter's reply callbacks set the reply target (commentId, replyId, position), and saveComment
 * uses and then clears it. A handler-driven countdown, started in onResume for a signed-in user,
 * asks the presenter for a read alert.
 */
package com.ixrizo.community.entertainment.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.entertainment.adapter.LifeCommentsAdapter;
import com.ixrizo.community.entertainment.bean.LifeCommentBean;
import com.ixrizo.community.entertainment.bean.LifeCommentSecondBean;
import com.ixrizo.community.entertainment.bean.LifeRecordTextBean;
import com.ixrizo.community.entertainment.iview.IDetailView;
import com.ixrizo.community.entertainment.presenter.DetailImpl;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.oldenter.bean.VideoHostInfo;
import com.ixrizo.community.widget.ReplyDialog;
import com.ixrizo.community.widget.VideoReportPopWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own presenter view, reply listener, report listener and comment-adapter listener, so
 * the adapter and popups call straight back into the methods below.
 */
public class LifeRecordTextActivity extends LeKaActivity<IDetailView, DetailImpl> implements ReplyDialog.ReplyListener, IDetailView, VideoReportPopWindow.ReportItemListener, LifeCommentsAdapter.CommentListener {
    /**
     * Record id from the "id" extra; used for the detail, comment pages, praise, share, reports
     * and delete.
     */
    String id;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr)
    SmartRefreshLayout sr;
    LifeCommentsAdapter adapter;
    @BindView(R.id.ed)
    EditText edComment;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_follow_state)
    TextView tvFollow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.xbanner)
    XBanner xBanner;
    @BindView(R.id.tv_report)
    TextView tvTextReport;

    /**
     * The list handed to the adapter in onCreate; callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    List<LifeCommentBean> comments;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    /**
     * Null until getRecordDetail arrives; initView and most click cases check it before use.
     */
    LifeRecordTextBean bean;
    InputMethodManager imm;

    @Override
    public void getRecordDetail(LifeRecordTextBean result) {
        // Stores the detail first, because initView reads everything from this field.
        bean = result;

        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        comments = new ArrayList<>();
        // The activity is passed as the adapter's CommentListener, so row actions come back to
        // reportComment, getMore, reply, toInfo and delete.
        adapter = new LifeCommentsAdapter(this, comments, this);

        LinearLayoutManager mgr = new LinearLayoutManager(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(mgr);
        rv.setAdapter(adapter);
        // The detail and the first comment page are requested together, and either may answer
        // first: initView redraws whenever the detail lands, and getCommentFirst falls back to the
        // list size while bean is null.
        presenter.getDetail(id);
        ((DetailImpl) presenter).getComments(true, id, null);

        // Only pull-up paging is enabled. Each load-more asks for the next page with the
        // first-page flag false.
        sr.setEnableLoadMore(true);
        sr.setEnableRefresh(false);
        sr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((DetailImpl) presenter).getComments(false, id, null);
            }
        });
        // Does nothing while bean is still null; the real fill happens when getRecordDetail calls
        // initView.
        initView();

        // The loader casts each banner model to BannerBean, so the list given to setBannerData in
        // initView must hold BannerBean items.
        xBanner.loadImage((banner, model, view, position) -> {
            BannerBean listBean = (BannerBean) model;

            GlideApp.with(activity).load(listBean.getXBannerUrl()).placeholder(R.mipmap.baner_bg_defull).centerCrop().into((ImageView) view);
        });

        edComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The send button is visible only while the field has text, so the button path
                // never posts empty input.
                btnSend.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Handles both the keyboard's send action and a hardware Enter. For key events
                // only ACTION_DOWN posts and the matching ACTION_UP is still consumed, so one
                // press sends one comment.
                if (i == EditorInfo.IME_ACTION_SEND
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    String strComment = edComment.getText().toString();
                    // Empty input only toasts. Otherwise the text is posted with the current reply
                    // target, where a null commentId means a top-level comment.
                    if (TextUtils.isEmpty(strComment)) {
                        toast("请输入评论内容");
                    } else {
                        ((DetailImpl) presenter).saveComment(id, strComment, commentId, replyId);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The read countdown runs only for a signed-in user with a non-empty user id.
        if (LekaUtils.getInstance().CURR_USER != null && !TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
            startTimer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing in onStop drops the queued tick but keeps the remaining count, so the next
        // onResume continues from it.
        stopTimer();
    }
    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy so no tick is left queued for a finished activity.
        stopTimer();
        super.onDestroy();
    }

    /**
     * Removing the queued tick ends the chain and keeps the count, so startTimer resumes from it.
     */
    private void stopTimer() {
        if (timerHandler != null) {
            timerHandler.removeMessages(4097);
        }
    }

    /**
     * Each tick lowers the count by one and schedules the next tick one second later. Starting
     * from 8, the alert is requested about 8 seconds after onResume. A count of 0 requests the
     * alert at once.
     */
    private void startTimer() {
        if (timerHandler != null) {
            if (mLeftFrozenTime > 0) {
                timerHandler.sendEmptyMessageDelayed(4097, 1000);
            } else {
                presenter.getAlert("RECORD_READ");
            }
        }
    }

    /**
     * Seconds left before the read alert, kept across stop and resume. Trace: each tick takes 8 to
     * 7, and so on down to 0; at 0 startTimer calls getAlert and schedules nothing more.
     */
    private int mLeftFrozenTime = 8;
    /**
     * Built during construction on the main thread, so ticks run on the main looper and may touch
     * fields without locking. Message 4097 is the only message used.
     */
    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // A negative count neither decrements nor reschedules.
            if (mLeftFrozenTime >= 0) {
                mLeftFrozenTime = mLeftFrozenTime - 1;
                startTimer();
            }
            return true;
        }
    });

    private void initView() {
        if (bean == null) {
            return;
        }
        // Avatar falls back to the default image on load error and is drawn with a corner
        // transform of 12.
        GlideApp.with(LifeRecordTextActivity.this).load(bean.getHeadUrl())
                .error(R.mipmap.default_avatar)
                .transform(new CircleCornerTransform(12))
                .into(imgAvatar);
        tvName.setText(bean.getName());

        // Selected state is the inverse of following: the button looks selected while the user
        // does not yet follow, and its label shows the followed text once they do.
        tvFollow.setSelected(!bean.isFollow());
        tvFollow.setText(bean.isFollow() ? "已关注" : "关注");
        tvTitle.setText(bean.getTitle());
        // The title carries the praise state; tapping it calls praise in onClick.
        tvTitle.setSelected(bean.isPraise());
        tvContent.setText(bean.getContextStr());
        // A null or empty address hides the row instead of showing a blank line.
        if (TextUtils.isEmpty(bean.getAddress())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setText(bean.getAddress());
            tvAddress.setVisibility(View.VISIBLE);
        }
        // This shows the server's total. getCommentFirst shows the same total once the detail has
        // loaded.
        tvComment.setText(getString(R.string.comment_num, bean.getCommentNumber()));
        xBanner.setBannerData(bean.getUrlList());
        LoginBean curr_user = LekaUtils.getInstance().CURR_USER;
        // The label is reset on every redraw before the author check. onClick compares this exact
        // text to choose between reporting and deleting, so it also serves as the mode.
        tvTextReport.setText("举报");
        // The author of the record may delete it instead of reporting it
        if (curr_user != null && bean.getUserId().equals(curr_user.getUserId())) {
            tvTextReport.setText("删除");
        }
    }

    @OnClick({R.id.tv_follow_state, R.id.btn_send, R.id.img_share, R.id.img_avatar, R.id.tv_title, R.id.tv_report, R.id.ic_back})
    public void onClick(View v) {
        // Back and the avatar work without login. Every other button returns early when toLogin()
        // returns true.
        if (v.getId() != R.id.img_avatar && v.getId() != R.id.ic_back && toLogin()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_title:
                if (bean == null) break;
                // The server's answer arrives in praise(), which flips the local flag.
                presenter.praise(id);
                break;
            case R.id.img_avatar:
                if (bean == null) break;
                startActivity(new Intent(this, LifeInfoActivity.class).putExtra("userId", bean.getUserId()));
                break;
            case R.id.tv_follow_state:
                if (bean == null) break;
                presenter.follow(bean.getUserId());
                break;
            case R.id.img_share:
                if (bean == null) break;
                // Share link is mall base URL + SHARE_URL + "?id=" + record id, plus "&lookId=" +
                // user id when signed in. For example, record 42 and user 7 give
                // ...?id=42&lookId=7.
                String str = "";
                if (LekaUtils.getInstance().CURR_USER != null && !TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
                    str = "&lookId=" + LekaUtils.getInstance().CURR_USER.getUserId();
                }
                UMWeb web = new UMWeb(MApplication.getInstance().getMallBaseUrl() + ConstUrl.SHARE_URL + "?id=" + bean.getId() + str);
                web.setTitle(bean.getTitle());
                UMImage thumb = new UMImage(this, R.mipmap.ic_launcher);
                web.setThumb(thumb);
                web.setDescription(bean.getContextStr());
                // Offers WeChat and WeChat Moments. Only a successful share toasts and reports it
                // through shareEnter with type "LIFE"; errors and cancels do nothing.
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                toast("分享成功");
                                ((DetailImpl) presenter).shareEnter(id, "LIFE");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        })
                        .open();
                break;
            case R.id.btn_send:
                // Posts with the current reply target. The button is visible only while the field
                // has text (see the TextWatcher).
                presenter.saveComment(id, edComment.getText().toString(), commentId, replyId);
                break;
            case R.id.tv_report:
                if (bean == null) break;
                if (tvTextReport.getText().toString().equals("举报")) {
                    // The popup's listener gets the chosen reason id and text and reports the
                    // record itself with type "TEXT"; its id parameter shadows the record id
                    // field.
                    show = new XPopup.Builder(this)
                            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                            .enableDrag(false)
                            .asCustom(new VideoReportPopWindow(this, new VideoReportPopWindow.ReportItemListener() {
                                @Override
                                public void onReport(String id, String content) {
                                    ((DetailImpl) presenter).report(bean.getId(), id, "TEXT", content);
                                }
                            }))
                            .show();
                } else if (tvTextReport.getText().toString().equals("删除")) {
                    // Deleting needs confirmation: deleteLifeText runs only from the positive
                    // button, and cancel just closes the dialog.
                    CommonNoticeDialog dialog = new CommonNoticeDialog(this);
                    dialog.setMessage("确定删除此条文章吗？");
                    dialog.setNegText("取消删除");
                    dialog.setPosiText("确认删除");
                    dialog.setButtonColor("#479CFE");
                    dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ((DetailImpl) presenter).deleteLifeText(id);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The presenter is created after the base setup and before onCreate uses it.
        presenter = new DetailImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_record_life;
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        // Called by the presenter when a load ends, to stop the layout's indicator.
        sr.finishRefresh();
    }

    @Override
    public void onLoadAll() {
        // Ends the load-more indicator once the presenter reports that all pages are loaded.
        sr.finishLoadMore();
    }

    @Override
    public void collect() {

    }

    @Override
    public void praise() {
        // Flips the local praise flag after the server accepts. The praise alert is requested only
        // when the record becomes praised, not when the praise is withdrawn.
        bean.setPraise(!bean.isPraise());
        tvTitle.setSelected(bean.isPraise());
        if (bean.isPraise()) {
            presenter.getAlert("RECORD_INTERACTION_PRAISE");
        }
    }

    @Override
    public void getCommentFirst(List<LifeCommentBean> result) {
        // The first page replaces the list. A null or empty result leaves it empty.
        comments.clear();
        if (!CollectionUtil.isEmpty(result)) {
            comments.addAll(result);
        }
        // Shows the server total once the detail is loaded, otherwise the size of the first page.
        // For example, 10 comments received before the detail shows 10 until getRecordDetail
        // redraws.
        tvComment.setText(getString(R.string.comment_num, bean != null ? bean.getCommentNumber() : comments.size()));
        adapter.notifyDataSetChanged();
    }

    /**
     * The latest report popup, kept so onReport can dismiss it.
     */
    BasePopupView show;
    BasePopupView replyPopView;

    @Override
    public void reportComment(String id) {
        // Remembered because the popup answers later, through onReport, with only the reason.
        reportId = id;
        show = new XPopup.Builder(LifeRecordTextActivity.this)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .enableDrag(false)
                .asCustom(new VideoReportPopWindow(LifeRecordTextActivity.this, this::onReport))
                .show();
    }

    @Override
    public void getMore(String id, int position) {
        // this.id is the record and the parameter is the parent comment; position is passed
        // through so getCommentSecond knows which row to fill.
        presenter.getSecondComments(this.id, id, position);
    }

    @Override
    public void reply(String parentId, String toRef, String recordId, int position, String content) {
        // Sets the hint to the reply target and fills in the reply state that the next send uses.
        edComment.setHint("回复 " + toRef + ": ");
        showSoftKeyboard(edComment);
        commentId = parentId;
        replyId = recordId;
        this.position = position;
    }

    @Override
    public void toInfo(String userId) {
        startActivity(new Intent(this, LifeInfoActivity.class).putExtra("userId", userId));
    }

    /**
     * Used only by reportComment's popup, so show and reportId are the ones that method set.
     */
    @Override
    public void onReport(String id, String content) {
        show.dismiss();
        presenter.report(reportId, id, "COMMENT", content);
    }

    private String reportId;
    private String commentId;
    private String replyId;
    int position;

    @Override
    public void onReply(String id, String ref, String recordId, int position) {
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        edComment.requestFocus();
        // The hint, the reply target and position change.
        imm.showSoftInput(edComment, 1);
        edComment.setHint("回复 " + ref);
        commentId = id;
        replyId = recordId;
        this.position = position;
    }

    @Override
    public void delete(String id, int position) {
        // The list updates only when the server responds. The position stored here is not read by
        // the delete itself.
        presenter.deleteComment(id);
        // The deleted comment is no reply target: the next send is top-level, and a delete
        // reloads the first page.
        commentId = null;
        this.position = position;
    }

    @Override
    public void saveComment() {
        // The form is reset after a successful post, then the affected list and the detail (for
        // the new total) reload. A top-level comment reloads the first page. A reply reloads the
        // parent's second-level list at position.
        hideSoftKeyboard();
        edComment.setText("");
        edComment.setHint("分享你的想法");
        presenter.getDetail(id);
        // A null or empty commentId means a top-level post, so the first page reloads. A reply
        // reloads only its parent's second-level list at the saved position.
        if (TextUtils.isEmpty(commentId)) {
            presenter.getComments(true, id, commentId);
        } else {
            presenter.getSecondComments(id, commentId, position);
        }
        // Clearing the target makes the next send top-level unless a reply is chosen again.
        commentId = null;
        replyId = null;
        presenter.getAlert("RECORD_INTERACTION_COMMENT");
    }

    @Override
    public void getCommentSecond(List<LifeCommentSecondBean> result, int position) {
        // A position of -1 means there is no row to fill. Any other value must index comments.
        if (position == -1) {
            return;
        }
        LifeCommentBean commentBean = comments.get(position);
        commentBean.setSecondComments(result);
        commentBean.setShow(true);
        // The same object is put back at its index; the list keeps its length and order.
        comments.remove(position);
        comments.add(position, commentBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void follow() {
        // Flips the local follow flag after the server accepts, then repaints the button the same
        // way initView does.
        bean.setFollow(!bean.isFollow());
        tvFollow.setSelected(!bean.isFollow());
        tvFollow.setText(bean.isFollow() ? "已关注" : "关注");
    }

    @Override
    public void getLifeData(List<VideoBean> result) {

    }

    @Override
    public void getInfo(VideoHostInfo info) {

    }
}
