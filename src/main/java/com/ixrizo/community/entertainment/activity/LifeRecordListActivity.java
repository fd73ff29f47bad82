/*
 * Builds a tabbed screen of life-record categories. onCreate asks the EnterImpl presenter for the
 * category list, and getType turns that list into the map that TabAdapter builds its pages from.
 * The tabs are bound to the ViewPager after the adapter is set, and the selected tab's label is
 * drawn bold while the others are normal. Tapping the search box opens LifeSearchActivity, and the
 * back image closes the screen. The other IEnterView callbacks have empty bodies here.
 */
package com.ixrizo.community.entertainment.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.entertainment.bean.LifeTypeBean;
import com.ixrizo.community.entertainment.iview.IEnterView;
import com.ixrizo.community.entertainment.presenter.EnterImpl;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.mine.adapter.TabAdapter;
import com.jalsarex.rootlibs.utils.DisplayUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifeRecordListActivity extends LeKaActivity<IEnterView, EnterImpl> implements IEnterView {

    @BindView(R.id.tab)
    TabLayout tabApp;
    @BindView(R.id.img_back)
    ImageView imgBack;
    TabAdapter adapter;
    @BindView(R.id.vp)
    ViewPager vpApp;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_tab_search;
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
        presenter = new EnterImpl();
    }

    /**
     * Maps type name to type id. Duplicate names collapse, and the later id wins. LinkedHashMap
     * order follows the server's order.
     */
    Map<String, String> data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = new LinkedHashMap<>();
        // The map is created before this request because getType writes into it.
        presenter.getLifeType();
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.ed)
    public void onClick() {
        startActivity(new Intent(this, LifeSearchActivity.class));
    }

    @Override
    public void getHomeData(List<VideoBean> list) {

    }

    @Override
    public void getBanners(List<BannerBean> banner) {

    }

    @Override
    public void praiseResult(int position) {

    }

    @Override
    public void getType(List<LifeTypeBean> types) {

        // Each type's name becomes a tab title keyed to its id, and the map is passed to
        // TabAdapter together with the LIFE mode.
        for (LifeTypeBean tab : types) {
            data.put(tab.getName(), tab.getId());
        }
        adapter = new TabAdapter(getSupportFragmentManager(), data, TabAdapter.LIFE);
        vpApp.setAdapter(adapter);
        tabApp.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs with no text are left as they are.
                if (tab == null || TextUtils.isEmpty(tab.getText()))
                    return;
                // The label is rebuilt as a span over the whole trimmed text, so the bold style
                // covers every character, and leading and trailing spaces are dropped.
                final String trim = tab.getText().toString().trim();
                SpannableString spStr = new SpannableString(trim);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spStr.setSpan(styleSpan, 0, trim.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spStr);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || TextUtils.isEmpty(tab.getText()))
                    return;
                // Same rebuild with NORMAL, which undoes the bold once the tab loses selection.
                final String trim = tab.getText().toString().trim();
                SpannableString spStr = new SpannableString(trim);
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                spStr.setSpan(styleSpan, 0, trim.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spStr);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabApp.setupWithViewPager(vpApp);
        // Keeps one page on each side of the current page alive.
        vpApp.setOffscreenPageLimit(1);
        // MODE_FIXED spreads all the tabs across the width instead of letting them scroll.
        tabApp.setTabMode(TabLayout.MODE_FIXED);
        // Posting runs the indicator sizing later on the main-thread queue, after the tabs created
        // by setupWithViewPager exist. Both values are 3dp converted to pixels for this screen's
        // density.
        tabApp.post(new Runnable() {
            @Override
            public void run() {
                LekaUtils.setIndicator(tabApp, DisplayUtil.dp2px(LifeRecordListActivity.this, 3), DisplayUtil.dp2px(LifeRecordListActivity.this, 3));
            }
        });
    }
}
