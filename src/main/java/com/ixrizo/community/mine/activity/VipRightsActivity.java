/*
 * Shows two fragment pages under tabs titled "养老百宝箱" and "医疗百宝箱". Titles and fragments are paired
 * by index in two lists handed to TabAdapter, and the TabLayout takes its tabs from the ViewPager.
 * Selecting a tab makes its text bold and unselecting makes it normal, using spans. The indicator
 * size is set in a posted task after setup.
 */
package com.ixrizo.community.mine.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.mine.adapter.TabAdapter;
import com.ixrizo.community.mine.fragment.DocChestFragment;
import com.ixrizo.community.mine.fragment.OldChestFragment;
import com.jalsarex.rootlibs.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class VipRightsActivity extends LeKaActivity {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    TabLayout tab;

    /**
     * titles.get(i) labels fragments.get(i), so both lists must keep the same length and order.
     */
    List<String> titles;
    List<Fragment> fragments;
    TabAdapter adapter;
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_tab_back;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titles = new ArrayList<>();
        titles.add("养老百宝箱");
        titles.add("医疗百宝箱");

        fragments = new ArrayList<>();
        fragments.add(new OldChestFragment());
        fragments.add(new DocChestFragment());
        adapter = new TabAdapter(getSupportFragmentManager(),titles,fragments);
        vp.setAdapter(adapter);
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab == null || TextUtils.isEmpty(tab.getText()))
                    return;
                // toString drops any span from an earlier selection, so the new style replaces the
                // old one instead of stacking, and trim removes outer spaces.
                String tabStr = tab.getText().toString().trim();
                SpannableString spStr = new SpannableString(tabStr);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spStr.setSpan(styleSpan, 0, tabStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spStr);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab == null || TextUtils.isEmpty(tab.getText()))
                    return;
                String tabStr = tab.getText().toString().trim();
                SpannableString spStr = new SpannableString(tabStr);
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                spStr.setSpan(styleSpan, 0, tabStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spStr);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tab.setupWithViewPager(vp);
        // With two pages and a limit of 1, both fragments stay created while either one is shown.
        vp.setOffscreenPageLimit(1);
        // In fixed mode the two tabs share the bar width equally.
        tab.setTabMode(TabLayout.MODE_FIXED);
        // Deferred to a later UI-thread message, after onCreate has returned; both values are 3dp
        // converted to pixels for the screen's density.
        tab.post(new Runnable() {
            @Override
            public void run() {
                LekaUtils.setIndicator(tab, DisplayUtil.dp2px(VipRightsActivity.this, 3),DisplayUtil.dp2px(VipRightsActivity.this, 3));
            }
        });

    }

    @OnClick(R.id.img)
    public void onClick() {
        finish();
    }
}
