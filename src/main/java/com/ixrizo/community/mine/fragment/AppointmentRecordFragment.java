/*
 * Shows appointment records in a vertical RecyclerView inside a SmartRefreshLayout that has both
 * pull-to-refresh and load-more. init builds the list and adapter, asks the presenter for the
 * first load, and maps a pull to getList(true) and a load-more to getList(false). The presenter
 * answers through getList for rows, and through onReload, onLoadFinished and onLoadAll to stop the
 * matching spinner. The presenter must already exist when init runs, because init calls it
 * directly.
 */
package com.ixrizo.community.mine.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.mine.adapter.AppointmentRecordAdapter;
import com.ixrizo.community.mine.bean.AppRecordBean;
import com.ixrizo.community.mine.bean.AppTabBean;
import com.ixrizo.community.mine.presenter.impl.AppImpl;
import com.ixrizo.community.mine.view.IAppView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of appointment records. The presenter hands over every record loaded so far, which
 * replaces the contents of the one list that the adapter also holds.
 */
public class AppointmentRecordFragment extends LeKaFragment<IAppView, AppImpl> implements IAppView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml_Refresh)
    SmartRefreshLayout smlRefresh;
    List<AppRecordBean> data;
    AppointmentRecordAdapter adapter;
    String type;
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_recly;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter=new AppImpl();
    }

    @Override
    protected void init() {
        super.init();
        // getArguments() must be non-null and its "type" entry must be a String or null, otherwise
        // this line throws a NullPointerException or a ClassCastException.
        type =(String) getArguments().get("type");
        data=new ArrayList<>();
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        // The adapter keeps this exact list, so later updates must change data in place; assigning
        // a new list to data would leave the adapter showing the old one.
        adapter=new AppointmentRecordAdapter(getContext(),data);
        rv.setAdapter(adapter);
        smlRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smlRefresh.setRefreshFooter(new ClassicsFooter(activity));
        smlRefresh.setEnableLoadMore(true);
        // The first request is sent before the listener is attached and uses the same true
        // argument as a pull-to-refresh.
        presenter.getList(true);
        smlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getList(false);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getList(true);
            }
        });
    }

    @Override
    public void getTab(List<AppTabBean> data) {

    }

    @Override
    public void getList(List<AppRecordBean> datas) {
        // Clearing before adding makes each callback a full replacement: if a second page arrives
        // as 20 records in total, the list shows those 20, not 10 + 20 = 30.
        data.clear();
        data.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReload() {
        // Only stops the pull-down header; the load-more footer is finished separately in
        // onLoadFinished.
        smlRefresh.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // Any exception from finishing load-more is printed and swallowed, so this callback cannot
        // crash the fragment.
        try {
            smlRefresh.finishLoadMore();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadAll() {
        // Ends the refresh and marks that no more data exists, so the footer stops offering
        // further pages.
        smlRefresh.finishRefreshWithNoMoreData();
    }
}
