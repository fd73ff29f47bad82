/*
 * Lists repair orders in the "DISPOSE" state with pull-to-refresh and load-more, and opens
 * RepairOrderDetailActivity with the tapped order's id. initDate wires the list, adapter and
 * refresh listeners, then requests page 1. The presenter answers through repairListSuc and closes
 * the indicators through onReload, onLoadFinished and onLoadAll. The isRefresh and pageIndex
 * fields are shared between the listeners and repairListSuc, which uses isRefresh to decide
 * whether the requested next page has become the current one.
 */
package com.ixrizo.community.repairorder.fragment;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.fastmail.bean.TakeFastBean;
import com.ixrizo.community.repairorder.RepairOrderDetailActivity;
import com.ixrizo.community.repairorder.adapter.ProcessOrUntreatedAdapter;
import com.ixrizo.community.repairorder.bean.RepairBean;
import com.ixrizo.community.repairorder.presenter.impl.RepairPresenterImpl;
import com.ixrizo.community.repairorder.view.RepairView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProcessFragment extends LeKaFragment<RepairView, RepairPresenterImpl> implements RepairView {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_comment_our)
    RecyclerView rvCommentOur;
    /**
     * Whether the last request was a refresh. repairListSuc reads it, so it must be set before
     * each request.
     */
    private boolean isRefresh = true;
    /**
     * Last page that loaded; load-more asks for the one after it.
     */
    private int pageIndex = 1;
    List<RepairBean> repairs;
    private ProcessOrUntreatedAdapter processAdapter;

    @Override
    protected void init() {
        super.init();
        initDate();
    }

    private void initDate() {
        // Created before the adapter, which is built around this same list. repairListSuc fills it
        // in place, so the adapter and item clicks see the new rows.
        repairs = new ArrayList<>();
        srlRefresh.setRefreshHeader(new ClassicsHeader(activity));
        srlRefresh.setRefreshFooter(new ClassicsFooter(activity));
        rvCommentOur.setLayoutManager(new LinearLayoutManager(activity));
        processAdapter = new ProcessOrUntreatedAdapter(R.layout.item_me_time, repairs);
        rvCommentOur.setAdapter(processAdapter);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer is closed at once, before the request, instead of when the presenter
                // answers.
                refreshLayout.finishLoadMore();
                // The page number advances only when the request succeeds.
                isRefresh = false;
                onNetData(isRefresh, pageIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                // Refresh restarts at page 1. For example, after two successful load-mores
                // pageIndex is 3; a refresh sets it back to 1 and requests page 1.
                pageIndex = 1;
                isRefresh = true;
                onNetData(isRefresh, pageIndex);
            }
        });
        processAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes repairs, which backs the adapter, so the id belongs to the
                // tapped row.
                startActivity(new Intent(activity, RepairOrderDetailActivity.class).putExtra("id", repairs.get(position).getId()));
            }
        });
        onNetData(true, pageIndex);
    }

    /**
     * The parameters shadow the fields of the same names; only the presenter sees these values.
     */
    private void onNetData(boolean isRefresh, int pageIndex) {
        presenter.getRepairListData(isRefresh, pageIndex, "DISPOSE");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.rv_comment_fragment;
    }

    @Override
    protected void createPresenter() {
        presenter = new RepairPresenterImpl();
    }


    @Override
    public void repairListSuc(List<RepairBean> repairBean) {
        // Example: with pageIndex 1, a load-more requests page 2, and on success pageIndex becomes
        // 2. If that request fails this method is not called, and the next load-more asks for page
        // 2 again.
        if (!isRefresh) {
            pageIndex++;
        }
        repairs.clear();
        repairs.addAll(repairBean);
        processAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeOrderListSuf(List<TakeFastBean> takeFastBeanList) {

    }

    @Override
    public void repairDetail(RepairBean repairBean) {

    }

    @Override
    public void onReload() {
        srlRefresh.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // Any exception thrown while closing the footer is printed and swallowed.
        try {
            srlRefresh.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // Called when the presenter reports no further pages; the footer then shows its
        // no-more-data state.
        srlRefresh.finishLoadMoreWithNoMoreData();
    }
}
