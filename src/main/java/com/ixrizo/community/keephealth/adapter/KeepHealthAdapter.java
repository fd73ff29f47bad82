/*
 * Binds each VideoBean row to an Aliyun player view, wires its playback, screen-mode, like,
 * comment and share controls, and passes user actions to the host's ReportListener. Because rl,
 * vComment, mAliyunVodPlayerView, view and convertView are shared by all rows, every click handler
 * calls resetViewId(holder) first so that onBack and the layout code act on the clicked row. Each
 * bound player is appended to players, which pauseOthers and getDuration scan to pause other rows
 * and onDestroy releases. Sharing takes two steps: setShare stores the page and id, then shareWx
 * or shareWxCircle in the popup send them.
 */
package com.ixrizo.community.keephealth.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.interfaces.ViewAction;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.keephealth.KeepHealthFragment;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.oldenter.view.CommentsFragment;
import com.ixrizo.community.widget.ShareMorePopWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GetDurationListener so that getDuration can serve as an index-based pause callback.
 */
public class KeepHealthAdapter extends CommonAdapter<VideoBean> implements ControlView.GetDurationListener {
    /**
     * Holds every player view bound by convert, in bind order. A recycled row view is appended
     * again on each rebind, so the same view can appear more than once, and getDuration compares
     * its index against positions in this list.
     */
    List<AliyunVodPlayerView> players = new ArrayList<>();
    /**
     * Replaced by a new transaction on each setIndexSelected call, because a FragmentTransaction
     * can be committed only once.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * The R.id.rr area of the row that resetViewId last saw. It is hidden while that row's
     * comments are open and shown again on close or back.
     */
    View rl;
    /**
     * The R.id.scroll area of the same row. Its visibility decides whether leaving full screen
     * returns to Portrait (visible) or Small (GONE).
     */
    View vComment;
    /**
     * The player of the row that resetViewId last saw. onBack returns early while this is null,
     * which is only before the first bind.
     */
    AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * 整体模块view
     */
    View view;
    /**
     * 最底view
     */
    View convertView;
    /**
     * Holds the most recently built share popup. The share and report buttons dismiss it, and it
     * is assigned before its buttons can exist.
     */
    BasePopupView sharePop;
    /**
     * Built by setShare and read by shareWx and shareWxCircle at click time. Each setShare call
     * replaces it.
     */
    UMWeb web;

    KeepHealthFragment.MyNetConnectedListener myNetConnectedListener;
    KeepHealthFragment.MyOrientationChangeListener myOrientationChangeListener;
    KeepHealthFragment.MyPrepareListener myPrepareListener;
    KeepHealthFragment.MyCompletionListener myCompletionListener;
    KeepHealthFragment.MyFrameInfoListener myFrameInfoListener;
    KeepHealthFragment.MyChangeQualityListener myChangeQualityListener;
    KeepHealthFragment.MyStoppedListener myStoppedListener;
    KeepHealthFragment.MyPlayViewClickListener myPlayViewClickListener;
    KeepHealthFragment.MyOrientationChangeListener orientationChangeListener;
    KeepHealthFragment.MyOnTimeExpiredErrorListener myOnTimeExpiredErrorListener;
    KeepHealthFragment.MyShowMoreClickLisener myShowMoreClickLisener;
    KeepHealthFragment.MyPlayStateBtnClickListener myPlayStateBtnClickListener;
    KeepHealthFragment.MySeekCompleteListener mySeekCompleteListener;
    KeepHealthFragment.MySeekStartListener mySeekStartListener;
    KeepHealthFragment.MyOnScreenBrightnessListener myOnScreenBrightnessListener;
    KeepHealthFragment.MyOnErrorListener myOnErrorListener;
    KeepHealthFragment.MyOnSeiDataListener myOnSeiDataListener;

    /**
     * Brightness value from the host, applied to each player at bind time through
     * setScreenBrightness.
     */
    int activityBrightness;

    /**
     * Id of the video last passed to setShare; onShare reports this value after a successful
     * share.
     */
    String id;

    /**
     * Host callback, checked for null at every use. While it is null the comment panel never opens
     * and the report action does not close the popup.
     */
    ReportListener reportListener;

