/*
 * Shows a vertical list of videos fetched by a presenter and keeps the list in step with the
 * players' full-screen and comment modes. init turns the fragment arguments into a filter map,
 * builds the adapter with the player listener objects and asks for the first page; pull-to-refresh
 * and load-more go through onLoadData, and the presenter's callbacks (getVideos, onLoadFinished,
 * onLoadAll) fill the list and close the refresh indicators. When a row opens comments or goes
 * full screen, the fragment locks scrolling and remembers the top row. onRecover undoes this and
 * posts event 16408, and onEvent applies the matching locked or unlocked state whenever event
 * 16407 or 16408 arrives, including the fragment's own posts. The static flags canScroll and
 * isSmall hold that state and decide whether back closes the screen or is passed to the adapter.
 */
package com.ixrizo.community.keephealth;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.VidSts;
import com.aliyun.utils.VcPlayerLog;
import com.aliyun.vodplayerview.listener.OnChangeQualityListener;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.listener.RefreshStsCallback;
import com.aliyun.vodplayerview.utils.VidStsUtil;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.download.AddDownloadView;
import com.aliyun.vodplayerview.view.gesturedialog.BrightnessDialog;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.entertainment.activity.VideoListActivity;
import com.ixrizo.community.keephealth.adapter.KeepHealthAdapter;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.keephealth.bean.VideoTypeBean;
import com.ixrizo.community.mine.adapter.TabAdapter;
import com.ixrizo.community.widget.VideoReportPopWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the adapter's row-action listener and the report popup's item
 * listener, so all of these callbacks arrive on this one instance.
 */
