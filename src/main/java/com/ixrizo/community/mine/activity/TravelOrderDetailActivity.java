/*
 * Shows one travel ticket order, loaded through the presenter from the "id" extra, and lets the
 * user copy the order number, open its refund progress or delete it. getTravelDetail stores the
 * returned bean and fills the views. Click handling reads that bean and is ignored until it has
 * arrived. Of the ITravelView callbacks, only getTravelDetail does anything here.
 */
package com.ixrizo.community.mine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.bean.TravelBean;
import com.ixrizo.community.mine.bean.TravelDetailBean;
import com.ixrizo.community.mine.presenter.impl.TravelImpl;
import com.ixrizo.community.mine.view.ITravelView;
import com.ixrizo.community.util.ToolUtils;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class TravelOrderDetailActivity extends LeKaActivity<ITravelView, TravelImpl> implements ITravelView {
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.img_ticket)
    ImageView imgTicket;
    /**
     * Ticket texts by position: 0 status, 1 amount, 2 ticket name, 3 travel name, 4 introduction,
     * 5 entry code. initView writes them by these indexes, so the order of the ids here must
     * match.
     */
    @BindViews({R.id.tv_status, R.id.tv_money, R.id.tv_ticket_name, R.id.tv_travel_name, R.id.tv_induction, R.id.tv_ticket_code})
    TextView[] tvTicket;
    /**
     * Order texts by position: 0 order id, 1 quantity, 2 payment time, 3 payment method.
     */
    @BindViews({R.id.tv_order_num, R.id.tv_buy_num, R.id.tv_buy_time, R.id.tv_buy_way})
    TextView[] tvOrders;
    TravelDetailBean bean;
    String id;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        initGoBack();
        tvCommentTitle.setText("订单详情");
        // Without an id no request is sent, so bean stays null and every click is ignored.
        if (!TextUtils.isEmpty(id)) {
            presenter.getTravelDetail(id);
        } else {
            toast("数据错误");
        }
    }

    private void initView() {
        tvTicket[0].setText(bean.getStateName());
        tvTicket[1].setText("¥" + bean.getTotalMoney());
        tvTicket[2].setText(bean.getTicket());
        tvTicket[3].setText(bean.getTitle());
        tvTicket[4].setText(bean.getContentIntroduction());
        tvTicket[5].setText("入园凭证码：" + bean.getTravelCode());

        tvOrders[0].setText(bean.getId());
        tvOrders[1].setText(bean.getAmount());
        tvOrders[2].setText(bean.getPaymentTime());
        tvOrders[3].setText(bean.getPaymentTypesName());
        // If the image URL fails to load, Glide shows the default banner image instead.
        GlideApp.with(this).load(bean.getImageUrl()).error(R.mipmap.baner_bg_defull).into(imgTicket);

        // The refund row and its progress text appear only for use type "REFUND". In that case the
        // entry code is also struck through, the same as for "USE" below.
        if (!TextUtils.isEmpty(bean.getUseType()) && bean.getUseType().equals("REFUND")) {
            rlRefund.setVisibility(View.VISIBLE);
            tvRefundStatus.setText("退款进度：" + bean.getRefundName());
            // Strike-through is added to the paint's existing flags.
            tvTicket[5].getPaint().setFlags(tvTicket[5].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            rlRefund.setVisibility(View.GONE);
        }
        // A used ticket also gets its entry code struck through. The flag is only ever OR-ed in
        // and never cleared, so once set it stays on that view.
        if (!TextUtils.isEmpty(bean.getUseType()) && bean.getUseType().equals("USE")) {
            tvTicket[5].getPaint().setFlags(tvTicket[5].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


    }

    @OnClick({R.id.tv_copy, R.id.rl_refund, R.id.tv_delete})
    public void onClick(View view) {
        // 详情未加载时不处理点击
        if (bean == null) {
            return;
        }

        switch (view.getId()) {

            case R.id.tv_copy:
                // Copies the order id, the same value shown in tvOrders[0]. ToolUtils.copy reports
                // success as a boolean, and a toast reports that result.
                boolean isCopy = ToolUtils.copy(this, bean.getId());
                if (isCopy) {
                    toast("复制成功");
                } else {
                    toast("复制失败");
                }

                break;
            case R.id.rl_refund:
                startActivity(new Intent(this, TravelRefundDetailActivity.class).putExtra("id", bean.getId()));
                break;
            case R.id.tv_delete:
                // An empty order id is rejected with a toast before anything reaches the
                // presenter.
                if (TextUtils.isEmpty(bean.getId())) {
                    toast("订单不存在");
                    return;
                }
                presenter.deleteTravelOrder(bean.getId());
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TravelImpl();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_travel_detail;
    }

    @Override
    public void getTravelList(List<TravelBean> list) {

    }

    @Override
    public void getTravelDetail(TravelDetailBean bean) {
        // A null detail is ignored, so any earlier bean and the views filled from it stay
        // unchanged.
        if (bean != null) {
            this.bean = bean;
            initView();
        }

    }

    @Override
    public void getTravelRefundDetail(TravelBean travelBean) {

    }
}
