/*
 * Shows a titled screen with a back action that hosts one OlderFCFragment, passing it the "userId"
 * string extra of the launching intent as a fragment argument. If the extra is absent, null is
 * passed. Every touch event reaching the activity is first handed to each registered listener and
 * then dispatched normally.
 */
package com.ixrizo.community.oldenter.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.DefaultPresenterImpl;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.oldenter.fragment.OlderFCFragment;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.ArrayList;

/**
 * Full-screen video list of one uploader (extra userId), shown by OlderFCFragment. Touches are
 * forwarded to the registered listeners so the fragment can detect flings.
 */
public class PlayListActivity extends LeKaActivity<IBaseView, DefaultPresenterImpl> {

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;

    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }

    /**
     * Listeners run in registration order. The same listener added twice is called twice per
     * event.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<MyOnTouchListener>(10);

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_play_list;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(ev);
        }
        // super is called whatever the listeners return, so their boolean results are ignored and
        // they can observe events but never consume them.
        return super.dispatchTouchEvent(ev);
    }

    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.add(myOnTouchListener);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.screen_play_list_title);
        initGoBack();
        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another here would stack two fragments in fl_play_list.
        if (savedInstanceState == null) {
            Fragment fragment = new OlderFCFragment();
            Bundle bundle = new Bundle();
            bundle.putString("userId", getIntent().getStringExtra("userId"));
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_play_list, fragment).commit();
        }
    }
}