public class KeepHealthFragment extends LeKaFragment<IHealthView, HealthImpl> implements IHealthView, KeepHealthAdapter.ReportListener, VideoReportPopWindow.ReportItemListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    String type;
    @BindView(R.id.sr)
    SmartRefreshLayout sr;
    KeepHealthAdapter adapter;
    /**
     * The adapter is built around this same list instance, and getVideos changes it in place so
     * the adapter sees the new rows; assigning a new list here would leave the adapter showing the
     * old one.
     */
    List<VideoBean> data = new ArrayList<>();
    /**
     * Filter sent with every list request; it is filled once in init, and onLoadData adds cityName
     * to it for non-VIDEO lists.
     */
    Map<String, String> map=new HashMap<>();
    List<VideoTypeBean> reportList;
    /**
     * Row index of the last report or favorite action; onReport reads it after the popup closes,
     * instead of receiving the row itself.
     */
    int position;
    BasePopupView reportView;
    int fType;
    String cityName;
    Fragment commentFragment;
    /**
     * Together with lastPosition, records the top visible row when scrolling is locked; onRecover
     * consumes both and resets them to 0.
     */
    private int lastOffset = 0;
    private int lastPosition = 0;
    /**
     * Static, so every instance of this fragment shares it; true means list mode, where back
     * closes the screen.
     */
    static boolean isSmall = true;

    @Override
    protected void createPresenter() {
        // The base implementation runs first, then this fragment's own presenter is assigned.
        super.createPresenter();
        presenter=new HealthImpl();
    }

    @Override
    protected void init() {
        super.init();
        cityName=MApplication.getInstance().getCityName();
        // Arguments must be set and carry "type"; fType defaults to VIDEO. With VIDEO the type filters on
        // "bsLarge", with any other value on "videoType".
        type=getArguments().getString("type");
        fType=getArguments().getInt("fType",TabAdapter.VIDEO);
        if(fType==TabAdapter.VIDEO) {
            map.put("bsLarge", type);
        }else {map.put("videoType", type);}

        reportList=new ArrayList<>();
        // Registration lets onEvent receive events 16407 and 16408, including the ones this
        // fragment posts itself.
        EventBusUtil.register(this);

        // The host activity must be a VideoListActivity, or the cast for the brightness value
        // throws ClassCastException; the brightness is read once here. MyOrientationChangeListener
        // is passed in two places as two separate instances.
        adapter = new KeepHealthAdapter(getContext(), R.layout.item_health_video, data,
                new MyOrientationChangeListener(this),
                new MyPrepareListener(this),
                myCompletionListener,
                new MyFrameInfoListener(this),
                new MyChangeQualityListener(this),
                new MyStoppedListener(this),
                new MyPlayViewClickListener(this),
                new MyOrientationChangeListener(this),
                new MyOnTimeExpiredErrorListener(this),
                new MyShowMoreClickLisener(this),
                new MyPlayStateBtnClickListener(this),
                new MySeekCompleteListener(this),
                new MySeekStartListener(this),
                new MyOnScreenBrightnessListener(this),
                new MyOnErrorListener(this),
                new MyOnSeiDataListener(this),
                BrightnessDialog.getActivityBrightness(((VideoListActivity) getActivity())),
                this
              );
        // canScrollVertically reads the static canScroll on every call, so setting it to false
        // stops finger drags on the list right away, with no new layout manager needed.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return canScroll;
            }
        };
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);
        // Refresh and load-more start out matching canScroll, which may already be false if
        // another instance locked it.
        sr.setEnableRefresh(canScroll);
        sr.setEnableLoadMore(canScroll);
        sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onLoadData(true);
            }
        });
        // The first load is treated as a refresh.
        onLoadData(true);
    }

    /**
     * b is true for a refresh and false for load-more, as the listener above passes it. For
     * non-VIDEO lists cityName is put into the shared map on each call; put overwrites, so the map
     * keeps a single cityName entry.
     */
    public void onLoadData(boolean b) {
        if(fType==TabAdapter.VIDEO) {
            presenter.getVideoList(map, b);
        }else {
            map.put("cityName",cityName);
            presenter.getSchoolVideoList(map, b);
        }
    }

    public void setPositionListener(ControlView.GetDurationListener listener) {
        this.positionListener = listener;
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        // Both indicators are finished, whichever one was running.
        sr.finishRefresh();
        sr.finishLoadMore();
    }

    @Override
    public void onLoadAll() {
        // Marks the list as fully loaded, so load-more shows its no-more-data state.
        sr.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getTypes(List<VideoTypeBean> funcs) {

    }

    @Override
    public void getReportTypes(List<VideoTypeBean> funcs) {
        // Replaces the report types; a null or empty result leaves the list empty.
        reportList.clear();
        if(!CollectionUtil.isEmpty(funcs)){
            reportList.addAll(funcs);
        }
    }

    @Override
    public void getVideos(List<VideoBean> list) {
        // Whatever list the presenter delivers becomes the whole content; null or empty clears the
        // rows. notifyDataSetChanged then redraws every row.
        data.clear();
        if(!CollectionUtil.isEmpty(list)){
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReportListener(int pos) {
        // The row index is stored first, because the popup reports back through onReport, which
        // reads it.
        position=pos;
        reportView=  new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .enableDrag(false)
                .asCustom(new VideoReportPopWindow(getContext(),KeepHealthFragment.this::onReport)).show();
    }

    @Override
    public void onFavoriteListener(int pos) {
        position=pos;
        // pos must be a valid index into data, or get throws IndexOutOfBoundsException.
        presenter.savePraise(data.get(pos).getId());
    }
    @Override
    public void onComments(int mediaId) {
        // The event is posted even when mediaId is -1; onEvent, run on the main thread, then sets
        // the same locked state. Only a real row index also scrolls and records the top row.
        EventBusUtil.post(new EventNoticeBean(16407));
        if (mediaId != -1) {
            rv.scrollToPosition(mediaId);
            LinearLayoutManager mLayoutManager = ((LinearLayoutManager) rv.getLayoutManager());
            canScroll = false;
            isSmall = false;
            mLayoutManager.scrollToPositionWithOffset(mediaId, 0);
            sr.setEnableRefresh(canScroll);
            sr.setEnableLoadMore(canScroll);

            // Records the first attached child's adapter position and top offset; for example, a
            // child at position 3 with top -120 makes onRecover call scrollToPositionWithOffset(3,
            // -120).
            View topView = mLayoutManager.getChildAt(0);
            lastOffset = topView.getTop();
            lastPosition = mLayoutManager.getPosition(topView);
        }
    }
    @Override
    public void onFull(int mediaId) {
        if (mediaId != -1) {
            rv.scrollToPosition(mediaId);
            LinearLayoutManager mLayoutManager = ((LinearLayoutManager) rv.getLayoutManager());
            canScroll = false;
            isSmall = false;
            mLayoutManager.scrollToPositionWithOffset(mediaId, 0);
            sr.setEnableRefresh(canScroll);
            sr.setEnableLoadMore(canScroll);

            View topView = mLayoutManager.getChildAt(0);
            lastOffset = topView.getTop();
            lastPosition = mLayoutManager.getPosition(topView);
        }
    }

    @Override
    public void onPlayDone(String id) {
        if(fType==TabAdapter.VIDEO) {
            presenter.getAlert("ENTERTAINMENT_LOOK");
        }
        // The play is only recorded for a signed-in user with a non-empty user id. The alert is
        // sent whatever the login state, but only when fType is VIDEO.
        if (LekaUtils.getInstance().CURR_USER != null
                && !TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
            presenter.addPlayVideo(id);
        }
    }

    @Override
    public void onShare(String id) {
        // A null or empty id sends nothing.
        if(!TextUtils.isEmpty(id)){
            presenter.shareEnter(id);
        }
    }

    @Override
    public void onHideComments() {
        onRecover();
    }

    /**
     * Unlocks scrolling, posts event 16408 (which onEvent also handles), and brings back the row
     * recorded when the list was locked.
     */
    public void onRecover() {
        canScroll=true;
        isSmall = true;
        EventBusUtil.post(new EventNoticeBean(16408));
        sr.setEnableRefresh(canScroll);
        sr.setEnableLoadMore(canScroll);
        RecyclerView.LayoutManager mLayoutManager = rv.getLayoutManager();
        ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(lastPosition, lastOffset);
        // Resetting to 0 means that a second call without a new recording scrolls to the top of
        // the list.
        lastPosition = 0;
        lastOffset = 0;
    }

    @Override
    public void onReport(String type, String content) {
        // This local map hides the filter field, so a report never changes the list filter; the
        // parameter type also hides the field of the same name.
        Map<String, String> map=new HashMap<>();
        // Needs onReportListener to have run first: it sets position and reportView, which is
        // dismissed below.
        map.put("relationId",adapter.getItem(position).getId());
        // The reported item is the row's video, so the source is VIDEO, as in OlderFCFragment.
        map.put("complaintSource","VIDEO");
        map.put("complaintType",type);
        map.put("complaintText",content);
        presenter.saveReport(map);
        reportView.dismiss();
    }

    ControlView.GetDurationListener positionListener;

    /**
     * Static and shared by every instance; the layout manager override and the refresh switches
     * all read it.
     */
    static boolean canScroll = true;

    private AddDownloadView.OnViewClickListener viewClickListener = new AddDownloadView.OnViewClickListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onDownload(AliyunDownloadMediaInfo info) {

        }
    };

    @Override
    public void onResume() {
        // On return to the screen the window's full-screen flag is made to match the current
        // orientation.
        super.onResume();
        //判断当前是不是全屏模式
        updatePlayerViewMode();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The adapter is torn down before the base class releases the view.
        adapter.onDestroy();
        super.onDestroyView();
    }

    private void onPrepared() {
    }


    private static class MyStsListener implements VidStsUtil.OnStsResultListener {
        private WeakReference<KeepHealthFragment> weakActivity;

        MyStsListener(KeepHealthFragment act) {
            weakActivity = new WeakReference<>(act);
        }

        @Override
        public void onSuccess(String vid, String akid, String akSecret, String token) {
            weakActivity.get();
        }

        @Override
        public void onFail() {
            weakActivity.get();
        }
    }

    //====================播放开始
    public static class MyPrepareListener implements IPlayer.OnPreparedListener {
        private WeakReference<KeepHealthFragment> activityWeakReference;

        public MyPrepareListener(KeepHealthFragment skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }


        @Override
        public void onPrepared() {
            // The fragment's onPrepared is called only while the weak reference still returns it;
            // once the fragment is gone the event is dropped.
            KeepHealthFragment activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    //=================播放结束
    MyCompletionListener myCompletionListener = new MyCompletionListener(this) {
        @Override
        public void onCompletion() {
            // Runs the base callback, then asks for the alert for VIDEO lists only, as onPlayDone
            // does.
            super.onCompletion();
            if(fType==TabAdapter.VIDEO){
                presenter.getAlert("ENTERTAINMENT_LOOK");
            }
        }
    };

    public static class MyCompletionListener implements IPlayer.OnCompletionListener {
        /**
         * Holds the fragment only weakly, so a player that outlives the fragment gets null from
         * get() and does not keep it reachable.
         */
        private WeakReference<KeepHealthFragment> activityWeakReference;

        public MyCompletionListener(KeepHealthFragment skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void onCompletion() {
            activityWeakReference.get();
        }
    }

    //==================播放状态监听
    public static class MyFrameInfoListener implements IPlayer.OnRenderingStartListener {
        private WeakReference<KeepHealthFragment> activityWeakReference;

        public MyFrameInfoListener(KeepHealthFragment skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void onRenderingStart() {
            activityWeakReference.get();
        }
    }

    //=============播放切换清晰度
    public static class MyChangeQualityListener implements OnChangeQualityListener {
        private WeakReference<KeepHealthFragment> activityWeakReference;

        public MyChangeQualityListener(KeepHealthFragment skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void onChangeQualitySuccess(String finalQuality) {
            activityWeakReference.get();
        }

        @Override
        public void onChangeQualityFail(int code, String msg) {
            //切换错误
            activityWeakReference.get();
        }
    }

    //==========================分享等点击
    public class MyPlayViewClickListener implements AliyunVodPlayerView.OnPlayerViewClickListener {
        private WeakReference<KeepHealthFragment> weakReference;

        public MyPlayViewClickListener(KeepHealthFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType) {
        }
    }

    public class MyNetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {
        WeakReference<KeepHealthFragment> weakReference;

        public MyNetConnectedListener(KeepHealthFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            weakReference.get();
        }

        @Override
        public void onNetUnConnected() {
            weakReference.get();
        }
    }

    //=======================错误信息状态
    public static class MyOnErrorListener implements IPlayer.OnErrorListener {
        private WeakReference<KeepHealthFragment> weakReference;

        public MyOnErrorListener(KeepHealthFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            weakReference.get();
        }
    }

    //=====================播放结束
    public static class MyStoppedListener implements OnStoppedListener {
        private WeakReference<KeepHealthFragment> activityWeakReference;

        public MyStoppedListener(KeepHealthFragment skinActivity) {
            activityWeakReference = new WeakReference<>(skinActivity);
        }

        @Override
        public void onStop() {
            activityWeakReference.get();
        }
    }

    //==================刷新STS
    private static class MyRefreshStsCallback implements RefreshStsCallback {
        @Override
        public VidSts refreshSts(String vid, String quality, String format, String title, boolean encript) {
            VcPlayerLog.d("refreshSts ", "refreshSts , vid = " + vid);
            //重新获取sts信息
            VidSts vidSts = VidStsUtil.getVidSts(vid);
            if (vidSts == null) {
                return null;
            }
            vidSts.setVid(vid);
            vidSts.setQuality(quality, true);
            vidSts.setTitle(title);
            return vidSts;
        }
    }

    //===================错误信息CallBack
    private static class RetryExpiredSts implements VidStsUtil.OnStsResultListener {

        private WeakReference<KeepHealthFragment> weakReference;

        public RetryExpiredSts(KeepHealthFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(String vid, String akid, String akSecret, String token) {
            weakReference.get();
        }

        @Override
        public void onFail() {

        }
    }

    public static class MyOnTimeExpiredErrorListener implements AliyunVodPlayerView.OnTimeExpiredErrorListener {
        WeakReference<KeepHealthFragment> weakReference;

        public MyOnTimeExpiredErrorListener(KeepHealthFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTimeExpiredError() {
            //播放凭证过期。
            weakReference.get();
        }
    }

    //========================清晰度点击显示
    public static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        WeakReference<KeepHealthFragment> weakReference;

        MyShowMoreClickLisener(KeepHealthFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void showMore() {
            weakReference.get();
        }
    }

    //======================开始和结束切换
    public static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        WeakReference<KeepHealthFragment> weakReference;

        MyPlayStateBtnClickListener(KeepHealthFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPlayBtnClick(int playerState) {
            weakReference.get();
        }
    }

    //===============亮度变化
    public static class MyOnScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        private WeakReference<KeepHealthFragment> weakReference;

        public MyOnScreenBrightnessListener(KeepHealthFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            weakReference.get();
        }
    }

    //==========================拖动屏幕跳到指定位置
    public static class MySeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        WeakReference<KeepHealthFragment> weakReference;

        MySeekStartListener(KeepHealthFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekStart(int currentPosition) {
            weakReference.get();
        }
    }

    public static class MySeekCompleteListener implements IPlayer.OnSeekCompleteListener {
        WeakReference<KeepHealthFragment> weakReference;

        MySeekCompleteListener(KeepHealthFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekComplete() {
            weakReference.get();
        }
    }

    //==========================横竖屏切换
    public static class MyOrientationChangeListener implements
            AliyunVodPlayerView.OnOrientationChangeListener {

        /**
         * Final, because the reference is set once in the constructor; like the other listeners it
         * holds the fragment only weakly.
         */
        private final WeakReference<KeepHealthFragment> weakReference;

        public MyOrientationChangeListener(KeepHealthFragment activity) {
            weakReference = new WeakReference<KeepHealthFragment>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            weakReference.get();
        }
    }

    /**
     * Always returns true, so the back press is reported as handled. In list mode (isSmall true)
     * the screen closes; otherwise the adapter gets the back press, and nothing happens if the
     * adapter is null.
     */
    public boolean onBackPressed() {
        if(isSmall){
            baseFinish();
        }else{
            if (adapter != null) {
                adapter.onBack();
            }
        }
        return true;
    }

    private void updatePlayerViewMode() {
        int orientation = getResources().getConfiguration().orientation;
        // Portrait only clears the full-screen flag; scrolling is turned back on elsewhere,
        // through onRecover or event 16408.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape locks scrolling, and the posted 16407 makes onEvent also set isSmall to
            // false and turn off refresh and load-more.
            canScroll=false;
            EventBusUtil.post(new EventNoticeBean(16407));
            Window attrs = getActivity().getWindow();
            attrs.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean bean) {
        // Event 16407 puts the list into the locked state and 16408 into the free state; any other
        // type id is ignored.
        switch (bean.getTypeId()) {
            case 16407:
                canScroll=false;
                isSmall=false;
                sr.setEnableRefresh(canScroll);
                sr.setEnableLoadMore(canScroll);
                break;
            case 16408:
                canScroll=true;
                isSmall=true;
                sr.setEnableRefresh(canScroll);
                sr.setEnableLoadMore(canScroll);
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        // Layout inflated by the base fragment; it must contain the views bound to rv and sr.
        return R.layout.act_keep_health;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the window mode each time the configuration changes, the same check onResume
        // makes.
        updatePlayerViewMode();
    }

    public static class MyOnSeiDataListener implements IPlayer.OnSeiDataListener {
        private WeakReference<KeepHealthFragment> weakReference;

        public MyOnSeiDataListener(KeepHealthFragment activity) {
            weakReference=new WeakReference<>(activity);
        }

        @Override
        public void onSeiData(int type, byte[] data) {
            KeepHealthFragment activity = weakReference.get();
            // The bytes are decoded with the platform's default charset.
            String sei = new String(data);
            if (activity != null) {
                String seiLine = new SimpleDateFormat("HH:mm:ss.SS").format(new Date()) + "SEI:type:"
                        + type + ",content:" + sei + "\n";
            }
            // Logged at error level on every SEI callback, even after the fragment is gone.
            Log.e("SEI:", "type:" + type + ",content:" + sei);
        }
    }
}
