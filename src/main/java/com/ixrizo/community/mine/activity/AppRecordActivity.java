/*
 * Shows appointment records in a pull-to-refresh RecyclerView. AppImpl does the loading:
 * getList(true) runs on create and on refresh, and getList(false) runs on load-more. Results come
 * back through getList(List), which replaces the contents of the adapter's backing list and
 * notifies it. onLoadFinished ends both the refresh and load-more indicators, and onLoadAll marks
 * that no more data remains.
 */
package com.ixrizo.community.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.adapter.AppointmentRecordAdapter;
import com.ixrizo.community.mine.bean.AppRecordBean;
import com.ixrizo.community.mine.bean.AppTabBean;
import com.ixrizo.community.mine.presenter.impl.AppImpl;
import com.ixrizo.community.mine.view.IAppView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AppRecordActivity extends LeKaActivity<IAppView, AppImpl>implements IAppView {
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr)
    SmartRefreshLayout sr;


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh_list;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new AppImpl();
    }

    AppointmentRecordAdapter adapter;
    /**
     * The adapter holds this same list object, so the list is changed in place and never
     * reassigned; replacing it would leave the adapter showing the old list.
     */
    List<AppRecordBean> data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        tvCommentTitle.setText("预约记录");
        presenter.getList(true);
        sr.setEnableAutoLoadMore(true);
        // Refresh asks for the list from the start (true) and load-more asks for the next part
        // (false).
        sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getList(true);
            }
        });
        data = new ArrayList<>();
        adapter = new AppointmentRecordAdapter(this, data);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }

    @Override
    public void getTab(List<AppTabBean> datas) {

    }

    @Override
    public void getList(List<AppRecordBean> list) {
        // Contents are replaced rather than appended, so each delivery must hold everything to
        // show. A null or empty list leaves the screen empty.
        data.clear();
        if (!CollectionUtil.isEmpty(list)) data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onLoadFinished() {
        // Both are ended because the same callback follows either a refresh or a load-more.
        sr.finishRefresh();
        sr.finishLoadMore();
    }

    @Override
    public void onLoadAll() {
        // Closes the refresh state and marks that the list has no more data to load.
        sr.finishRefreshWithNoMoreData();
    }
}
