/*
 * Shows the refund state and amount of one travel order, identified by the "id" intent extra.
 * onCreate asks TravelImpl for the refund detail. getTravelRefundDetail stores a non-null result
 * in bean and only then calls initView, which reads bean and so must not run earlier. Without an
 * id the screen shows a toast and sends no request.
 */
package com.ixrizo.community.mine.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.bean.TravelBean;
import com.ixrizo.community.mine.bean.TravelDetailBean;
import com.ixrizo.community.mine.presenter.impl.TravelImpl;
import com.ixrizo.community.mine.view.ITravelView;

import java.util.List;

public class TravelRefundDetailActivity extends LeKaActivity<ITravelView,TravelImpl> implements ITravelView {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_name)
    TextView tvStateName;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    TravelBean bean;
    String id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        tvCommentTitle.setText("退款详情");
        id = getIntent().getStringExtra("id");
        if(TextUtils.isEmpty(id)){
            toast("暂无订单");
            // Returning here leaves the views empty; no request is made without an id.
            return;
        }
        presenter.getTravelRefundDetail(id);
    }



    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TravelImpl();
    }

    private void initView(){
        tvStateName.setText("退款" + bean.getRefundName());
        tvState.setText(bean.getRefundName());
        // Two trailing spaces separate the price from the ticket count appended below.
        SpannableStringBuilder builder = new SpannableStringBuilder("¥" + bean.getTotalMoney() + "  ");
        // The orange span covers only the price part, because builder.length() is taken before the
        // append; for a total of 120 the text is "¥120  ", 6 characters, so the span is 0 to 6.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7813")), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append(CharSequence, Object, int) exists only from API 21, so on older devices the grey
        // count text is left out.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder.append(getString(R.string.refund_amount, bean.getAmount()), new ForegroundColorSpan(Color.parseColor("#666666")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNum.setText(builder);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refund_detail;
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
    public void getTravelList(List<TravelBean> list) {

    }

    @Override
    public void getTravelDetail(TravelDetailBean bean) {

    }

    @Override
    public void getTravelRefundDetail(TravelBean bean) {
        // A null result is ignored and the views keep whatever they showed before.
        if(bean != null) {
            this.bean = bean;
            initView();
        }
    }
}
