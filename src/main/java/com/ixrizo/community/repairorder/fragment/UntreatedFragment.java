/*
 * Lists repair orders in the "NODISPOSE" state, using the same paging scheme as the "DISPOSE"
 * list. Refresh asks for page 1, load-more asks for the page after pageIndex, and repairListSuc
 * advances pageIndex only after a load-more succeeds. Unlike that list, the listeners here close
 * neither indicator; both stay open until the presenter calls onReload, onLoadFinished or
 * onLoadAll. Tapping a row opens RepairOrderDetailActivity with that order's id.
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

public class UntreatedFragment extends LeKaFragment<RepairView, RepairPresenterImpl> implements RepairView {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_comment_our)
    RecyclerView rvCommentOur;
    /**
     * Read by repairListSuc to tell a refresh result from a load-more result; each listener sets
     * it before its request.
     */
    private boolean isRefresh = true;
    /**
     * Last page loaded. It starts at 1 and returns to 1 on refresh.
     */
    private int pageIndex = 1;
    List<RepairBean> untreateds;
    private ProcessOrUntreatedAdapter untreateAdapter;


    @Override
    protected void init() {
        super.init();
        initDate();
    }

    private void initDate() {
        srlRefresh.setRefreshHeader(new ClassicsHeader(activity));
        srlRefresh.setRefreshFooter(new ClassicsFooter(activity));
        rvCommentOur.setLayoutManager(new LinearLayoutManager(activity));
        // Must exist before the adapter is built on it; the same list backs the rows and the
        // item-click lookup.
        untreateds = new ArrayList<>();
        untreateAdapter = new ProcessOrUntreatedAdapter(R.layout.item_me_time, untreateds);
        rvCommentOur.setAdapter(untreateAdapter);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Unlike the refresh path, the indicator is left open here and is closed only by
                // the presenter's callbacks. The page number advances only when the request succeeds.
                isRefresh = false;
                onNetData(isRefresh, pageIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header stays open until the presenter calls onReload.
                isRefresh = true;
                pageIndex = 1;
                onNetData(isRefresh, pageIndex);
            }
        });
        untreateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes untreateds, the adapter's own list, so the id matches the
                // tapped row.
                startActivity(new Intent(activity, RepairOrderDetailActivity.class).putExtra("id", untreateds.get(position).getId()));
            }
        });
        onNetData(true, pageIndex);
    }

    /**
     * The arguments shadow the fields of the same names. The third argument is the only difference
     * from the other list's request.
     */
    private void onNetData(boolean isRefresh, int pageIndex) {
        presenter.getRepairListData(isRefresh, pageIndex, "NODISPOSE");
    }

    @Override
    protected void createPresenter() {
        presenter = new RepairPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.rv_comment_fragment;
    }


    @Override
    public void repairListSuc(List<RepairBean> untreatedBean) {
        // Example: with pageIndex 2, a load-more requests page 3, and success makes pageIndex 3. A
        // refresh result leaves pageIndex at the 1 set in onRefresh.
        if (!isRefresh) {
            pageIndex++;
        }
        untreateds.clear();
        untreateds.addAll(untreatedBean);
        untreateAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeOrderListSuf(List<TakeFastBean> takeFastBeanList) {

    }

    @Override
    public void repairDetail(RepairBean repairBean) {

    }


    @Override
    public void onReload() {
        // Closes the header that onRefresh left open.
        srlRefresh.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // Closes the footer that onLoadMore left open; any exception from it is printed and
        // swallowed.
        try {
            srlRefresh.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        srlRefresh.finishRefreshWithNoMoreData();
    }
}
