/*
 * Shows appointment records as tabs over a ViewPager. onCreate sets the title, creates an empty
 * ordered map and asks the presenter for the tabs. The presenter answers through getTab, which
 * fills the map with tab name to type, builds a TabAdapter from it, links the TabLayout to the
 * pager in fixed mode and then adjusts the indicator.
 */
package com.ixrizo.community.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.mine.adapter.TabAdapter;
import com.ixrizo.community.mine.bean.AppRecordBean;
import com.ixrizo.community.mine.bean.AppTabBean;
import com.ixrizo.community.mine.presenter.impl.AppImpl;
import com.ixrizo.community.mine.view.IAppView;
import com.jalsarex.rootlibs.utils.DisplayUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppRecordActivity extends LeKaActivity<IAppView, AppImpl> implements IAppView {

    @BindView(R.id.tab_appointment)
    TabLayout tabApp;
    @BindView(R.id.vp_appointment)
    ViewPager vpApp;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;

    TabAdapter adapter;
    Map<String, String> data;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_appointment_record;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Calls super first, then sets the presenter to a new AppImpl.
        this.presenter = new AppImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        tvCommentTitle.setText("预约记录");
        // The map has to exist before presenter.getTab(), because the getTab callback writes into
        // it.
        data = new LinkedHashMap<>();
        presenter.getTab();
    }

    @Override
    public void getTab(List<AppTabBean> datas) {
        // LinkedHashMap keeps insertion order, so tabs follow the server order. Tabs with duplicate
        // names collapse into one, keeping the last type.
        for (AppTabBean tab : datas) {
            // The map is never cleared, so a second getTab call would add its tabs to those
            // already present.
            data.put(tab.getName(), tab.getType());
        }
        adapter = new TabAdapter(getSupportFragmentManager(), data, 1);
        vpApp.setAdapter(adapter);
        tabApp.setupWithViewPager(vpApp);
        tabApp.setTabMode(TabLayout.MODE_FIXED);
        // post runs the indicator change later on the UI thread, after the tabs created by
        // setupWithViewPager are in place.
        tabApp.post(new Runnable() {
            @Override
            public void run() {
                // Passes 3dp for both indicator arguments, converted to pixels for this screen; at
                // a density of 3 that is 9px each.
                LekaUtils.setIndicator(tabApp, DisplayUtil.dp2px(AppRecordActivity.this, 3), DisplayUtil.dp2px(AppRecordActivity.this, 3));
            }
        });

    }

    @Override
    public void getList(List<AppRecordBean> data) {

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
}
