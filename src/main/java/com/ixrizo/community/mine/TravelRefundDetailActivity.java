/*
 * Shows a travel order's refund state and amount. onCreate reads the order id from the "id" intent
 * extra and asks the presenter for the refund detail. The presenter answers through
 * getTravelRefundDetail, which stores the bean and fills the views through initView.
 */
package com.ixrizo.community.mine;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.bean.TravelBean;
import com.ixrizo.community.mine.bean.TravelDetailBean;
import com.ixrizo.community.mine.presenter.impl.TravelImpl;
import com.ixrizo.community.mine.view.ITravelView;

import java.util.List;

public class TravelRefundDetailActivity extends LeKaActivity<ITravelView, TravelImpl> implements ITravelView {

    String id;
    TravelBean bean;

    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_state_name)
    TextView tvStateName;
    @BindView(R.id.tv_state)
    TextView tvState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        tvCommentTitle.setText("退款详情");
        id = getIntent().getStringExtra("id");
        // Without an id, no request is made, so the views keep their layout defaults after the
        // toast.
        if(TextUtils.isEmpty(id)){
            toast("暂无订单");
            return;
        }
        presenter.getTravelRefundDetail(id);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TravelImpl();
    }

    /**
     * Requires bean to be set. It is called only after the null check in getTravelRefundDetail.
     */
    private void initView() {
        tvStateName.setText("退款"+bean.getRefundName());
        tvState.setText(bean.getRefundName());
        // The two trailing spaces separate the price from the appended amount text. For example, a
        // total of 120 gives "¥120  ", six characters, and the span over 0 to length colors all of
        // them orange.
        SpannableStringBuilder sp = new SpannableStringBuilder("¥" + bean.getTotalMoney() + "  ");
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7813")), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The append overload that takes a span object exists only from API 21, so older devices
        // show only the colored price.
        if(Build.VERSION.SDK_INT>=21)
            sp.append(getString(R.string.refund_amount,bean.getAmount()), new ForegroundColorSpan(Color.parseColor("#666666")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNum.setText(sp);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refund_detail;
    }


    @Override
    public void getTravelList(List<TravelBean> list) {

    }

    @Override
    public void getTravelDetail(TravelDetailBean bean) {

    }

    @Override
    public void getTravelRefundDetail(TravelBean bean) {
        // A null bean is ignored and leaves the views unfilled.
        if(bean!=null){
            this.bean = bean;
            initView();
        }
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
