/*
 * Shows paged points detail entries for one type id received under "INTERAL_TYPE". Refresh and
 * load-more both call presenter.getMeTimeDetailData with a refresh flag, the type and a page
 * number. The presenter returns rows to meTimeDetail and stops the spinners through onReload,
 * onLoadFinished and onLoadAll. The isRefresh field is set just before each user-started request
 * and read when rows arrive, so it decides whether rows replace or append.
 */
package com.ixrizo.community.mine;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.adapter.MeTimeDetailAdapter;
import com.ixrizo.community.mine.bean.MeTimeBean;
import com.ixrizo.community.mine.presenter.impl.MeTimeDetailPresenterImpl;
import com.ixrizo.community.mine.view.MeTimeDetailView;
import com.ixrizo.community.util.MapUtil;
import com.ixrizo.community.util.ShadowUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MeTimeDetailActivity extends LeKaActivity<MeTimeDetailView, MeTimeDetailPresenterImpl> implements MeTimeDetailView {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.sml_Refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_comment_our)
    RecyclerView rvCommentOur;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;

    private MeTimeDetailAdapter meTimeAdapter;
    /**
     * The last page shown, 0 until the first arrives. Pages are 1-based. A refresh resets to 1 and
     * each load-more moves one page ahead once that page arrives.
     */
    private int pageIndex = 0;
    /**
     * Starts false, and the first request in initDate passes true without setting this field. That
     * first page therefore takes the append branch: it is added to the empty list and pageIndex
     * goes from 0 to 1.
     */
    private boolean isRefresh;
    private String integralType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("我的积分明细");
        initDate();
    }

    @Override
    protected void createPresenter() {
        presenter = new MeTimeDetailPresenterImpl();
    }

    private void initDate() {
        // If the type is empty, the header keeps its layout text. Otherwise it shows the result of
        // MapUtil.getKey over MapUtil.getMyJiFen() for this type.
        integralType = getIntent().getStringExtra("INTERAL_TYPE");
        if (!StringUtil.isEmpty(integralType)){
            tvDetailTitle.setText(MapUtil.getKey(MapUtil.getMyJiFen(),integralType));
        }
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Asks for the next page, for example 2 on the first load-more; the index moves
                // when it arrives.
                onLoadData(isRefresh, pageIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Resetting to 1 before the request means a following load-more asks for page 2.
                pageIndex = 1;
                onLoadData(isRefresh, pageIndex);
            }
        });
        ShadowUtil.setShadowBg(activity, activity.getResources().getColor(R.color.white),activity.getResources().getColor(R.color.me_time_bg),llDetail);
        rvCommentOur.setLayoutManager(new LinearLayoutManager(this));
        meTimeAdapter = new MeTimeDetailAdapter(R.layout.item_me_time_detail, null);
        rvCommentOur.setAdapter(meTimeAdapter);
        // pageIndex is still 0 here, so page 1 is requested.
        onLoadData(true, pageIndex + 1);
    }


    /**
     * The parameters shadow the fields of the same names, so the request uses the values passed
     * in, not the fields.
     */
    private void onLoadData(boolean isRefresh, int pageIndex) {
        presenter.getMeTimeDetailData(isRefresh,integralType, pageIndex);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_me_time_detail;
    }

    @OnClick(R.id.iv_common_back)
    public void onClick() {
        finish();
    }

    @Override
    public void meTimeDetail(List<MeTimeBean> meTimeDetail) {
        // After a refresh the rows replace the list and pageIndex stays at 1. After a load-more
        // they are appended.
        if (isRefresh) {
            meTimeAdapter.setNewData(meTimeDetail);
        } else {
            meTimeAdapter.addData(meTimeDetail);
            // The index advances only after a page's rows are added. If meTimeDetail is never
            // called for a load-more, the next load-more asks for the same page again.
            pageIndex++;
        }

    }

    @Override
    public void onReload() {
        // Stops only the refresh header. The footer is handled in onLoadFinished and onLoadAll.
        smartRefreshLayout.finishRefresh();

    }

    @Override
    public void onLoadFinished() {
        // Any exception from finishLoadMore is printed and then ignored, so this callback never
        // throws.
        try {
            smartRefreshLayout.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // Ends the refresh and marks that there is no more data, so the footer stops offering
        // further pages.
        smartRefreshLayout.finishRefreshWithNoMoreData();

    }
}
