/*
 * Shows a paged list of payment records and a total-amount label. It shares the detail screen's
 * presenter and view interface. Refresh and load-more send page requests through onNetData, and
 * results return through payRecordListSuc; payDetailSuc converts its bean into that same call.
 * pageIndex advances only when an appended page arrives, and payBackSuc has an empty body.
 */
package com.ixrizo.community.owner;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.owner.adapter.OwnerRecordAdapter;
import com.ixrizo.community.owner.bean.PayFeeBean;
import com.ixrizo.community.owner.bean.RecordBean;
import com.ixrizo.community.owner.presenter.impl.OwnerPayDetailPresenterImpl;
import com.ixrizo.community.owner.view.OwnerPayDetailView;
import com.jalsarex.rootlibs.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class OwnerPayRecordActivity extends LeKaActivity<OwnerPayDetailView, OwnerPayDetailPresenterImpl>
        implements OwnerPayDetailView {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.rv_pay_record)
    RecyclerView rvPayRecord;
    @BindView(R.id.tv_pay_all_money)
    TextView tvPayAllMoney;

    /**
     * Created in initData with null data and filled by payRecordListSuc.
     */
    OwnerRecordAdapter ownerRecordAdapter;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Last page appended by load-more; it starts at 0, so the first request asks for pageIndex + 1
     * = 1.
     */
    private int pageIndex = 0;
    /**
     * Read by payRecordListSuc to choose between replacing and appending; the refresh and
     * load-more listeners set it before requesting.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("缴费记录");

        initData();
    }

    private void initData() {
        rvPayRecord.setLayoutManager(new LinearLayoutManager(activity));
        rvPayRecord.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 2, Color.WHITE));
        ownerRecordAdapter = new OwnerRecordAdapter(R.layout.item_pay_record, null);
        rvPayRecord.setAdapter(ownerRecordAdapter);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Asks for the next page without moving the counter; payRecordListSuc advances it
                // when the page is appended, so a request that never returns leaves it unchanged.
                onNetData(isRefresh, pageIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh restarts the counter at page 1.
                pageIndex = 1;
                onNetData(isRefresh, pageIndex);
            }
        });
        // The first load requests page 1 and leaves the counter at 0.
        onNetData(true, pageIndex + 1);
    }

    private void onNetData(boolean isRefresh, int pageIndex) {
        // Unlike the detail screen, this does not store the flag; only the listeners set the
        // field.
        presenter.ownerPayRecordListDate(isRefresh, pageIndex);
    }

    @Override
    protected void createPresenter() {
        presenter = new OwnerPayDetailPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_owner_pay_record;
    }

    @OnClick(R.id.iv_common_back)
    public void onClick() {
        // Closes the screen through the base class's baseFinish.
        baseFinish();
    }

    @Override
    public void onReload() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // Exceptions from finishLoadMore are printed and swallowed.
        try {
            smartRefreshLayout.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // The footer switches to its no-more-data state.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void payRecordListSuc(List<RecordBean> result, String totalPay) {
        // A refresh replaces the rows; an append adds them and advances the page counter by one.
        if (isRefresh) {
            ownerRecordAdapter.setNewData(result);
        } else {
            ownerRecordAdapter.addData(result);
            pageIndex++;
        }
        // Inserts totalPay into the jiaofei_money string resource and shows the result in the
        // total label.
        tvPayAllMoney.setText(String.format(getResources().getString(R.string.jiaofei_money), totalPay));
    }

    @Override
    public void payDetailSuc(PayFeeBean bean) {
        // Passes the bean's list and its totalSize, converted to text, as totalPay, so the label
        // shows that number.
        payRecordListSuc(bean.getList(), String.valueOf(bean.getTotalSize()));
    }

    @Override
    public void payBackSuc(String bean) {

    }
}
