/*
 * Binds each rent listing row with its building and room, area, state and photo, and opens
 * RentDetailActivity with the listing's id when the row is tapped.
 */
package com.ixrizo.community.property.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.property.activity.RentDetailActivity;
import com.ixrizo.community.property.bean.RentLeaseBean;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class RentLeaveAdapter extends CommonAdapter<RentLeaseBean> {
    public RentLeaveAdapter(Context context, List<RentLeaseBean> datas) {
        super(context, R.layout.item_rent_lease, datas);
    }

    @Override
    public void convert(ViewHolder holder, final RentLeaseBean rentLeaseBean) {
        // The building and room values fill the two placeholders of the str_building string
        // resource, in that order.
        holder.setText(R.id.tv_building, mContext.getString(R.string.str_building, rentLeaseBean.getFloorBuilding(), rentLeaseBean.getFloorRoom()));
        holder.setText(R.id.tv_area, mContext.getString(R.string.str_area, rentLeaseBean.getMeasureArea()));
        holder.setText(R.id.tv_state, mContext.getString(R.string.str_rent_state, rentLeaseBean.getStateName()));
        ImageView img = holder.getView(R.id.img);
        GlideApp.with(mContext)
                .load(rentLeaseBean.getImageUrl())
                .error(R.mipmap.bg_default)
                .into(img);

        // The listener is set again on every bind, so a recycled row opens the listing it now
        // shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is passed, so the detail screen has to load the rest of the listing
                // itself.
                mContext.startActivity(new Intent(mContext, RentDetailActivity.class).putExtra("id", rentLeaseBean.getId()));
            }
        });
    }
}
