/*
 * Shows the user's message records as tabs over a ViewPager; at present there is one tab for
 * property messages. Each map entry pairs a tab caption with a category code, and TabAdapter
 * receives the map in MSG mode. setupWithViewPager then creates the tabs from the adapter.
 */
package com.ixrizo.community.mine;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.mine.adapter.TabAdapter;
import com.ixrizo.community.mine.presenter.impl.AppImpl;
import com.jalsarex.rootlibs.utils.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe 我的留言
 **/
public class MineMsgActivity extends LeKaActivity {
    @BindView(R.id.tab_appointment)
    TabLayout tabApp;
    @BindView(R.id.vp_appointment)
    ViewPager vpApp;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;

    Map<String, String> data;
    TabAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_appointment_record;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The AppImpl presenter replaces whatever the superclass's createPresenter set.
        presenter = new AppImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        tvCommentTitle.setText("留言记录");
        // A HashMap keeps no insertion order, so if more entries are added the tab order is not
        // the order of the put calls.
        data = new HashMap<>();
        data.put("物业留言", "PROPERTY");
        adapter = new TabAdapter(getSupportFragmentManager(), data, TabAdapter.MSG);
        vpApp.setAdapter(adapter);
        tabApp.setupWithViewPager(vpApp);
        tabApp.setTabMode(TabLayout.MODE_FIXED);//设置为固定模式（不滚动）
        // Posted to the UI thread's queue so that it runs after setupWithViewPager's tabs have
        // been added and laid out.
        tabApp.post(new Runnable() {
            @Override
            public void run() {
                // Both arguments are 3 dp converted to pixels for the screen's density.
                LekaUtils.setIndicator(tabApp,  DisplayUtil.dp2px(MineMsgActivity.this, 3), DisplayUtil.dp2px(MineMsgActivity.this, 3));
            }
        });
    }
}
