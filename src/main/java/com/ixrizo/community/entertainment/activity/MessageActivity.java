package com.ixrizo.community.entertainment.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.entertainment.bean.MsgBean;
import com.ixrizo.community.entertainment.bean.MsgStateBean;
import com.ixrizo.community.entertainment.iview.IMsgView;
import com.ixrizo.community.entertainment.presenter.MsgImpl;
import com.ixrizo.community.home.adapter.MsgTabAdapter;
import com.ixrizo.community.home.bean.MsgTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts three message tabs. They are built only after the presenter returns the unread state, so
 * the pager stays empty until getUnreadState runs.
 */
public class MessageActivity extends LeKaActivity<IMsgView, MsgImpl> implements IMsgView {

    @BindView(R.id.tab_msg)
    TabLayout mTabLayout;
    @BindView(R.id.vp_msg)
    ViewPager mViewPager;
    List<MsgTitleBean> mTitles;
    private MsgTabAdapter mTabFragmentAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_msg;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @OnClick(R.id.iv_header_return_left)
    public void onClick() {
        finish();
    }

    public void initData() {
        // getUnreadState fills this list, and the tab positions index into it.
        mTitles = new ArrayList<>();
        presenter.getUnreadState();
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

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new MsgImpl();
    }

    @Override
    public void getUnreadState(MsgStateBean bean) {
        MsgTitleBean msgNotice = new MsgTitleBean();
        msgNotice.setTitle("通知");
        msgNotice.setType("NOTICE");
        MsgTitleBean msgActivity = new MsgTitleBean();
        msgActivity.setTitle("活动");
        msgActivity.setType("ACTIVITY");
        MsgTitleBean msgConversation = new MsgTitleBean();
        msgConversation.setTitle("会话");
        msgConversation.setType("CONVERSATION");
        // Unread is 1 only for "YES". A null bean or a null field throws, which skips the
        // remaining setUnread calls. The three tabs are still added below.
        try {
            msgNotice.setUnread(bean.getNotice().equals("YES") ? 1 : 0);
            msgActivity.setUnread(bean.getActivity().equals("YES") ? 1 : 0);
            msgConversation.setUnread(bean.getConversation().equals("YES") ? 1 : 0);
        } catch (Exception e) {
        }
        // The order of these adds sets the tab positions 0, 1 and 2. onTabSelected maps a position
        // back to its type through mTitles.
        mTitles.add(msgNotice);
        mTitles.add(msgActivity);
        mTitles.add(msgConversation);
        initView();
    }

    private void initView() {
        mTabFragmentAdapter = new MsgTabAdapter(mTitles, getSupportFragmentManager(), this);
        // A limit of 6 is above the tab count, so all three pages stay alive.
        mViewPager.setOffscreenPageLimit(6);
        mViewPager.setAdapter(mTabFragmentAdapter);  //给ViewPager设置适配器
        mViewPager.setCurrentItem(0);                //设置当前显示标签页为第一页
        mTabLayout.setupWithViewPager(mViewPager);        //mTabLayout与ViewPager关联
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);     //设置tab模式，当前为系统默认模式
        // Custom views must be set after setupWithViewPager, because that call rebuilds the tabs
        // from the adapter.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mTabFragmentAdapter.getTabView(i));
            }
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getTabView must return a view containing tv_tab, or this lookup fails.
                TextView textView = tab.getCustomView()
                        .findViewById(R.id.tv_tab);
                textView.setTextColor(getResources().getColor(R.color.black_33));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));/* 设置字体为加粗 */
                presenter.changeMsgState(mTitles.get(tab.getPosition())
                        .getType());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView()
                        .findViewById(R.id.tv_tab);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));/* 设置字体为常规 */
                textView.setTextColor(getResources()
                        .getColor(R.color.black_99));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tab 0 is already selected when the listener is added, so onTabSelected does not fire for
        // it. It is styled by hand here, and changeMsgState is not sent for it.
        TextView textView =
                mTabLayout.getTabAt(0).getCustomView()
                        .findViewById(R.id.tv_tab);
        textView
                .setTextColor(getResources().getColor(R.color.black_33));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));/* 设置字体为加粗 */

    }

    @Override
    public void getMsgList(List<MsgBean> msgBeans) {
    }
}
