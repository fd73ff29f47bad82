/*
 * Shows a list of LeaveMsgBean items of one "type" in a RecyclerView inside a SmartRefreshLayout,
 * loaded through a LeaveImpl presenter. init builds the list and adapter, asks for the first load,
 * and wires pull-to-refresh to getLeaveList(type, true) and load-more to getLeaveList(type,
 * false). The presenter answers through getList with the items, and through onReload,
 * onLoadFinished or onLoadAll to end the matching animation.
 */
package com.ixrizo.community.mine.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.mine.adapter.LeaveMsgAdapter;
import com.ixrizo.community.mine.bean.LeaveMsgBean;
import com.ixrizo.community.mine.presenter.impl.LeaveImpl;
import com.ixrizo.community.mine.view.ILeaveView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//消息中心的通知
public class MineMsgFragment extends LeKaFragment<ILeaveView, LeaveImpl> implements ILeaveView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml_Refresh)
    SmartRefreshLayout smlRefresh;
    List<LeaveMsgBean> data;
    LeaveMsgAdapter adapter;
    String type;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_recly;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The presenter is assigned after super.createPresenter(), so this LeaveImpl is the one
        // every later call uses.
        presenter = new LeaveImpl();
    }

    @Override
    protected void init() {
        super.init();
        // The fragment must be created with an arguments Bundle that holds "type", or this line
        // throws before any view is set up.
        type = (String) getArguments().get("type");
        data = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // getList clears and refills this same data list in place and then notifies, so the list
        // must not be replaced by a new object.
        adapter = new LeaveMsgAdapter(getContext(), R.layout.item_leave_msg, data);
        rv.setAdapter(adapter);
        smlRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smlRefresh.setRefreshFooter(new ClassicsFooter(activity));
        smlRefresh.setEnableLoadMore(true);
        // The first load passes false, the same flag as load-more.
        presenter.getLeaveList(type, false);
        smlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getLeaveList(type, false);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getLeaveList(type, true);

            }
        });
    }

    @Override
    public void getList(List<LeaveMsgBean> datas) {
        // The presenter hands over every item loaded so far, so it replaces what is shown.
        data.clear();
        data.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDetail(LeaveMsgBean bean) {

    }

    @Override
    public void onReload() {
        // Stops only the pull-to-refresh header.
        smlRefresh.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        try {
            // Stops the load-more footer after a page arrives.
            smlRefresh.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // Ends the refresh and marks that no more data is left, so the footer stops offering
        // load-more.
        smlRefresh.finishRefreshWithNoMoreData();

    }

}
