/*
 * Shows a pull-to-refresh, load-more list of rent and lease listings. Each resume and each
 * pull-down asks the presenter for the first page with getRentList(true), and reaching the end
 * asks with getRentList(false). The presenter answers through getList, which refills the one data
 * list the adapter draws from, and through onLoadFinished and onLoadAll, which stop the refresh
 * layout's spinners.
 */
package com.ixrizo.community.property.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.property.adapter.RentLeaveAdapter;
import com.ixrizo.community.property.bean.RentLeaseBean;
import com.ixrizo.community.property.presenter.impl.RentImpl;
import com.ixrizo.community.property.view.IRentView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RentLeaseActivity extends LeKaActivity<IRentView, RentImpl> implements IRentView {

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr)
    SmartRefreshLayout sr;

    /**
     * The adapter holds this same list object, so getList changes it in place and then notifies
     * the adapter.
     */
    RentLeaveAdapter adapter;
    List<RentLeaseBean> data;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        tvTitle.setText("房屋租售");
        // Load-more fires on its own when the list nears its end, without the user pulling up.
        sr.setEnableAutoLoadMore(true);
        sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getRentList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getRentList(true);
            }
        });
        // The list must exist before the adapter is built below, since the adapter is handed this
        // reference.
        data = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        adapter = new RentLeaveAdapter(this, data);
        rv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, so the list is fresh again after returning
        // from a detail screen.
        presenter.getRentList(true);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new RentImpl();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        // Both spinners are stopped, since this callback does not say whether a refresh or a
        // load-more was pending.
        sr.finishRefresh();
        sr.finishLoadMore();
    }

    @Override
    public void onLoadAll() {
        // Marks the end of the data, so the layout stops firing further load-more requests.
        sr.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getList(List<RentLeaseBean> list) {
        // The old rows are cleared before adding, so each call replaces the contents; a null or
        // empty list leaves the screen empty.
        data.clear();
        if (!CollectionUtil.isEmpty(list)) {
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDetail(RentLeaseBean bean) {

    }
}
