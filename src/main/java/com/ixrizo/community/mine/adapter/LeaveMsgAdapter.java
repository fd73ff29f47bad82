/*
 * Binds each leave-message row with its title, avatar, time, content and reply state, and opens
 * the message detail screen with that message's id when the row is tapped.
 */
package com.ixrizo.community.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.mine.MineMsgDetailActivity;
import com.ixrizo.community.mine.bean.LeaveMsgBean;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class LeaveMsgAdapter extends CommonAdapter<LeaveMsgBean> {

    public LeaveMsgAdapter(Context context, int layoutId, List<LeaveMsgBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final LeaveMsgBean item) {


        holder.setText(R.id.tv_title, item.getTitle());
        ImageView imgAvatar = holder.getView(R.id.img_avatar);
        // The avatar is reshaped by a 16 corner transform and falls back to the default head image
        // if loading fails.
        GlideApp.with(mContext)
                .load(item.getHeadUrl())
                .transform(new CircleCornerTransform(16))
                .error(R.mipmap.bg_head_defull)
                .into(imgAvatar);

        holder.setText(R.id.tv_time, item.getLeaveTime());
        TextView tvState = holder.getView(R.id.tv_state);
        holder.setText(R.id.tv_induction,item.getContent());
        tvState.setText(item.getReplyTypeName());
        // The label is selected only when the reply type equals "REPLY". A null or empty type, or
        // any other value, leaves it unselected, so the selected state marks replied messages.
        tvState.setSelected(TextUtils.isEmpty(item.getReplyType())?false:item.getReplyType().equals("REPLY")?true:false);

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the adapter's context. Because item is final, each listener keeps
                // its own row's message id.
                mContext.startActivity(new Intent(mContext,MineMsgDetailActivity.class)
                .putExtra("id",item.getId()));
            }
        });
    }
}
