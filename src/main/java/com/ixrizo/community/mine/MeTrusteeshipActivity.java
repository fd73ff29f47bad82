/*
 * Shows a paged, pull-to-refresh list of the user's trusteeship records and opens a detail screen
 * for a tapped one. initDate wires the refresh layout, list and item clicks, then asks the
 * presenter for page 1. Refresh resets the page to 1 and load-more advances it, and both pass the
 * page to the presenter. The presenter answers through the MeTrusteeshipView callbacks:
 * meTrusteeshipListData replaces or appends rows based on the isRefresh field, and the other three
 * end the refresh or load-more animation.
 */
package com.ixrizo.community.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.adapter.MeTrusteeshipAdapter;
import com.ixrizo.community.mine.bean.MeTrusteeshipBean;
import com.ixrizo.community.mine.presenter.impl.MeTrusteeshipPresenterImpl;
import com.ixrizo.community.mine.view.MeTrusteeshipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MeTrusteeshipActivity extends LeKaActivity<MeTrusteeshipView, MeTrusteeshipPresenterImpl>
        implements MeTrusteeshipView {

    @BindView(R.id.rv_comment_our)
    RecyclerView rvCommentOur;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * One-based page counter: after a refresh and two load-mores it is 3, and a refresh sets it
     * back to 1.
     */
    private int pageIndex = 1;
    private MeTrusteeshipAdapter meTrusteeshipTimeAdapter;
    /**
     * Read by meTrusteeshipListData to choose between replacing and appending rows. Only the two
     * refresh-layout listeners set it, so it is still false when the first page arrives.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("我的托管");
        initDate();
    }

    @Override
    protected void createPresenter() {
        presenter = new MeTrusteeshipPresenterImpl();
    }

    private void initDate() {
        srlRefresh.setRefreshHeader(new ClassicsHeader(activity));
        srlRefresh.setRefreshFooter(new ClassicsFooter(activity));
        rvCommentOur.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive later from the presenter through
        // meTrusteeshipListData.
        meTrusteeshipTimeAdapter = new MeTrusteeshipAdapter(R.layout.item_me_time, null);
        rvCommentOur.setAdapter(meTrusteeshipTimeAdapter);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page and clears the flag so its rows are appended
                // after the current ones.
                pageIndex++;
                isRefresh = false;
                onNetData(isRefresh, pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and sets the flag so the new rows replace the whole
                // list.
                pageIndex = 1;
                isRefresh = true;
                onNetData(isRefresh, pageIndex);
            }
        });

        meTrusteeshipTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole bean is sent as a serializable extra under "trustType"; the detail
                // activity reads it back with that same key.
                MeTrusteeshipBean trusteeshipBean = (MeTrusteeshipBean) adapter.getData().get(position);
                startActivity(new Intent(activity, MeTrusteeshipDetailActivity.class)
                        .putExtra("trustType", trusteeshipBean)
                );
            }
        });
        // Initial load of the first page when the screen opens.
        onNetData(true, pageIndex);
    }

    /**
     * The parameter shadows the field of the same name, so calling this never changes the
     * isRefresh field.
     */
    private void onNetData(boolean isRefresh, int pageIndex) {
        presenter.getMeTrusteeshipListData(isRefresh, pageIndex);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_me_time;
    }


    @OnClick(R.id.iv_common_back)
    public void onClick() {
        finish();
    }

    @Override
    public void meTrusteeshipListData(List<MeTrusteeshipBean> takeFastBeanList) {
        // Uses the field, not the value passed to the presenter, to decide between setNewData and
        // addData.
        if (isRefresh) {
            meTrusteeshipTimeAdapter.setNewData(takeFastBeanList);
        } else {
            meTrusteeshipTimeAdapter.addData(takeFastBeanList);
        }
    }

    @Override
    public void onReload() {
        srlRefresh.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // Any exception from finishLoadMore is printed and swallowed, so the callback never
        // crashes the screen.
        try {
            srlRefresh.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // Ends load-more and puts the footer into its no-more-data state.
        srlRefresh.finishLoadMoreWithNoMoreData();
    }

}
