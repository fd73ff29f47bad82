/*
 * Drives a full-screen short-video page. It asks the presenter for a list of elderly-category
 * videos and plays them one at a time in the Aliyun list player. The user can praise, comment on,
 * share or report the video currently shown. The presenter calls back into getVideos, which
 * appends results to the shared videos list and starts the first one; vertical flings seen by a
 * GestureDetector then move the position index through that list, and each move reassigns
 * videoBean and calls initView to refresh the counters and restart playback. Player pause and
 * resume follow the fragment lifecycle and its hidden state.
 */
package com.ixrizo.community.oldenter.fragment;

import android.content.Intent;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.aliyun.utils.VcPlayerLog;
import com.aliyun.vodplayerview.listener.OnChangeQualityListener;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.listener.RefreshStsCallback;
import com.aliyun.vodplayerview.utils.VidStsUtil;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.download.AddDownloadView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.keephealth.bean.VideoTypeBean;
import com.ixrizo.community.oldenter.IOlderView;
import com.ixrizo.community.oldenter.OlderImpl;
import com.ixrizo.community.oldenter.activity.OlderEnterActivity;
import com.ixrizo.community.oldenter.activity.PlayListActivity;
import com.ixrizo.community.oldenter.activity.VideoInfoActivity;
import com.ixrizo.community.oldenter.bean.VideoCommentBean;
import com.ixrizo.community.oldenter.bean.VideoHostInfo;
import com.ixrizo.community.oldenter.view.AliyunVodListPlayerView;
import com.ixrizo.community.widget.ShareMorePopWindow;
import com.ixrizo.community.widget.VideoReportPopWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IOlderView so the presenter can push results back to it. It also acts as the gesture
 * listener, so its onFling decides when a swipe changes the video. Touches reach that detector
 * only through the listener that init registers with the host activity.
 */
public class OlderFCFragment extends LeKaFragment<IOlderView, OlderImpl> implements IOlderView, GestureDetector.OnGestureListener {
    @BindView(R.id.ali_video)
    AliyunVodListPlayerView playerView;
    String userId;
    @BindView(R.id.ed_share)
    EditText mEditText;
    @BindView(R.id.tv_favorite)
    TextView tvPraise;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    /**
     * Video currently shown and acted on by the praise, comment, share and report paths; it stays
     * null until getVideos receives a non-empty list.
     */
    VideoBean videoBean;
    Map<String, String> map;
    /**
     * Minimum travel, in the same pixel units as MotionEvent coordinates, along one axis before a
     * fling counts as a swipe.
     */
    private static final float FLIP_DISTANCE = 40;
    /**
     * Share payload built by the share button and read later by shareWx and shareWxCircle, so
     * those listeners see whatever video was current when the share popup opened.
     */
    UMWeb web;
    BasePopupView show;
    /**
     * Every batch delivered to getVideos is appended here, so repeated loads grow the list;
     * position indexes into it.
     */
    List<VideoBean> videos;
    BasePopupView reportView;
    /**
     * Index into videos of the video on screen; onFling keeps it within 0 to videos.size() - 1.
     */
    int position = 0;

    /**
     * Rebuilds the page for videoBean, which must be non-null: counters and praise highlight
     * first, then the player is reset and given the new URL so the previous video does not keep
     * playing.
     */
    public void initView() {
        // Appending an empty string turns the numeric count into text for setText.
        tvPraise.setText(videoBean.getPraiseNumber() + "");
        tvPraise.setSelected(videoBean.isPraise());
        tvComments.setText(videoBean.getCommentNumber() + "");
        // Reset clears the previous source before a new one is set, so each swipe starts the new
        // video from the beginning.
        playerView.reset();
        UrlSource urlSource = new UrlSource();

        urlSource.setUri(videoBean.getUrl());
        playerView.setLocalSource(urlSource);
        playerView.start();
        playerView.setAutoPlay(true);
        // Looping makes the current video repeat until the user swipes to another one.
        playerView.setLoop(true);
    }