    /**
     * Stores the host's player callbacks for convert to attach to each row, along with the
     * brightness and the report callback. mContext is cast to AppCompatActivity here and in
     * setIndexSelected, and to Activity when sharing, so any other context type throws
     * ClassCastException.
     */
    public KeepHealthAdapter(Context context, int layoutId, List<VideoBean> datas,
                             KeepHealthFragment.MyOrientationChangeListener orientationChangeListener,
                             KeepHealthFragment.MyPrepareListener myPrepareListener,
                             KeepHealthFragment.MyCompletionListener myCompletionListener,
                             KeepHealthFragment.MyFrameInfoListener myFrameInfoListener,
                             KeepHealthFragment.MyChangeQualityListener myChangeQualityListener,
                             KeepHealthFragment.MyStoppedListener myStoppedListener,
                             KeepHealthFragment.MyPlayViewClickListener myPlayViewClickListener,
                             KeepHealthFragment.MyOrientationChangeListener myOrientationChangeListener,
                             KeepHealthFragment.MyOnTimeExpiredErrorListener myOnTimeExpiredErrorListener,
                             KeepHealthFragment.MyShowMoreClickLisener myShowMoreClickLisener,
                             KeepHealthFragment.MyPlayStateBtnClickListener myPlayStateBtnClickListener,
                             KeepHealthFragment.MySeekCompleteListener mySeekCompleteListener,
                             KeepHealthFragment.MySeekStartListener mySeekStartListener,
                             KeepHealthFragment.MyOnScreenBrightnessListener myOnScreenBrightnessListener,
                             KeepHealthFragment.MyOnErrorListener myOnErrorListener,
                             KeepHealthFragment.MyOnSeiDataListener myOnSeiDataListener,
                             int activityBrightness,
                             ReportListener reportListener) {

        super(context, layoutId, datas);

        // listener is already non-null here, because field initializers run after super() and
        // before the rest of the constructor body.
        KeepHealthFragment keepHealthFragment = new KeepHealthFragment();
        keepHealthFragment.setPositionListener(listener);

        this.myPlayStateBtnClickListener = myPlayStateBtnClickListener;
        this.myPrepareListener = myPrepareListener;
        this.myCompletionListener = myCompletionListener;
        this.myFrameInfoListener = myFrameInfoListener;
        this.myChangeQualityListener = myChangeQualityListener;
        this.myStoppedListener = myStoppedListener;
        this.myPlayViewClickListener = myPlayViewClickListener;
        this.myOrientationChangeListener = myOrientationChangeListener;
        this.myOnTimeExpiredErrorListener = myOnTimeExpiredErrorListener;
        this.myShowMoreClickLisener = myShowMoreClickLisener;
        this.mySeekCompleteListener = mySeekCompleteListener;
        this.mySeekStartListener = mySeekStartListener;
        this.myOnScreenBrightnessListener = myOnScreenBrightnessListener;
        this.myOnErrorListener = myOnErrorListener;
        this.myOnSeiDataListener = myOnSeiDataListener;
        this.orientationChangeListener = orientationChangeListener;
        this.activityBrightness = activityBrightness;
        this.reportListener = reportListener;
        fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();

    }

    /**
     * Shows fragment in container rid and removes every other CommentsFragment from the activity,
     * so only one comment list exists at a time. A fragment not yet added is placed with replace,
     * which also drops anything else in rid; an added fragment is only shown. commit schedules the
     * work, so the fragment is not attached when this returns.
     */
    private void setIndexSelected(Fragment fragment, int rid) {
        fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
        for (Fragment f : ((AppCompatActivity) mContext).getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentsFragment && f != fragment) {
                fragmentTransaction.remove(f);
            }
        }

        if (!fragment.isAdded()) {
            fragmentTransaction.replace(rid, fragment).show(fragment);

        } else {
            fragmentTransaction.show(fragment);
        }


