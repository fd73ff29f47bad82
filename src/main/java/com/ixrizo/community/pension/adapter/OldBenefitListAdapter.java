/*
 * Binds an OldFriendActBean into an item_older_public_benefit row: the title, host and start time
 * formatted through string resources, an enrol button, and a rounded image. Every row, whatever
 * its state, opens PublicBenefitDetailActivity with the activity's id and title.
 */
package com.ixrizo.community.pension.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.pension.activity.PublicBenefitDetailActivity;
import com.ixrizo.community.pension.bean.OldFriendActBean;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class OldBenefitListAdapter extends CommonAdapter<OldFriendActBean> {
    public OldBenefitListAdapter(Context context, List<OldFriendActBean> datas) {
        super(context, R.layout.item_older_public_benefit, datas);
    }

    @Override
    public void convert(ViewHolder holder, final OldFriendActBean bean) {

        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_organization, mContext.getString(R.string.act_host, bean.getCorpora()));
        holder.setText(R.id.tv_time, mContext.getString(R.string.act_start_time, bean.getBegTime()));

        Button btnEnter = (Button) holder.getView(R.id.btn_enter_for);
        btnEnter.setText(bean.getStateName());
        // Calling equals on the constant means a null state just disables the button. Only "NOW"
        // enables it, while the label always comes from getStateName.
        btnEnter.setEnabled("NOW".equals(bean.getState()));

        ImageView img = holder.getView(R.id.img);
        // Glide's RoundedCorners takes its radius in pixels, so the same value gives a smaller
        // curve on denser screens.
        GlideApp.with(mContext).load(bean.getImageUrl()).transform(new RoundedCorners(10)).into(img);

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //公益活动详情
                mContext.startActivity(new Intent(mContext, PublicBenefitDetailActivity.class)
                        .putExtra("id", bean.getId()).putExtra("title", bean.getTitle()));
            }
        });
    }
}
