/*
 * Lists health-care providers for the user's stored location. onCreate reads city, longitude and
 * latitude from the default shared preferences and requests the first page from CareImpl. It also
 * wires pull-to-refresh and load-more to the same request, with a flag that tells a fresh load
 * from a next page. Results come back through getList, which replaces the contents of the
 * adapter's list. onLoadFinished and onLoadAll end the refresh and load-more indicators.
 */
package com.ixrizo.community.pension.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.pension.adapter.CareItemAdapter;
import com.ixrizo.community.pension.bean.CareBean;
import com.ixrizo.community.pension.bean.CareDetailBean;
import com.ixrizo.community.pension.presenter.CareImpl;
import com.ixrizo.community.pension.view.ICareView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 理疗保健
 */
public class HealthCareListActivity extends LeKaActivity<ICareView, CareImpl> implements ICareView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr)
    SmartRefreshLayout sr;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;


    /**
     * Read once in onCreate, with "" when a key is missing. A location change after the screen
     * opens is not picked up.
     */
    String city, lon, lat;
    SharedPreferences sp;
    List<CareBean> data;
    CareItemAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        tvTitle.setText("理疗保健");
        data = new ArrayList<>();
        sp = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
        city = sp.getString("LOCATION_CITY", "");
        lon = sp.getString("LOCATION_LON", "");
        lat = sp.getString("LOCATION_LAT", "");

        // The flag is true for the first load and for pull-to-refresh, and false for load-more.
        presenter.getCareList(true, city, lon, lat);
        sr.setEnableLoadMore(true);
        sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getCareList(false, city, lon, lat);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getCareList(true, city, lon, lat);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        // The adapter shares the data list, so getList only needs to change that list and notify.
        adapter = new CareItemAdapter(this, data);
        rv.setAdapter(adapter);

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        // Stops the pull-to-refresh indicator when the presenter reports the load is done.
        sr.finishRefresh();
    }

    @Override
    public void onLoadAll() {
        // Stops the load-more indicator when the presenter calls onLoadAll.
        sr.finishLoadMore();
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CareImpl();
    }

    @Override
    public void getList(List<CareBean> list) {
        // Every call replaces everything on screen with the given list, including calls that
        // follow a load-more. A null or empty list clears the screen.
        data.clear();
        if (!CollectionUtil.isEmpty(list)) {
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCareDetail(CareDetailBean bean) {

    }
}
