/*
 * Shows one travel ticket order. onCreate reads the order id from the Intent and asks the
 * presenter for its details; getTravelDetail stores the returned bean and fills the screen through
 * initView. Until that callback arrives, bean is null, so the copy and delete actions check for it
 * before using it. The order's useType decides whether the refund row is shown and whether the
 * ticket code is struck through. Delete hands the id to the presenter, while the list and refund
 * callbacks from the shared view interface do nothing here.
 */
package com.ixrizo.community.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class TravelOrderDetailActivity extends LeKaActivity<ITravelView,TravelImpl> implements ITravelView {
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    /**
     * Array order follows this id list: 0 status, 1 money, 2 ticket name, 3 travel name, 4
     * introduction, 5 ticket code. initView indexes by these positions.
     */
    @BindViews({R.id.tv_status,R.id.tv_money,R.id.tv_ticket_name,R.id.tv_travel_name,R.id.tv_induction,R.id.tv_ticket_code})
    TextView[] tvTicket;
    /**
     * Indices 0 to 3 hold the order number, quantity, purchase time and payment method.
     */
    @BindViews({R.id.tv_order_num,R.id.tv_buy_num,R.id.tv_buy_time,R.id.tv_buy_way})
    TextView[] tvOrders;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.img_ticket)
    ImageView imgTicket;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    String id;
    TravelDetailBean bean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id= getIntent().getStringExtra("id");
        initGoBack();
        tvCommentTitle.setText("订单详情");
        // An empty or absent id shows an error toast and makes no request, which leaves bean null
        // for the whole screen.
        if (!TextUtils.isEmpty(id)) {
            presenter.getTravelDetail(id);
        }else {
            toast("数据错误");
        }
    }

    /**
     * Requires bean to be set; only getTravelDetail calls it, and only after its null check.
     */
    private void initView() {
        tvTicket[0].setText(bean.getStateName());
        // The total is prefixed with a yen sign, so a total of 128 displays as ¥128.
        tvTicket[1].setText("¥"+bean.getTotalMoney());
        tvTicket[2].setText(bean.getTicket());
        tvTicket[3].setText(bean.getTitle());
        tvTicket[4].setText(bean.getContentIntroduction());
        tvTicket[5].setText("入园凭证码："+bean.getTravelCode());
        tvOrders[0].setText(bean.getId());
        tvOrders[1].setText(bean.getAmount());
        tvOrders[2].setText(bean.getPaymentTime());
        tvOrders[3].setText(bean.getPaymentTypesName());
        GlideApp.with(this).load(bean.getImageUrl()).error(R.mipmap.baner_bg_defull).into(imgTicket);
        // useType REFUND shows the refund row with its progress text and strikes through the
        // ticket code; the isEmpty test keeps a null useType from reaching equals.
        if (!TextUtils.isEmpty(bean.getUseType())&&bean.getUseType().equals("REFUND")){
            rlRefund.setVisibility(View.VISIBLE);
            tvRefundStatus.setText("退款进度："+bean.getRefundName());
            // The strike-through flag is OR'ed into the existing paint flags, so the text's other
            // paint attributes stay set.
            tvTicket[5].getPaint().setFlags(tvTicket[5].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            rlRefund.setVisibility(View.GONE);
        }
        // A USE state also strikes through the code, but the refund row stays hidden by the else
        // branch above.
        if (!TextUtils.isEmpty(bean.getUseType())&&bean.getUseType().equals("USE")){
            tvTicket[5].getPaint().setFlags(tvTicket[5].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @OnClick({R.id.tv_copy, R.id.rl_refund,R.id.tv_delete})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.tv_copy:
                // The short-circuit makes a missing bean count as a failed copy, so the failure
                // toast shows instead of a crash.
                boolean copy = bean != null && ToolUtils.copy(this, bean.getId());
                if (copy){
                    toast("复制成功");
                }else {
                    toast("复制失败");
                }
                break;
            case R.id.rl_refund:
                startActivity(new Intent(this,TravelRefundDetailActivity.class).putExtra("id",bean.getId()));
                break;
            case R.id.tv_delete:
                // Delete is refused when the details never loaded or carry no id.
                if (bean == null || TextUtils.isEmpty(bean.getId())){
                    toast("订单不存在");
                    return;
                }
                presenter.deleteTravelOrder(bean.getId());
        }
    }

    @Override
    protected void createPresenter() {
        // super.createPresenter runs first, and whatever it sets is then replaced by a TravelImpl.
        super.createPresenter();
        presenter=new TravelImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_travel_detail;
    }

    @Override
    public void getTravelList(List<TravelBean> beanList) {

    }

    @Override
    public void getTravelDetail(TravelDetailBean bean) {
        // A null result is ignored, which keeps any earlier bean and the current screen contents.
        if (bean!=null){
            this.bean=bean;
            initView();
        }
    }

    @Override
    public void getTravelRefundDetail(TravelBean bean) {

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

}
