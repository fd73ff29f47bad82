/*
 * Shows the user's travel orders in a pull-to-refresh list and reloads them each time the screen
 * resumes. Pull-down and resume call the presenter with true, and load-more calls it with false.
 * The presenter answers through the ITravelView callbacks: getTravelList refills the shared data
 * list and notifies the adapter, and onReload, onLoadFinished and onLoadAll stop the refresh
 * indicators. Each row can open a call-confirm dialog from its phone button, and tapping the row
 * opens TravelOrderDetailActivity with the order id.
 */
package com.ixrizo.community.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
    /**
     * Shared by reference with the adapter. getTravelList clears and refills this same instance
     * instead of assigning a new list, so the adapter always reads the current rows.
     */
    List<TravelBean> data;
    CommonAdapter<TravelBean> adapter;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr)
    SmartRefreshLayout sr;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("全部订单");
        initGoBack();
        // With auto load-more on, the layout fires onLoadMore when the list is scrolled to its
        // end, without a pull-up gesture.
        sr.setEnableAutoLoadMore(true);
        // Created before the adapter so the adapter is built around this list instance.
        data = new ArrayList<>();
        // Pull-down passes true and load-more passes false to the same presenter call. In this
        // class the indicators are stopped only through onReload, onLoadFinished and onLoadAll.
        sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getTravelOrderList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getTravelOrderList(true);
            }
        });

        adapter = new CommonAdapter<TravelBean>(this, R.layout.item_travel_item, data) {
            @Override
            public void convert(ViewHolder holder, TravelBean travelBean) {
                holder.setText(R.id.tv_name, travelBean.getTitle());
                holder.setText(R.id.tv_status,travelBean.getStateName());
                View vPhone = holder.getView(R.id.tv_phone);
                // INVISIBLE rather than GONE keeps the phone button's space, so rows with and
                // without a number keep the same layout.
                vPhone.setVisibility(TextUtils.isEmpty(travelBean.getTelPhone())?View.INVISIBLE:View.VISIBLE);
                ImageView img = holder.getView(R.id.img);
                // Falls back to the default background image when the order image fails to load.
                Glide.with(mContext)
                        .load(travelBean.getImageUrl())
                        .error(R.mipmap.bg_default)
                        .into(img);
                holder.setText(R.id.tv1,"张数："+travelBean.getAmount());
                holder.setText(R.id.tv2,"总价："+travelBean.getTotalMoney()+"元");
                // The dialog shows the number as its message. The positive button checks the
                // number again before dialing, and cancel only dismisses the dialog.
                vPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonNoticeDialog dialog = new CommonNoticeDialog(mContext);
                        dialog.setMessage(travelBean.getTelPhone());
                        dialog.setPosiText("电话");
                        dialog.setNegText("取消");
                        dialog.setButtonColor("#67ADFE");
                        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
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

                // A tap anywhere else on the row opens the detail screen and passes the order id
                // under the "id" extra, which the detail screen reads.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(mContext,TravelOrderDetailActivity.class).putExtra("id",travelBean.getId()));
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
        // Runs on every resume, not only the first one, so returning from the detail screen shows
        // fresh orders.
        presenter.getTravelOrderList(true);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TravelImpl();
    }

    @Override
    public void getTravelList(List<TravelBean> list) {
        // Replaces all rows with the received list, and a null or empty list leaves the screen
        // empty. Load-more results also arrive here, so the list shows exactly what the presenter
        // last passed.
        data.clear();
        if (!CollectionUtil.isEmpty(list))
            data.addAll(list);
        adapter.notifyDataSetChanged();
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
        // Ends the refresh and marks that no more data remains, so the layout stops offering
        // load-more.
        sr.finishRefreshWithNoMoreData();
    }

    /**
     * Required by the shared view interface. The detail callbacks have no use on this list screen.
     */
    @Override
    public void getTravelDetail(TravelDetailBean bean) {

    }

    @Override
    public void getTravelRefundDetail(TravelBean bean) {

    }
}
