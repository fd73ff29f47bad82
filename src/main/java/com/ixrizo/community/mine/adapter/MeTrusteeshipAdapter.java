/*
 * Binds trusteeship records into rows that show the item name, its begin time and a state label
 * whose text color follows the state code.
 */
package com.ixrizo.community.mine.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.mine.bean.MeTrusteeshipBean;
import com.ixrizo.community.util.ShadowUtil;

import java.util.List;

public class MeTrusteeshipAdapter extends BaseQuickAdapter<MeTrusteeshipBean, BaseViewHolder> {
    public MeTrusteeshipAdapter(int layoutResId, @Nullable List<MeTrusteeshipBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeTrusteeshipBean item) {
        LinearLayout rlMeTime = (LinearLayout) helper.getView(R.id.rl_me_time);
        ImageView ivRight = helper.getView(R.id.iv_right_icon);

        // The shadow background is applied again on every bind, with white and the me_time_bg
        // color as its two colors.
        ShadowUtil.setShadowBg(mContext,mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.me_time_bg), rlMeTime);

        helper.setText(R.id.tv_good_name, item.getName());
        helper.setText(R.id.tv_hour, item.getBeginTime());

        // The right-side icon is hidden on every row.
        ivRight.setVisibility(View.GONE);
        //TRUSTEESHIP托管中， RETRIEVE(已取回)
        if (TextUtils.equals(item.getState(),"TRUSTEESHIP")){
            helper.setTextColor(R.id.tv_right_name,mContext.getResources().getColor(R.color.color_red));
        }else if (TextUtils.equals(item.getState(),"RETRIEVE")){
            helper.setTextColor(R.id.tv_right_name,mContext.getResources().getColor(R.color.black_99));
        }
        // The text is set after the color branch. States other than TRUSTEESHIP and RETRIEVE
        // change no color, so the label keeps whatever color the view already had.
        helper.setText(R.id.tv_right_name, item.getStateName());
    }
}
