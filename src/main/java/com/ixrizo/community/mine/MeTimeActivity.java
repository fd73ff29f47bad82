/*
 * Shows the user's points summary list. initDate sets up pull-to-refresh with load-more turned
 * off, and a vertical list backed by an initially empty MeTimeAdapter. A tap on a row opens
 * MeTimeDetailActivity with that row's type id under "INTERAL_TYPE". The first load is then
 * requested, and the presenter delivers rows to meTimeData, which stops the refresh and replaces
 * the whole list. Every request here is made as a refresh.
 */
package com.ixrizo.community.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.adapter.MeTimeAdapter;
import com.ixrizo.community.mine.bean.MeTimeBean;
import com.ixrizo.community.mine.presenter.impl.MeTimePresenterImpl;
import com.ixrizo.community.mine.view.MeTimeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MeTimeActivity extends LeKaActivity<MeTimeView, MeTimePresenterImpl> implements MeTimeView {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_comment_our)
    RecyclerView rvCommentOur;
    private MeTimeAdapter meTimeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("我的积分");
        initDate();
    }

    @Override
    protected void createPresenter() {
        // The presenter is set without calling the superclass createPresenter.
        presenter = new MeTimePresenterImpl();
    }

    private void initDate() {
        srlRefresh.setRefreshHeader(new ClassicsHeader(activity));
        srlRefresh.setRefreshFooter(new ClassicsFooter(activity));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommentOur.setLayoutManager(linearLayoutManager);
        // Load-more is off because every result replaces the whole list, so there are no pages to
        // append.
        srlRefresh.setEnableLoadMore(false);
        // Null data leaves the adapter with an empty list until the first result arrives.
        meTimeAdapter = new MeTimeAdapter(R.layout.item_me_time, null);
        rvCommentOur.setAdapter(meTimeAdapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onLoadData(true);

            }
        });
        meTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, and the cast is needed because
                // the listener hands over a raw adapter.
                MeTimeBean meTimeBean = (MeTimeBean) adapter.getData().get(position);
                // The extra key must match the one MeTimeDetailActivity reads with getStringExtra;
                // otherwise that screen gets no type and keeps its default header.
                startActivity(new Intent(activity,
                        MeTimeDetailActivity.class).putExtra("INTERAL_TYPE",meTimeBean.getTypeId()));
            }
        });
        // The first load is also made as a refresh, so its rows replace the empty list.
        onLoadData(true);

    }

    private void onLoadData(boolean isRefresh) {
        presenter.getMeTimeData(isRefresh);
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
    public void meTimeData(List<MeTimeBean> bean) {
        // finishRefresh is also called for the first load, when no pull gesture started it.
        srlRefresh.finishRefresh();
        // setNewData replaces every row rather than appending, so each refresh shows only the
        // latest result.
        meTimeAdapter.setNewData(bean);

    }
}
