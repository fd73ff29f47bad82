/*
 * Shows a paged list of orders of type "DELIVERY" with pull-to-refresh and load-more, and opens a
 * detail screen when a row is tapped. initDate sets up the refresh layout and the adapter, then
 * asks the presenter for page 1. The presenter answers through takeOrderListSuf, onReload,
 * onLoadFinished and onLoadAll. The isRefresh field, set just before each request, tells
 * takeOrderListSuf whether to advance mPageIndex when the data arrives.
 */
package com.ixrizo.community.fastmail.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.fastmail.TakeFastDetailActivity;
import com.ixrizo.community.fastmail.adapter.MineTakeFastOrFoodAdapter;
import com.ixrizo.community.fastmail.bean.TakeFastBean;
import com.ixrizo.community.fastmail.presenter.impl.TakeFastMinePresenterImpl;
import com.ixrizo.community.fastmail.view.TakeFastMineView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The fragment is both the view passed to TakeFastMinePresenterImpl and the target of its
 * callbacks.
 */
public class TakeFastMailListFragment extends LeKaFragment<TakeFastMineView,TakeFastMinePresenterImpl> implements TakeFastMineView {
    @BindView(R.id.rv_comment_our)
    RecyclerView rvCommentOur;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * The adapter starts with no data. takeOrderListSuf supplies every list it shows.
     */
    private MineTakeFastOrFoodAdapter processOrUntreateAdapter;
    /**
     * Pages are 1-based. Refresh resets the index to 1, and load-more increments it once the next
     * page arrives.
     */
    private int mPageIndex = 1;

    @Override
    protected void init() {
        super.init();
        initDate();
    }

    /**
     * The header and footer must be set on srlRefresh before the listener can show refresh and
     * load-more feedback.
     */
    private void initDate() {
        srlRefresh.setRefreshHeader(new ClassicsHeader(activity));
        srlRefresh.setRefreshFooter(new ClassicsFooter(activity));
        rvCommentOur.setLayoutManager(new LinearLayoutManager(activity));
        processOrUntreateAdapter = new MineTakeFastOrFoodAdapter(R.layout.item_me_time, null);
        rvCommentOur.setAdapter(processOrUntreateAdapter);
        //刷新
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer animation is ended before the request goes out, so it does not wait
                // for the network. onLoadFinished calls finishLoadMore again when the response
                // arrives.
                refreshLayout.finishLoadMore();
                isRefresh = false;
                // The page after mPageIndex is requested, but the index is not changed yet. For
                // example, after a refresh mPageIndex is 1 and page 2 is requested; mPageIndex
                // becomes 2 only if takeOrderListSuf runs, so a failed request asks for page 2
                // again.
                onNetData(isRefresh,mPageIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                mPageIndex = 1;
                isRefresh = true;
                onNetData(isRefresh,mPageIndex);
            }
        });

        processOrUntreateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean is taken from the adapter's data by position, and its
                // getId value is passed under the "id" extra.
                TakeFastBean takeFastBean = (TakeFastBean) adapter.getData().get(position);
                startActivity(new Intent(activity,TakeFastDetailActivity.class).putExtra("id",takeFastBean.getId()));
            }
        });
        // The first load uses page 1 as a refresh, and isRefresh already starts true, so the
        // response does not advance the index.
        onNetData(true,mPageIndex);
    }
    private void onNetData(boolean isRefresh,int pageIndex) {
            // The "DELIVERY" type is the only thing that sets this list apart from
            // TakeOutFoodListFragment, which sends "FOOD".
            presenter.getTakeFastListData(isRefresh,pageIndex,"DELIVERY");
    }

    /**
     * The onNetData parameter hides this field. The listeners write the field, and
     * takeOrderListSuf reads it.
     */
    private boolean isRefresh = true;
    @Override
    protected int attachLayoutRes() {
        return R.layout.rv_comment_fragment;
    }

    @Override
    protected void createPresenter() {
        presenter = new TakeFastMinePresenterImpl();
    }

    @Override
    public void takeOrderListSuf(List<TakeFastBean> userTakDeliveryOrderListVos) {
        // The presenter hands over every row loaded so far, so the list is replaced on refresh and
        // load-more alike.
        if (!isRefresh) {
            mPageIndex++;
        }
        // setNewData replaces the adapter's whole list instead of appending to it.
        processOrUntreateAdapter.setNewData(userTakDeliveryOrderListVos);
    }

    @Override
    public void onReload() {
        // This only ends the header's refresh animation and leaves the list and the page index
        // unchanged.
        srlRefresh.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // Any exception from finishLoadMore is printed and swallowed, so this callback cannot
        // crash the fragment.
        try{
            srlRefresh.finishLoadMore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // The footer switches to its no-more-data state once the presenter reports that everything
        // is loaded.
        srlRefresh.finishLoadMoreWithNoMoreData();
    }
}
