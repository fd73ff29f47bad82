/*
 * Shows the user's travel orders in a pull-to-refresh list backed by a TravelImpl presenter.
 * Pull-to-refresh, load-more and each onResume ask the presenter for orders. The presenter replies
 * through getTravelList, which refills the list shown by the adapter, and through onReload,
 * onLoadFinished and onLoadAll, which stop the refresh layout's indicators. Each row shows the
 * order's title, state, image, ticket count and total price. A row offers a call dialog when it
 * has a phone number and opens TravelOrderDetailActivity with the order id when tapped.
 */
package com.ixrizo.community.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.mine.bean.TravelBean;
import com.ixrizo.community.mine.bean.TravelDetailBean;
import com.ixrizo.community.mine.presenter.impl.TravelImpl;
import com.ixrizo.community.mine.view.ITravelView;
import com.ixrizo.community.util.CallPhoneUtil;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TravelOrderListActivity extends LeKaActivity<ITravelView, TravelImpl> implements ITravelView {

    @BindView(R.id.sr)
    SmartRefreshLayout sr;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;

    /**
     * data is the list given to the adapter; getTravelList refills it in place and then notifies
     * the adapter.
     */
    CommonAdapter<TravelBean> adapter;
    List<TravelBean> data;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh_list;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("全部订单");
        initGoBack();
        // Lets load-more start by itself when the list is scrolled to its end, instead of needing
        // a pull-up.
        sr.setEnableAutoLoadMore(true);
        data = new ArrayList<>();
        sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes false, while refresh and onResume pass true.
                presenter.getTravelOrderList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getTravelOrderList(true);
            }
        });

        adapter = new CommonAdapter<TravelBean>(this, R.layout.item_travel_item, data) {
            @Override
            public void convert(ViewHolder holder, final TravelBean travelBean) {
                holder.setText(R.id.tv_name, travelBean.getTitle());
                holder.setText(R.id.tv_status, travelBean.getStateName());
                View vPhone = holder.getView(R.id.tv_phone);
                // INVISIBLE rather than GONE keeps the phone view's space, so rows with and
                // without a number line up the same way.
                vPhone.setVisibility(TextUtils.isEmpty(travelBean.getTelPhone()) ? View.INVISIBLE : View.VISIBLE);
                ImageView img = (ImageView) holder.getView(R.id.img);
                // If the image fails to load, bg_default is shown in its place.
                Glide.with(mContext).load(travelBean.getImageUrl()).error(R.mipmap.bg_default).into(img);
                holder.setText(R.id.tv1, "张数：" + travelBean.getAmount());
                holder.setText(R.id.tv2, "总价：" + travelBean.getTotalMoney() + "元");
                // Listeners are set again on each bind because row views are reused, and the new
                // listener captures the travelBean now shown.
                vPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final CommonNoticeDialog dialog = new CommonNoticeDialog(mContext);
                        dialog.setMessage(travelBean.getTelPhone());
                        dialog.setPosiText("电话");
                        dialog.setNegText("取消");
                        dialog.setButtonColor("#67ADFE");
                        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (!TextUtils.isEmpty(travelBean.getTelPhone())) {
                                    CallPhoneUtil.setCall(mContext, travelBean.getTelPhone());
                                }
                            }
                        });
                        dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen gets the order only through this "id" extra.
                        startActivity(new Intent(mContext, TravelOrderDetailActivity.class).putExtra("id", travelBean.getId()));
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start right after onCreate and again on return from the detail screen, so
        // the list always reloads from the first page.
        presenter.getTravelOrderList(true);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Assigned after super.createPresenter, so the callbacks above use this TravelImpl.
        presenter = new TravelImpl();
    }

    @Override
    public void onReload() {
        sr.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        sr.finishLoadMore();
    }

    @Override
    public void onLoadAll() {
        // Ends the refresh and marks the list as having no more data, so further load-more is not
        // offered.
        sr.finishRefreshWithNoMoreData();
    }

    @Override
    public void getTravelList(List<TravelBean> list) {
        // The list is replaced, not extended, and a null or empty result leaves it empty.
        data.clear();
        if (!CollectionUtil.isEmpty(list)) {
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * These two ITravelView callbacks are unused on this screen.
     */
    @Override
    public void getTravelDetail(TravelDetailBean bean) {

    }

    @Override
    public void getTravelRefundDetail(TravelBean bean) {

    }
}
