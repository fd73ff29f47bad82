/*
 * Hosts two tab fragments in one container and switches between them with show and hide rather
 * than replace, so each keeps its view and state while hidden. onCreate reuses fragments restored
 * by tag or creates new ones, then fills the fragments array whose positions 0 and 1 match the two
 * tab buttons. Tab clicks go through setIndexSelected, which hides the current entry and shows the
 * chosen one. Touch events also go to registered listeners before normal dispatch.
 */
package com.ixrizo.community.oldenter.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.keephealth.bean.VideoTypeBean;
import com.ixrizo.community.oldenter.IOlderView;
import com.ixrizo.community.oldenter.OlderImpl;
import com.ixrizo.community.oldenter.bean.VideoCommentBean;
import com.ixrizo.community.oldenter.bean.VideoHostInfo;
import com.ixrizo.community.oldenter.fragment.MineOldFragment;
import com.ixrizo.community.oldenter.fragment.OlderFCFragment;

import java.util.ArrayList;
import java.util.List;

public class OlderEnterActivity extends LeKaActivity<IOlderView, OlderImpl> implements IOlderView {


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_older_enter;
    }

    @BindView(R.id.fl)
    FrameLayout fl;

    Fragment olderFragment;
    Fragment mineOlderFragment;


    /**
     * Callback for raw touch events on the whole window; dispatchTouchEvent ignores its boolean
     * result.
     */
    public interface MyOnTouchListener {
        /**
         * 实现触摸事件
         */
        public boolean onTouch(MotionEvent ev);
    }

    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<MyOnTouchListener>(10);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every listener sees each event before normal dispatch, and none can consume it;
        // listeners must not register or unregister from inside onTouch, because this loop is
        // iterating the list.
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Duplicates are allowed, and unregister removes only one occurrence per call.
     */
    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("老年娱乐");
        initGoBack();
        // After recreation the FragmentManager restores fragments under these tags, and reusing
        // them avoids adding a second copy of each into the container.
        olderFragment = getSupportFragmentManager().findFragmentByTag("older");
        mineOlderFragment = getSupportFragmentManager().findFragmentByTag("mineOlder");
        boolean restored = olderFragment != null && mineOlderFragment != null;
        if (!restored) {
            olderFragment = new OlderFCFragment();
            mineOlderFragment = new MineOldFragment();
            Bundle bundle = new Bundle();
            // isSelf true marks this instance as the current user's own page; VideoInfoActivity
            // passes false together with a userId.
            bundle.putBoolean("isSelf", true);
            mineOlderFragment.setArguments(bundle);
        }

        // Index order must match setIndexSelected: 0 for the entertainment tab, 1 for the mine
        // tab.
        fragments = new Fragment[]{olderFragment, mineOlderFragment};

        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        if (!restored) {
            t.add(R.id.fl, olderFragment, "older")
                    .add(R.id.fl, mineOlderFragment, "mineOlder");
        }
        t.show(olderFragment)
                .hide(mineOlderFragment)
                .commit();
        // currentTabIndex starts at 0, so this call returns at once; the transaction above has
        // already shown index 0.
        setIndexSelected(0);
    }


    @OnClick({R.id.rb_older, R.id.rb_mine})
    public void ClickTabContainer(View view) {
        switch (view.getId()) {
            case R.id.rb_mine:
                setIndexSelected(1);
                break;
            case R.id.rb_older:
                setIndexSelected(0);
                break;
        }
    }

    private FragmentTransaction trx;
    Fragment[] fragments;

    /**
     * Example: on tab 0, tapping the mine tab hides fragments[0], shows fragments[1] and sets
     * currentTabIndex to 1; tapping the same tab again returns before any transaction starts.
     */
    private void setIndexSelected(int index) {

        if (currentTabIndex == index) {
            return;
        }
        trx = getSupportFragmentManager().beginTransaction();
        trx.hide(fragments[currentTabIndex]);

        if (!fragments[index].isAdded()) {
            trx.add(R.id.fl, fragments[index])
                    .show(fragments[index]);
        } else {
            trx.show(fragments[index]);
        }

        trx.commit();

        currentTabIndex = index;
    }

    /**
     * Not saved across recreation, so it resets to 0, which matches onCreate showing index 0.
     */
    private int currentTabIndex = 0;

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;

    /**
     * The view callbacks below have empty bodies in this activity.
     */
    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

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

    }

    @Override
    public void refreshStatus(int type) {

    }
}