    // 初始化播放器
    private void initAliyunPlayerView() {
        // 保持屏幕敞亮
        playerView.setKeepScreenOn(true);
//设置播放缓存
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
// 这里可以根据需求设置是否打开播放缓存，以及缓存文件的目标地址和缓存最大时长大小。
        playerView.setPlayingCache(false, sdDir + "/test_save_cache", 60 * 60, 300L);
        // 设置主题
        playerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        // 设置自动播放
        playerView.setAutoPlay(true);
    }

    @Override
    protected void init() {
        super.init();
        // The detector is local, and it stays alive only through the anonymous touch listeners
        // below that capture it and feed it every touch the activity forwards.
        GestureDetector mGestureDetector = new GestureDetector(getActivity(), this);
        map = new HashMap<>();
        videos = new ArrayList<>();
        // A userId argument marks this fragment as a per-user play list; without arguments userId
        // stays null and the general page branch runs.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        // The branch chosen here fixes the required host: with a userId the activity is cast to
        // PlayListActivity, otherwise to OlderEnterActivity, and a host of the other type throws
        // ClassCastException at the cast.
        if (!TextUtils.isEmpty(userId)) {
            // The user filter goes into the same request map as the category below, so the list is
            // narrowed to that user's videos.
            map.put("userId", userId);
            PlayListActivity.MyOnTouchListener myOnTouchListener = new PlayListActivity.MyOnTouchListener() {

                @Override
                public boolean onTouch(MotionEvent ev) {
                    return mGestureDetector.onTouchEvent(ev);
                }
            };
            ((PlayListActivity) getActivity()).registerMyOnTouchListener(myOnTouchListener);
        } else {
            OlderEnterActivity.MyOnTouchListener myOnTouchListener = new OlderEnterActivity.MyOnTouchListener() {

                @Override
                public boolean onTouch(MotionEvent ev) {
                    return mGestureDetector.onTouchEvent(ev);
                }
            };
            ((OlderEnterActivity) getActivity()).registerMyOnTouchListener(myOnTouchListener);
        }
        // The category key is added on both branches, so every request is limited to this video
        // type.
        map.put("videoBigType", "OLD_ELDERLY_VIDEO");
        // The list is delivered asynchronously to getVideos; until then videoBean is null and the
        // click and send handlers return early.
        presenter.getVideoList(map, true);

        playerView.setAutoPlay(true);
        presenter.getReportTypes();
        // The input type is multi-line text and single-line mode is turned off, so the comment box
        // can wrap its text.
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        mEditText.setSingleLine(false);

        // Player settings are applied after the list request is sent, but before getVideos can
        // start playback through initView.
        initAliyunPlayerView();
        // Only the IME send action is handled; returning false for every action leaves the
        // keyboard's default behaviour in place.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND://发送事件
                        String strComment = mEditText.getText().toString();
                        // Blank input only shows a toast and sends nothing; for example, an empty
                        // box pressed Send never reaches saveComment.
                        if (TextUtils.isEmpty(strComment)) {
                            toast("\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9");
                        } else if (videoBean != null) {
                            // The comment is attached to whatever video is on screen when Send is
                            // pressed; the result comes back through refreshStatus.
                            presenter.saveComment(videoBean.getId(), strComment);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.img_avatar, R.id.tv_comments, R.id.img_share, R.id.tv_favorite})
    public void onClick(View v) {
        // Before the first video arrives there is nothing to open, praise or share.
        if (videoBean == null) {
            return;
        }
        // One handler serves the four bound views, which are told apart by id.
        switch (v.getId()) {
            case R.id.img_avatar:
                //头像
                startActivity(new Intent(getActivity(), VideoInfoActivity.class).putExtra("userId", videoBean.getUserId()));
                break;
            case R.id.tv_comments:
                //评论列表
                break;
            case R.id.tv_favorite:
                //点赞
                presenter.savePraise(videoBean.getId());
                break;
            case R.id.img_share:
                //分享
                web = new UMWeb(videoBean.getUrl());
                web.setTitle(videoBean.getTitle());//标题
                UMImage thumb = new UMImage(getContext(), R.mipmap.ic_launcher);
                web.setThumb(thumb);  //缩略图
                web.setDescription(videoBean.getTitle());//描述
                // The two share listeners and the report listener are passed in, and the popup is
                // kept in show so the share listeners can close it afterwards.
                ShareMorePopWindow shareView = new ShareMorePopWindow(getContext(), shareWx, shareWxCircle, shareReport);
                show = new XPopup.Builder(getContext())
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .enableDrag(false)
                        .asCustom(shareView)
                        .show();
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The presenter is created after the base call, so it is set before init uses it to
        // request data.
        presenter = new OlderImpl();
    }

    @Override
    public void getVideoTypes(List<VideoTypeBean> list) {

    }

    @Override
    public void getVideos(List<VideoBean> videoBeans) {
        List<String> urls = new ArrayList<>();
        if (!CollectionUtil.isEmpty(videoBeans)) {
            for (VideoBean videoBean : videoBeans) {
                urls.add(videoBean.getUrl());
            }
            // Items are appended and never cleared here, so videos keeps every batch in arrival
            // order.
            videos.addAll(videoBeans);
        }
        // 没有视频时不初始化播放
        if (CollectionUtil.isEmpty(videoBeans)) {
            return;
        }
        // Playback always starts at the head of the delivered batch, while position is left
        // unchanged; for the first batch both point at index 0.
        videoBean = videoBeans.get(0);
        // The avatar is loaded once per batch from its first video, so it is not updated when a
        // swipe changes the video.
        Glide.with(getActivity()).load(videoBeans.get(0).getHeadUrl()).into(imgAvatar);
        initView();
    }

    @Override
    public void getVideoHostInfo(VideoHostInfo info) {

    }

    @Override
    public void getComments(List<VideoCommentBean> list) {

    }

    //点赞成功
    @Override
    public void refreshStatus(int type) {

        // Only a saved praise (2) flips the praise highlight; a saved comment (0) leaves it. The
        // praise count text is left as it is.
        if (type == 2) {
            tvPraise.setSelected(!tvPraise.isSelected());
        }
    }

    @Override
    protected int attachLayoutRes() {
        // Layout that supplies the player, comment box, counters and avatar bound above.
        return R.layout.frag_old;
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    View.OnClickListener shareWx = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shares the payload built by the last share tap; web is set only there, so this
            // listener runs only after that tap has opened the popup.
            new ShareAction(getActivity()).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share();
            // The popup is dismissed after the share request is started, so the user returns to
            // the video page.
            if (show != null)
                show.dismiss();
        }
    };
    View.OnClickListener shareWxCircle = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same flow as the chat share, sent to the moments target instead.
            new ShareAction(getActivity()).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share();
            if (show != null)
                show.dismiss();
        }
    };
    //举报
    View.OnClickListener shareReport = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //举报入口

            reportView = new XPopup.Builder(getActivity())
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .enableDrag(false)
                    .asCustom(new VideoReportPopWindow(getContext(), listener))
                    .show();

        }
    };
    VideoReportPopWindow.ReportItemListener listener = new VideoReportPopWindow.ReportItemListener() {
        @Override
        public void onReport(String id, String content) {
            // Builds the complaint request: the relation is the current video, the source is fixed
            // to VIDEO, and the type id and free text come from the report popup.
            Map<String, String> reportMap = new HashMap<>();
            reportMap.put("relationId", videoBean.getId());
            reportMap.put("complaintSource", "VIDEO");
            reportMap.put("complaintType", id);
            reportMap.put("complaintText", content);
            presenter.saveReport(reportMap);
            // Closing the report popup right after handing off the request means a result is not
            // awaited here.
            reportView.dismiss();
        }
    };
    private AddDownloadView.OnViewClickListener viewClickListener = new AddDownloadView.OnViewClickListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onDownload(AliyunDownloadMediaInfo info) {

        }
    };

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Classifies a fling by comparing start and end points. Horizontal moves are tested first, so
     * a diagonal that passes the threshold on both axes counts as left or right and does not
     * change the video. Example: start (100, 500), end (110, 300) gives an x gap of 10, below 40,
     * and a y gap of 200, so it is an upward swipe and moves to the next video.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
            Log.i("MYTAG", "\u5411\u5de6\u6ed1...");
            // Left and right swipes are consumed and logged but do not change the video.
            return true;
        } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
            Log.i("MYTAG", "\u5411\u53f3\u6ed1...");
            return true;
        } else if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
            Log.i("MYTAG", "\u5411\u4e0a\u6ed1...");
            // Upward moves forward only while a later item exists; with 3 videos and position 2
            // the test 2 < 2 fails and a toast shows instead.
            if (position < videos.size() - 1) {
                position++;
                videoBean = videos.get(position);
                initView();
            } else {
                toast("\u5df2\u7ecf\u5230\u5934\u4e86");
            }
            return true;
        } else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
            // Downward moves back one item; at position 0 it stays put and shows a toast.
            if (position != 0) {
                position--;
                videoBean = videos.get(position);
                initView();
            } else {
                toast("\u5df2\u7ecf\u5230\u5e95\u4e86");
            }
            Log.i("MYTAG", "\u5411\u4e0b\u6ed1...");
            return true;
        } else {
            // Flings shorter than the threshold on every axis are only logged and return false, so
            // they are not consumed.
            Log.d("TAG", e2.getX() + " " + e2.getY());

        }
        return false;
    }

    /**
     * 页面将要展示
     */
    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment can still get onResume from its host, so playback resumes only when it
        // is visible; onHiddenChanged covers a later show.
        if (!isHidden()) {
            playerView.onResume();
        }
    }

    /**
     * 页面暂停
     */
    @Override
    public void onStop() {
        super.onStop();
        // Stopping in onStop pauses playback whenever the screen leaves the foreground, hidden or
        // not.
        playerView.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Player pause and resume follow fragment visibility here, and the screen's own onResume
        // and onStop above.
        if (hidden) {
            playerView.onStop();
        } else {
            playerView.onResume();
        }
    }

    private void onPrepared(){
    }

    /**
     * SEI data监听
     */
    public static class MyOnSeiDataListener implements IPlayer.OnSeiDataListener {
        /**
         * A weak reference lets the activity be collected while the player still holds this
         * listener; get() returns null after that.
         */
        private WeakReference<OlderEnterActivity> weakReference;

        public MyOnSeiDataListener(OlderEnterActivity skinActivity) {
            this.weakReference = new WeakReference<OlderEnterActivity>(skinActivity);
        }
        @Override
        public void onSeiData(int type, byte[] data) {
            OlderEnterActivity activity = weakReference.get();
            // Decodes the SEI payload with the platform default charset.
            String msg = new String(data);
            if (activity != null) {
                String seiInfo = new SimpleDateFormat("HH:mm:ss.SS").format(new Date()) + "SEI:type:" + type + ",content:" + msg + "\n";
            }
            // The log line is written whether or not the activity is still alive.
            Log.e("SEI:", "type:"+type+",content:" + msg);
        }
    }

    /**
     * 错误监听
     */
    public static class MyOnErrorListener implements IPlayer.OnErrorListener {

        /**
         * The weak reference keeps this error listener from holding the activity in memory after
         * it is destroyed.
         */
        private WeakReference<OlderEnterActivity> weakReference;
        public MyOnErrorListener(OlderEnterActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            OlderEnterActivity activity = weakReference.get();
        }
    }

    /**
     * 亮度改变监听
     */
    public static class MyOnScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        private WeakReference<OlderEnterActivity> weakReference;

        public MyOnScreenBrightnessListener(OlderEnterActivity skinActivity) {
            this.weakReference = new WeakReference<OlderEnterActivity>(skinActivity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            OlderEnterActivity activity = weakReference.get();
        }
    }

    /**
     * 播放按钮状态改变监听
     */
    public static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        WeakReference<OlderEnterActivity> weakReference;

        MyPlayStateBtnClickListener(OlderEnterActivity activity) {
            this.weakReference = new WeakReference<OlderEnterActivity>(activity);
        }

        @Override
        public void onPlayBtnClick(int playerState) {
            OlderEnterActivity playViewSkinActivity = weakReference.get();
        }
    }


    /**
     * 更多按钮点击监听
     */
    public static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        WeakReference<OlderEnterActivity> weakReference;

        MyShowMoreClickLisener(OlderEnterActivity activity) {
            weakReference = new WeakReference<OlderEnterActivity>(activity);
        }

        @Override
        public void showMore() {
            weakReference.get();
        }
    }

    /**
     * 播放vidsts过期errorlistener
     */
    public static class MyOnTimeExpiredErrorListener implements AliyunVodPlayerView.OnTimeExpiredErrorListener {
        WeakReference<OlderEnterActivity> weakReference;

        public MyOnTimeExpiredErrorListener(OlderEnterActivity activity) {
            this.weakReference = new WeakReference<OlderEnterActivity>(activity);
        }

        @Override
        public void onTimeExpiredError() {
            OlderEnterActivity olderEnterActivity = weakReference.get();
        }
    }
    /**
     * 网络状态变化监听
     */
    public class MyNetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {
        WeakReference<OlderEnterActivity> weakReference;

        public MyNetConnectedListener(OlderEnterActivity activity) {
            this.weakReference = new WeakReference<OlderEnterActivity>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            OlderEnterActivity nativeVodPlayActivity = weakReference.get();
        }

        @Override
        public void onNetUnConnected() {
            final OlderEnterActivity nativeVodPlayActivity = weakReference.get();
        }
    }

    /**
     * Holds the activity weakly, like the other player listeners here, so a pending STS result
     * does not keep it alive.
     */
    private static class RetryExpiredSts implements VidStsUtil.OnStsResultListener {
        private WeakReference<OlderEnterActivity> weakReference;

        public RetryExpiredSts(OlderEnterActivity activity) {
            weakReference = new WeakReference<OlderEnterActivity>(activity);
        }

        @Override
        public void onSuccess(String vid, String akid, String akSecret, String token) {
            OlderEnterActivity activity = weakReference.get();
        }

        @Override
        public void onFail() {
        }
    }

    /**
     * Unlike the other listeners, it holds no activity reference, so it can be declared static
     * with no link back to the page.
     */
    private static class MyRefreshStsCallback implements RefreshStsCallback {

        @Override
        public VidSts refreshSts(String vid, String quality, String format, String title, boolean encript) {
            VcPlayerLog.d("refreshSts ", "refreshSts , vid = " + vid);
            // Fetches fresh credentials for the video id; a null result is passed straight back to
            // the player.
            VidSts vidSts = VidStsUtil.getVidSts(vid);
            if (vidSts == null) {
                return null;
            }
            // The requested id, quality and title are copied onto the new credentials so the
            // player can resume the same stream.
            vidSts.setVid(vid);
            vidSts.setQuality(quality, true);
            vidSts.setTitle(title);
            return vidSts;
        }
    }
    private static class MyStsListener implements VidStsUtil.OnStsResultListener {
        private WeakReference<OlderEnterActivity> weakActivity;

        MyStsListener(OlderEnterActivity act) {
            weakActivity = new WeakReference<OlderEnterActivity>(act);
        }

        @Override
        public void onSuccess(String vid, String akid, String akSecret, String token) {
            OlderEnterActivity activity = weakActivity.get();
            // Logs only while the activity is still reachable; after it is collected the callback
            // does nothing.
            if (activity != null) {
                Log.e("---", "onStsSuccess");
            }
        }

        @Override
        public void onFail() {
            OlderEnterActivity activity = weakActivity.get();
            // A failure is likewise logged only while the activity is still alive.
            if (activity != null) {
                Log.e("---", "onStsFail");
            }
        }
    }

    public static class MyStoppedListener implements OnStoppedListener {
        private WeakReference<OlderEnterActivity> activityWeakReference;


        public MyStoppedListener(OlderEnterActivity skinActivity) {
            this.activityWeakReference = new WeakReference<OlderEnterActivity>(skinActivity);
        }

        @Override
        public void onStop() {
            // Resolves the activity at call time, since it may already have been collected by the
            // time the player stops.
            OlderEnterActivity activity = activityWeakReference.get();
            if (activity != null) {
                Log.e("----", "onStop");
            }
        }
    }

    public static class MyChangeQualityListener implements OnChangeQualityListener {
        private WeakReference<OlderEnterActivity> activityWeakReference;


        public MyChangeQualityListener(OlderEnterActivity skinActivity) {
            this.activityWeakReference = new WeakReference<OlderEnterActivity>(skinActivity);
        }

        @Override
        public void onChangeQualitySuccess(String finalQuality) {
            // The chosen quality is logged only while the activity still exists.
            OlderEnterActivity activity = activityWeakReference.get();
            if (activity != null) {
                Log.e("---", "onChangeQualitySuccess---" + finalQuality);
            }
        }

        @Override
        public void onChangeQualityFail(int code, String msg) {
            OlderEnterActivity activity = activityWeakReference.get();
            if (activity != null) {
                // Both the error code and the message are kept in the log to tell failures apart.
                Log.e("---", "onChangeQualityFail---" + code + "---" + msg);
            }
        }
    }

    /**
     * 播放器点击事件
     */
    public class MyPlayViewClickListener implements AliyunVodPlayerView.OnPlayerViewClickListener {
        private WeakReference<OlderEnterActivity> weakReference;

        public MyPlayViewClickListener(OlderEnterActivity activity) {
            weakReference = new WeakReference<OlderEnterActivity>(activity);
        }

        @Override
        public void onClick(AliyunScreenMode mCurrentScreenMode, AliyunVodPlayerView.PlayViewType viewType) {
            long currentClickTime = System.currentTimeMillis();
        }
    }


    /**
     * 首帧渲染监听
     */
    public static class MyFrameInfoListener implements IPlayer.OnRenderingStartListener {
        private WeakReference<OlderEnterActivity> activityWeakReference;

        public MyFrameInfoListener(OlderEnterActivity skinActivity) {
            this.activityWeakReference = new WeakReference<OlderEnterActivity>(skinActivity);
        }

        @Override
        public void onRenderingStart() {
            // First-frame rendering is logged only while the activity is alive.
            OlderEnterActivity activity = activityWeakReference.get();
            if (activity != null) {
                Log.e("---", "onFirstFrameStart");
            }
        }
    }

    /**
     * 播发器播放完成监听
     */
    public static class MyCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<OlderEnterActivity> activityWeakReference;

        public MyCompletionListener(OlderEnterActivity skinActivity) {
            this.activityWeakReference = new WeakReference<OlderEnterActivity>(skinActivity);
        }

        @Override
        public void onCompletion() {
            // Completion is logged only while the activity still exists; since initView turns
            // looping on, this fires only when looping is off.
            OlderEnterActivity activity = activityWeakReference.get();
            if (activity != null) {
                Log.e("---", "onCompletion");
            }
        }
    }

    /**
     * 播放器准备监听器
     */
    public static class MyPrepareListener implements IPlayer.OnPreparedListener {
        private WeakReference<OlderEnterActivity> activityWeakReference;

        public MyPrepareListener(OlderEnterActivity skinActivity) {
            this.activityWeakReference = new WeakReference<OlderEnterActivity>(skinActivity);
        }

        @Override
        public void onPrepared() {
            activityWeakReference.get();
        }
    }

    /**
     * seek结束監聽
     */
    public static class MySeekCompleteListener implements IPlayer.OnSeekCompleteListener {
        WeakReference<OlderEnterActivity> weakReference;

        MySeekCompleteListener(OlderEnterActivity activity) {
            weakReference = new WeakReference<OlderEnterActivity>(activity);
        }

        @Override
        public void onSeekComplete() {
            OlderEnterActivity playViewSkinActivity = weakReference.get();
        }
    }

    /**
     * seek开始监听
     */
    public static class MySeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        WeakReference<OlderEnterActivity> weakReference;

        MySeekStartListener(OlderEnterActivity activity) {
            weakReference = new WeakReference<OlderEnterActivity>(activity);
        }

        @Override
        public void onSeekStart(int position) {
            OlderEnterActivity playViewSkinActivity = weakReference.get();
        }
    }

    /**
     * 横竖屏幕监听
     */
    public static class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {
        /**
         * Declared final, so the activity reference is fixed once the listener is constructed.
         */
        private final WeakReference<OlderEnterActivity> weakReference;

        public MyOrientationChangeListener(OlderEnterActivity activity) {
            weakReference = new WeakReference<OlderEnterActivity>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            OlderEnterActivity activity = weakReference.get();
        }
    }
}
