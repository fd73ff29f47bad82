/*
 * Shows a refreshable two-column grid of videos for the category passed in the "type" argument,
 * filtered by the app's current city name. Pull-to-refresh calls the EnterImpl presenter with true
 * and load-more calls it with false. The presenter answers through getHomeData, then
 * onLoadFinished or onLoadAll stops the refresh indicators. Praise taps go to the presenter with
 * their row index, which comes back in praiseResult so that the same row is updated.
 */
package com.ixrizo.community.entertainment.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.entertainment.adapter.LifeRecordAdapter;
import com.ixrizo.community.entertainment.bean.LifeTypeBean;
import com.ixrizo.community.entertainment.iview.IEnterView;
import com.ixrizo.community.entertainment.presenter.EnterImpl;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LifeListFragment extends LeKaFragment<IEnterView, EnterImpl> implements IEnterView, LifeRecordAdapter.PraiseListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr)
    SmartRefreshLayout sr;

    LifeRecordAdapter adapter;

    List<VideoBean> data;
    @BindView(R.id.title)
    View v;

    String type;

    String city;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh_list;
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

        sr.finishRefresh();
        sr.finishLoadMore();
    }

    @Override
    public void onLoadAll() {
        sr.finishLoadMoreWithNoMoreData();
    }

    @Override
    protected void init() {
        super.init();
        // The shared layout's title bar is hidden in this fragment.
        v.setVisibility(View.GONE);
        sr.setEnableAutoLoadMore(true);
        type = (String) getArguments().get("type");
        // The city is read once here and reused by every later refresh and load-more request from
        // this fragment.
        city = MApplication.getInstance().getCityName();
        presenter.getLifeData(true, null, type, city);
        sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getLifeData(false, null, type, city);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getLifeData(true, null, type, city);
            }
        });
        data = new ArrayList<>();
        StaggeredGridLayoutManager mgr = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter = new LifeRecordAdapter(getContext(), data,this::praise);
        rv.setLayoutManager(mgr);
        rv.setAdapter(adapter);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new EnterImpl();
    }

    @Override
    public void getHomeData(List<VideoBean> list) {
        // Each delivery replaces the list rather than appending to it, so the grid shows exactly
        // the latest list the presenter passes, from either a refresh or a load-more.
        data.clear();
        if (!CollectionUtil.isEmpty(list)) {
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getBanners(List<BannerBean> banner) {

    }

    @Override
    public void praiseResult(int position) {
        // Flips the praise flag at that index and moves the count by one. Only a new praise, not
        // an un-praise, also calls getAlert with the praise interaction key.
        VideoBean bean = data.get(position);
        bean.setPraise(!bean.isPraise());
        if (bean.isPraise()) {
            bean.setPraiseNumber(bean.getPraiseNumber() + 1);
            presenter.getAlert("RECORD_INTERACTION_PRAISE");
        } else {
            bean.setPraiseNumber(bean.getPraiseNumber() - 1);
        }
        data.remove(position);
        data.add(position, bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getType(List<LifeTypeBean> data) {

    }

    @Override
    public void praise(String id, int position) {
        // The cast requires the host to be a LeKaActivity; when toLogin() returns true, the
        // request is not sent.
        if (((LeKaActivity) getActivity()).toLogin())
            return;

        // Sending the position lets praiseResult update the row that was tapped.
        presenter.praise(id,position);
    }
}