        fragmentTransaction.commit();
    }

    /**
     * Points the shared view fields at the given row. Without this call they would still hold the
     * row that was bound or clicked last, and onBack and the screen-mode code would resize that
     * row instead.
     */
    public void resetViewId(ViewHolder viewHolder) {
        rl = viewHolder.getView(R.id.rr);
        vComment = viewHolder.getView(R.id.scroll);
        mAliyunVodPlayerView = viewHolder.getView(R.id.video_view);
        view = viewHolder.getView(R.id.rl);
        convertView = viewHolder.getConvertView();
    }

    /**
     * Runs on each row bind. It fills the texts, sets up the player with the host callbacks and
     * this row's URL and title, and installs the row's click handlers. The handlers capture holder
     * and videoListBean, so their reports and fragment arguments always refer to this row.
     */
    @Override
    public void convert(ViewHolder holder, VideoBean videoListBean) {

        TextView tvComment = holder.getView(R.id.tv_comment_num);
        tvComment.setText(String.valueOf(videoListBean.getCommentNumber()));

        resetViewId(holder);

        View imgClose = holder.getView(R.id.img_close);
        holder.setText(R.id.tv_vv, "播放次数：" + videoListBean.getPlayNumber());

        mAliyunVodPlayerView.setCoverUri(videoListBean.getImgUrl());

        holder.setText(R.id.v1, "全部评论(" + videoListBean.getCommentNumber() + ")");

        // Appended on every bind, including rebinds of a recycled view.
        players.add(mAliyunVodPlayerView);

        /**开启屏幕常亮*/
        mAliyunVodPlayerView.setKeepScreenOn(true);

        // 开启日志
        mAliyunVodPlayerView.enableNativeLog();

        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";

        mAliyunVodPlayerView.setPlayingCache(false, sdDir, 60 * 60, 300);

        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        mAliyunVodPlayerView.setNetConnectedListener(myNetConnectedListener);
        mAliyunVodPlayerView.setOnFirstFrameStartListener(myFrameInfoListener);
        mAliyunVodPlayerView.setOnChangeQualityListener(myChangeQualityListener);
        // On completion, reports this row's video id to the host.
        mAliyunVodPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (reportListener != null) {
                    reportListener.onPlayDone(videoListBean.getId());
                }
            }
        });


        // Report action for the share popup. It reports the holder's position from getPosition and
        // closes the popup, and does both only when reportListener is set.
        View.OnClickListener shareReport = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetViewId(holder);
                if (reportListener != null) {
                    reportListener.onReportListener(getPosition(holder));
                    sharePop.dismiss();
                }


            }
        };


        // The player's more button opens the same share popup as img_share, but skips the login
        // check that img_share makes.
        mAliyunVodPlayerView.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                resetViewId(holder);
                setShare(videoListBean);


                ShareMorePopWindow shareView = new ShareMorePopWindow(mContext, shareWx, shareWxCircle, shareReport);

                // A new popup is built on each click; sharePop keeps only the latest one, and that
                // is the one the buttons dismiss.
                sharePop = new XPopup.Builder(mContext)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .enableDrag(false)
                        .asCustom(shareView);
                sharePop.show();

            }
        });

        mAliyunVodPlayerView.setOnStoppedListener(myStoppedListener);


        mAliyunVodPlayerView.setmOnPlayerViewClickListener(myPlayViewClickListener);

        mAliyunVodPlayerView.setBackListener(new ControlView.OnBackClickListener() {
            @Override
            public void onClick() {
                resetViewId(holder);
                onBack();
            }
        });

        // Toggles this row between full screen and its normal height. From Small or Portrait it
        // goes to Full and stretches the row root, the R.id.rl block and the player to
        // MATCH_PARENT. From Full it returns to Portrait or Small, restoring WRAP_CONTENT on the
        // row root and a dp_200 height on the block and player.
        mAliyunVodPlayerView.setOrientationListener(new ControlView.OnScreenModeClickListener() {
            @Override
            public void onClick() {
                resetViewId(holder);
                mAliyunVodPlayerView = holder.getView(R.id.video_view);

                AliyunScreenMode requestScreenMode = null;
                if (mAliyunVodPlayerView.getCurrentScreenMode() == AliyunScreenMode.Small
                        || mAliyunVodPlayerView.getCurrentScreenMode() == AliyunScreenMode.Portrait) {
                    requestScreenMode = AliyunScreenMode.Full;
                    mAliyunVodPlayerView.setHideType(ViewAction.HideType.full);

                    ViewGroup.LayoutParams convertParams = convertView.getLayoutParams();
                    convertParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    convertParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    convertView.setLayoutParams(convertParams);

                    ViewGroup.LayoutParams rlView = view.getLayoutParams();
                    rlView.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    rlView.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    view.setLayoutParams(rlView);

                    ViewGroup.LayoutParams aliVcVideoViewLayoutParams = mAliyunVodPlayerView.getLayoutParams();
                    aliVcVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    mAliyunVodPlayerView.setLayoutParams(aliVcVideoViewLayoutParams);


                    // The mode is still the one from before the change, because changeScreenMode
                    // runs at the end. So onFull fires only when entering from Small, not from
                    // Portrait.
                    if (mAliyunVodPlayerView.getCurrentScreenMode() == AliyunScreenMode.Small && reportListener != null) {
                        reportListener.onFull(getPosition(holder));
                    }

                } else {

                    // The comment area's visibility picks the target mode. GONE gives Small, posts
                    // event 16408 and reports onHideComments; visible gives Portrait and posts
                    // 16407.
                    if (vComment.getVisibility() == View.GONE) {
                        requestScreenMode = AliyunScreenMode.Small;
                        // 隐藏评论
                        EventBusUtil.post(new EventNoticeBean(16408));
                        if (reportListener != null) {
                            reportListener.onHideComments();
                        }

                    } else {
                        // 显示评论
                        EventBusUtil.post(new EventNoticeBean(16407));
                        requestScreenMode = AliyunScreenMode.Portrait;
                    }

                    mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams convertParams = convertView.getLayoutParams();
                    convertParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    convertParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    convertView.setLayoutParams(convertParams);

                    ViewGroup.LayoutParams rlView = view.getLayoutParams();
                    rlView.height = mContext.getResources().getDimensionPixelSize(R.dimen.dp_200);
                    rlView.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    view.setLayoutParams(rlView);

                    ViewGroup.LayoutParams aliVcVideoViewLayoutParams = mAliyunVodPlayerView.getLayoutParams();
                    aliVcVideoViewLayoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.dp_200);
                    aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    mAliyunVodPlayerView.setLayoutParams(aliVcVideoViewLayoutParams);
                }

                // Applied after the layout params are set; every call in this class passes false
                // as the second argument.
                mAliyunVodPlayerView.changeScreenMode(requestScreenMode, false);
            }
        });


        // 设置标题栏开启状态
        mAliyunVodPlayerView.setTitleBarCanShow(true);

        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(myOnTimeExpiredErrorListener);

        // Pressing the play-state button pauses every other tracked player that is playing.
        // Players are compared by identity, so duplicate entries of this row's view are skipped as
        // well.
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new AliyunVodPlayerView.OnPlayStateBtnClickListener() {
            @Override
            public void onPlayBtnClick(int playerState) {
                pauseOthers(holder.getView(R.id.video_view));
            }
        });

        mAliyunVodPlayerView.setOnSeekCompleteListener(mySeekCompleteListener);
        mAliyunVodPlayerView.setOnSeekStartListener(mySeekStartListener);
        mAliyunVodPlayerView.setOnScreenBrightness(myOnScreenBrightnessListener);
        mAliyunVodPlayerView.setOnErrorListener(myOnErrorListener);
        mAliyunVodPlayerView.setScreenBrightness(activityBrightness);
        mAliyunVodPlayerView.setSeiDataListener(myOnSeiDataListener);

        // 关闭日志
        mAliyunVodPlayerView.disableNativeLog();

        // With autoplay off, a bind only sets the source, and playback waits for the user.
        mAliyunVodPlayerView.setAutoPlay(false);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoListBean.getUrl());// 设置要播放的地址
        mAliyunVodPlayerView.setLocalSource(urlSource);

        mAliyunVodPlayerView.setTitle(videoListBean.getTitle());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetViewId(holder);
                // Same rule as the play button: every other player that is playing is paused.
                pauseOthers(holder.getView(R.id.video_view));

            }
        });

        // Hides the comment area, shows rl again and marks the player Small without calling
        // changeScreenMode, so the layout params stay as they are.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetViewId(holder);

                if (reportListener != null) {
                    reportListener.onHideComments();
                }

                vComment.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
                mAliyunVodPlayerView.setCurrentScreenMode(AliyunScreenMode.Small);
            }
        });
        ImageView imgFavorite = holder.getView(R.id.img_favorite);

        // The initial state comes from the bean. The click toggles only the view, so a rebind
        // shows isPraise() again until the bean changes elsewhere.
        imgFavorite.setSelected(videoListBean.isPraise());
        // 点赞
        imgFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetViewId(holder);

                // With no current user, or a user with an empty id, this posts event 12289 and
                // does nothing else. The comment and share buttons use the same check.
                if (LekaUtils.getInstance().CURR_USER == null ||
                        TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
                    // 去登录
                    EventBusUtil.post(new EventNoticeBean(12289));
                } else {
                    if (reportListener != null) {
                        reportListener.onFavoriteListener(getPosition(holder));
                    }
                    // Flipped right after reporting, without waiting for the host's result.
                    imgFavorite.setSelected(!imgFavorite.isSelected());
                }


            }
        });

        // Opens this row's comments: hides rl, shows the scroll area and puts a new
        // CommentsFragment, with the video id under the key id, into the row's container.
        // Everything after setHideType runs only when reportListener is set.
        holder.getView(R.id.tv_comment_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetViewId(holder);
                if (LekaUtils.getInstance().CURR_USER == null ||
                        TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
                    EventBusUtil.post(new EventNoticeBean(12289));
                } else {

                    mAliyunVodPlayerView.setHideType(ViewAction.HideType.full);

                    vComment = holder.getView(R.id.scroll);
                    rl = holder.getView(R.id.rr);
                    if (reportListener != null) {
                        EventBusUtil.post(new EventNoticeBean(16407));
                        rl.setVisibility(View.GONE);
                        vComment.setVisibility(View.VISIBLE);
                        reportListener.onComments(getPosition(holder));
                        CommentsFragment commentsFragment = new CommentsFragment();
                        Bundle b = new Bundle();
                        b.putString("id", videoListBean.getId());
                        commentsFragment.setArguments(b);

                        View vContainer = holder.getView(R.id.container);
                        // Rows inflate the same layout, so the container gets a new id from the
                        // clock for replace to look up. The int cast keeps only the low 32 bits of
                        // the millisecond time, so the id can be negative.
                        vContainer.setId((int) System.currentTimeMillis());
                        setIndexSelected(commentsFragment, vContainer.getId());


                        // Marked Portrait without calling changeScreenMode. From this state,
                        // onBack takes its non-Full path to Small and closes the panel.
                        mAliyunVodPlayerView.setCurrentScreenMode(AliyunScreenMode.Portrait);
                    }
                }

            }
        });
        // For a logged-in user, opens the share popup. setShare must run first so the popup's
        // buttons share this row's page.
        holder.getView(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetViewId(holder);
                if (LekaUtils.getInstance().CURR_USER == null ||
                        TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
                    EventBusUtil.post(new EventNoticeBean(12289));
                } else {

                    setShare(videoListBean);


                    ShareMorePopWindow shareView = new ShareMorePopWindow(mContext, shareWx,
                            shareWxCircle, shareReport);

                    sharePop = new XPopup.Builder(mContext)
                            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                            .enableDrag(false)
                            .asCustom(shareView);
                    sharePop.show();
                }

            }
        });


    }

    /**
     * Points the share buttons at this row's video, with the launcher icon as thumbnail. id is what
     * onShare reports after a successful share.
     */
    private void setShare(VideoBean videoListBean) {
        id = videoListBean.getId();
        web = new UMWeb(videoListBean.getUrl());
        web.setTitle(videoListBean.getTitle());//标题
        UMImage thumb = new UMImage(mContext, R.mipmap.ic_launcher);
        web.setThumb(thumb);  //缩略图
        web.setDescription(videoListBean.getTitle()); //描述
    }

    /**
     * Shares the page from the last setShare to WeChat (SHARE_MEDIA.WEIXIN). Only a successful
     * result reports id; error and cancel do nothing. The popup is dismissed right after share()
     * starts, without waiting for the outcome.
     */
    View.OnClickListener shareWx = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new ShareAction((Activity) mContext)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            if (reportListener != null) {
                                reportListener.onShare(id);
                            }

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    }).share();
            if (sharePop != null) {
                sharePop.dismiss();
            }
        }
    };

    /**
     * Same as shareWx but for SHARE_MEDIA.WEIXIN_CIRCLE. Both read web and id when clicked, not
     * when the popup was built.
     */
    View.OnClickListener shareWxCircle = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new ShareAction((Activity) mContext)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            if (reportListener != null) {
                                reportListener.onShare(id);
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    }).share();
            if (sharePop != null) {
                sharePop.dismiss();
            }
        }
    };
    /**
     * Method reference to this adapter's getDuration, registered as the position callback in the
     * constructor.
     */
    ControlView.GetDurationListener listener = this::getDuration;

    /**
     * Pauses every tracked player that is playing except current, compared by reference, so
     * duplicate entries of current are skipped too.
     */
    private void pauseOthers(AliyunVodPlayerView current) {
        for (AliyunVodPlayerView player : players) {
            if (player != current && player.isPlaying()) {
                player.pause();
            }
        }
    }


    /**
     * The string is parsed as an index into players, and each playing player at any other index is
     * paused. For example, with players [A, B, C] and "1", A and C are paused if playing and B is
     * untouched. Parsing happens inside the loop, so a non-numeric string throws
     * NumberFormatException only when players is non-empty.
     */
    @Override
    public void getDuration(String duration) {
        for (int i = 0; i < players.size(); i++) {
            if (i != Integer.valueOf(duration)) {
                if (players.get(i).isPlaying()) {
                    players.get(i).pause();
                }

            }

        }
    }

    /**
     * Calls onDestroy on each entry of players, which can include the same view more than once.
     */
    public void onDestroy() {
        for (AliyunVodPlayerView mAliyunVodPlayerView : players) {
            mAliyunVodPlayerView.onDestroy();
        }
    }

    /**
     * Host callbacks for row actions. Positions come from getPosition(holder), onShare receives
     * the id saved by the last setShare, and onPlayDone receives the completed row's id.
     */
    public interface ReportListener {
        void onFavoriteListener(int position);

        void onShare(String id);

        void onComments(int position);

        void onReportListener(int position);

        void onFull(int position);

        void onHideComments();

        void onPlayDone(String id);
    }

    /**
     * Acts on the row that resetViewId last set. From Full it restores the normal layout as the
     * full-screen toggle does and returns to Portrait or Small depending on the comment area,
     * though its Small branch does not report onHideComments. From any other mode it closes the
     * comments, shows rl and goes to Small.
     */
    public void onBack() {
        if (mAliyunVodPlayerView == null) {
            return;
        }
        AliyunScreenMode requestScreenMode = null;
        if (mAliyunVodPlayerView.getCurrentScreenMode() == AliyunScreenMode.Full) {
            if (vComment.getVisibility() == View.GONE) {
                requestScreenMode = AliyunScreenMode.Small;
                EventBusUtil.post(new EventNoticeBean(16408));

            } else {
                EventBusUtil.post(new EventNoticeBean(16407));
                requestScreenMode = AliyunScreenMode.Portrait;
            }

            mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
            ViewGroup.LayoutParams convertParams = convertView.getLayoutParams();
            convertParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            convertParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            convertView.setLayoutParams(convertParams);

            ViewGroup.LayoutParams rlView = view.getLayoutParams();
            rlView.height = mContext.getResources().getDimensionPixelSize(R.dimen.dp_200);
            rlView.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(rlView);

            ViewGroup.LayoutParams aliVcVideoViewLayoutParams = mAliyunVodPlayerView.getLayoutParams();
            aliVcVideoViewLayoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.dp_200);
            aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mAliyunVodPlayerView.setLayoutParams(aliVcVideoViewLayoutParams);
        } else {
            // Reached from Small or Portrait; both end in Small with the comment panel hidden.
            requestScreenMode = AliyunScreenMode.Small;
            if (reportListener != null) {
                reportListener.onHideComments();
            }
            vComment.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
            mAliyunVodPlayerView.setCurrentScreenMode(AliyunScreenMode.Small);
        }

        // Both branches apply the mode only after their visibility and layout changes.
        mAliyunVodPlayerView.changeScreenMode(requestScreenMode, false);
    }
}
