/*
 * Binds an OldFriendActBean into an item_ky_active row: the title, the apply_time string filled
 * with the hold start time, a flag shown only when the type name is non-empty, and a Glide-loaded
 * image. The activity's state then sets the apply button's text and selected look, and decides
 * whether the row is clickable. A click opens PublicBenefitDetailActivity with the id and title.
 */
package com.ixrizo.community.pension.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.pension.activity.PublicBenefitDetailActivity;
import com.ixrizo.community.pension.bean.OldFriendActBean;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class OldActAdapter extends CommonAdapter<OldFriendActBean> {
    public OldActAdapter(Context context, List<OldFriendActBean> datas) {
        super(context, R.layout.item_ky_active, datas);
    }

    @Override
    public void convert(ViewHolder holder, final OldFriendActBean oldFriendActBean) {
        ImageView img = (ImageView) holder.getView(R.id.img_bg);
        View vFlag = holder.getView(R.id.tv_flag);
        holder.setText(R.id.tv_title, oldFriendActBean.getTitle());
        holder.setText(R.id.tv_time, mContext.getString(R.string.apply_time, oldFriendActBean.getBegHoldTime()));
        // GONE rather than INVISIBLE, so a row without a type name gives up the flag's space.
        vFlag.setVisibility(TextUtils.isEmpty(oldFriendActBean.getTypeName()) ? View.GONE : View.VISIBLE);
        GlideApp.with(mContext).load(oldFriendActBean.getImageUrl()).into(img);

        TextView tvApply = (TextView) holder.getView(R.id.tv_apply);
        // A null or empty state ends binding here. The apply button gets back its layout look and
        // the row's click handler is removed.
        if (TextUtils.isEmpty(oldFriendActBean.getState())) {
            tvApply.setSelected(false);
            tvApply.setText("申请");
            holder.getConvertView().setOnClickListener(null);
            return;
        }
        // Only the exact state "NOW" selects the button. Any other non-empty state shows its state
        // name on an unselected button, and the row is clickable in both cases.
        tvApply.setSelected(oldFriendActBean.getState().equals("NOW"));
        tvApply.setText(oldFriendActBean.getStateName());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //公益活动详情
                mContext.startActivity(new Intent(mContext, PublicBenefitDetailActivity.class)
                        .putExtra("id", oldFriendActBean.getId()).putExtra("title", oldFriendActBean.getTitle()));
            }
        });
    }
}
