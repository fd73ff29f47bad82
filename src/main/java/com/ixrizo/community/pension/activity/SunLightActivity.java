/*
 * Shows a list of sun-light centres near the user. onCreate reads the saved city, longitude and
 * latitude from the default shared preferences, attaches a vertical RecyclerView to an adapter
 * over the shared data list, and asks the presenter for the first page. Pull-to-refresh asks again
 * with true and load-more asks with false. The presenter replies through getSunList,
 * onLoadFinished and onLoadAll, which refill the list and stop the refresh or load-more
 * indicators.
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
import com.ixrizo.community.pension.adapter.SunLightAdapter;
import com.ixrizo.community.pension.bean.ActDetailBean;
import com.ixrizo.community.pension.bean.SunLightInitCaseBean;
import com.ixrizo.community.pension.bean.SunLightItemBean;
import com.ixrizo.community.pension.presenter.PersionImpl;
import com.ixrizo.community.pension.view.IPersionView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SunLightActivity extends LeKaActivity<IPersionView, PersionImpl> implements IPersionView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr)
    SmartRefreshLayout sr;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;

    SunLightAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so getSunList changes it in place rather
     * than replacing the reference; a new list would leave the adapter showing stale rows.
     */
    List<SunLightItemBean> data;

    SharedPreferences sp;
    String city, lon, lat;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText("日照中心");
        initGoBack();

        data = new ArrayList<SunLightItemBean>();

        sp = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());

        // If a key has never been saved, the empty string is used and is passed to the presenter
        // as is.
        city = sp.getString("LOCATION_CITY", "");
        lon = sp.getString("LOCATION_LON", "");
        lat = sp.getString("LOCATION_LAT", "");

        adapter = new SunLightAdapter(this, data);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

        // The first request uses true, the same flag as a pull-to-refresh, and is sent before the
        // refresh listener is attached.
        presenter.getSunlightList(true, city, lon, lat);

        sr.setEnableLoadMore(true);
        sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getSunlightList(false, city, lon, lat);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getSunlightList(true, city, lon, lat);
            }
        });
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new PersionImpl();
    }

    @Override
    public void onLoadFinished() {
        // Both indicators are finished, because this callback does not say which gesture started
        // the request.
        sr.finishRefresh();
        sr.finishLoadMore();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadAll() {
        // This ends the refresh and tells the layout there is no more data, so further load-more
        // gestures are not offered.
        sr.finishRefreshWithNoMoreData();
    }

    @Override
    public void suc() {

    }

    @Override
    public void getDetail(ActDetailBean bean) {

    }

    @Override
    public void getSunList(List<SunLightItemBean> list) {
        // Each batch replaces the whole list, whether it came from a refresh or a load-more. A
        // null or empty batch leaves the list empty. notifyDataSetChanged then redraws every row.
        data.clear();
        if (!CollectionUtil.isEmpty(list)) {
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getInitCase(SunLightInitCaseBean bean) {

    }
}
