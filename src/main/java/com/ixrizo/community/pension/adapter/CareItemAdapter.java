/*
 * Fills one item_sunlight row from a CareBean: Glide loads the head image, the name, distance and
 * address go into text views, and each label becomes a coloured tag in a FlowLayout. Tapping the
 * row opens CareDetailActivity with the bean's id as the "id" extra. SunLightAdapter uses the same
 * row layout but builds its tags by splitting a single label string rather than reading a list.
 */
package com.ixrizo.community.pension.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.common.widget.FlowLayout;
import com.ixrizo.community.pension.activity.CareDetailActivity;
import com.ixrizo.community.pension.bean.CareBean;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.List;

public class CareItemAdapter extends CommonAdapter<CareBean> {
    public CareItemAdapter(Context context, List<CareBean> datas) {
        super(context, R.layout.item_sunlight, datas);
    }

    @Override
    public void convert(ViewHolder holder, final CareBean bean) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        GlideApp.with(mContext).load(bean.getHeadUrl()).into(img);
        holder.setText(R.id.tv_title, bean.getBname());
        // The distance text is the fixed prefix 距离 followed by getDistanceUnit unchanged, so any
        // unit has to be part of that string already.
        holder.setText(R.id.tv_distance, "距离" + bean.getDistanceUnit());
        holder.setText(R.id.tv_address, bean.getAddress());

        FlowLayout fl = holder.getView(R.id.fl);
        // Clearing first stops tags from an earlier bind of this holder from piling up beside the
        // new ones.
        fl.removeAllViews();
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        // A null or empty label list leaves the flow layout empty, with no placeholder tag.
        if (!CollectionUtil.isEmpty(bean.getLabels())) {
            for (int i = 0; i < bean.getLabels().size(); i++) {
                View tagView = mLayoutInflater.inflate(R.layout.item_tag, fl, false);
                TextView textfl = tagView.findViewById(R.id.tv_tag);
                textfl.setText(bean.getLabels().get(i));
                // Colour depends only on position: the first tag is orange, the second blue and
                // every later one green, so labels [a, b, c, d] come out orange, blue, green,
                // green.
                if (i == 0) {
                    textfl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_orange_round));
                    textfl.setTextColor(mContext.getResources().getColor(R.color.txt_orange));
                } else if (i == 1) {
                    textfl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_round));
                    textfl.setTextColor(mContext.getResources().getColor(R.color.txt_blue));
                } else {
                    textfl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_round));
                    textfl.setTextColor(mContext.getResources().getColor(R.color.txt_green));
                }
                fl.addView(textfl);
            }
        }
        // Each bind sets a new listener that captures this bind's bean, replacing the one left by
        // any earlier bind of the row.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, CareDetailActivity.class)
                        .putExtra("id", bean.getId()));
            }
        });
    }
}
