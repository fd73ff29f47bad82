/*
 * Lists "老友公益" public-welfare entries for the user's city in a pull-to-refresh list. The city
 * comes from the default SharedPreferences key "LOCATION_CITY". Each refresh, load-more and resume
 * asks the presenter with that city. Results come back through getList, which replaces the list
 * shown by the adapter. onLoadFinished and onLoadAll stop the refresh layout's indicators.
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
import com.ixrizo.community.pension.adapter.OldBenefitListAdapter;
import com.ixrizo.community.pension.bean.OldFriendActBean;
import com.ixrizo.community.pension.presenter.BenefitImpl;
import com.ixrizo.community.pension.view.IBenefitView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BenefitListActivity extends LeKaActivity<IBenefitView, BenefitImpl> implements IBenefitView {
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr)
    SmartRefreshLayout sr;
    OldBenefitListAdapter adapter;
    /**
     * The same list object is given to the adapter. It must be changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    List<OldFriendActBean> data;
    SharedPreferences sp;
    /**
     * Read once in onCreate. It is an empty string when the key was never stored, and later
     * changes are not picked up until the screen is created again.
     */
    String city;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // Must exist before the adapter is built on it a few lines below.
        data=new ArrayList<>();
        tvTitle.setText("老友公益");
        sp= PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
        city=sp.getString("LOCATION_CITY","");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        adapter=new OldBenefitListAdapter(this,data);
        rv.setAdapter(adapter);
        sr.setEnableLoadMore(true);
        sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // true is passed for a pull-down refresh and false for a load-more. Both use the
                // city read in onCreate.
                presenter.getList(false,city);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getList(true,city);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also issues the first load, since onResume follows onCreate. The list is refreshed again
        // each time the screen comes back to the front.
        presenter.getList(true,city);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter=new BenefitImpl();
    }

    @Override
    public void getDetail(OldFriendActBean bean) {

    }

    @Override
    public void getList(List<OldFriendActBean> list) {
        // Replaces the contents rather than appending. A null or empty result leaves the list
        // empty, and the adapter is told to redraw either way.
        data.clear();
        if(!CollectionUtil.isEmpty(list)){
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        // Both calls are made because either a refresh or a load-more may be the one in progress.
        sr.finishRefresh();
        sr.finishLoadMore();
    }

    @Override
    public void onLoadAll() {
        // Ends the refresh and marks the layout as having no more data.
        sr.finishRefreshWithNoMoreData();
    }
}
