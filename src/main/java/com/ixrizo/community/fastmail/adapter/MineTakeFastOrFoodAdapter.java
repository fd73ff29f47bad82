/*
 * Fills each row of a list of TakeFastBean items: it hides the row's right icon, gives the row a
 * shadow background, and shows a fixed label with the item's state and its getOriId value.
 * BaseQuickAdapter calls convert once for each row it binds.
 */
package com.ixrizo.community.fastmail.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.fastmail.bean.TakeFastBean;
import com.ixrizo.community.util.ShadowUtil;

import java.util.List;

public class MineTakeFastOrFoodAdapter extends BaseQuickAdapter<TakeFastBean, BaseViewHolder> {
    public MineTakeFastOrFoodAdapter(int layoutResId, @Nullable List<TakeFastBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeFastBean item) {
        // ShadowUtil gets the row's LinearLayout along with the white colour and the me_time_bg
        // colour for the shadow background.
        LinearLayout rlMeTime = helper.getView(R.id.rl_me_time);
        helper.getView(R.id.iv_right_icon).setVisibility(View.GONE);
        ShadowUtil.setShadowBg(mContext, mContext.getResources().getColor(R.color.white),
                mContext.getResources().getColor(R.color.me_time_bg), rlMeTime);
        // The label text is fixed, so every row shows the same caption next to its own getOriId
        // value.
        helper.setText(R.id.tv_good_name, "单号");
        // Only the exact state text "已取" uses home_select_color, and every other state is drawn in
        // black_33.
        if (item.getStateName().equals("已取")) {
            helper.setTextColor(R.id.tv_right_name, mContext.getResources().getColor(R.color.home_select_color));
        } else
            helper.setTextColor(R.id.tv_right_name, mContext.getResources().getColor(R.color.black_33));
        helper.setText(R.id.tv_right_name, item.getStateName());
        helper.setText(R.id.tv_hour, item.getOriId());
    }
}
