/*
 * Fills an item_sunlight row from a SunLightItemBean: image, name, distance and address, then
 * coloured tags split out of a single label string. A row click first checks the shared
 * current-user record in LekaUtils. Without a user id it posts an event on the bus and stops;
 * otherwise it opens SunlightCaseDetailActivity with the bean's id and its name as the title.
 */
package com.ixrizo.community.pension.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.common.widget.FlowLayout;
import com.ixrizo.community.pension.activity.SunlightCaseDetailActivity;
import com.ixrizo.community.pension.bean.SunLightItemBean;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class SunLightAdapter extends CommonAdapter<SunLightItemBean> {

    public SunLightAdapter(Context context, List<SunLightItemBean> datas) {
        super(context, R.layout.item_sunlight, datas);
    }

    @Override
    public void convert(ViewHolder holder, final SunLightItemBean bean) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        GlideApp.with(mContext).load(bean.getImageUrl()).into(img);
        holder.setText(R.id.tv_title, bean.getBname());
        holder.setText(R.id.tv_distance, "距离" + bean.getDistanceUnit());
        holder.setText(R.id.tv_address, bean.getAddress());

        FlowLayout fl = holder.getView(R.id.fl);
        // Cleared on every bind, even when the label is empty, so a row never keeps the tags of a
        // bean bound earlier.
        fl.removeAllViews();
        if (!TextUtils.isEmpty(bean.getLabel())) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
            String[] split = bean.getLabel().split(",");
            // labels may also be separated by the ideographic comma
            if (split.length <= 1) {
                // The comma split wins whenever it finds two or more pieces: "a、b" gives one piece
                // by comma and then [a, b], while "a,b、c" stays [a, b、c]. String.split drops
                // trailing empty pieces but keeps inner ones, so "a,,b" gives an empty middle tag.
                split = bean.getLabel().split("、");
            }
            for (int i = 0; i < split.length; i++) {
                View tagView = mLayoutInflater.inflate(R.layout.tag_daycare, fl, false);
                TextView textfl = tagView.findViewById(R.id.tv_tag);
                textfl.setText(split[i]);
                // Same position-based colours as the care list: first orange, second blue, the
                // rest green.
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

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // not logged in: ask for login instead of opening the detail page
                if (LekaUtils.getInstance().CURR_USER == null || TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
                    EventBusUtil.post(new EventNoticeBean(12289));
                    return;
                }
                mContext.startActivity(new Intent(mContext, SunlightCaseDetailActivity.class)
                        .putExtra("id", bean.getId()).putExtra("title", bean.getBname()));
            }
        });
    }
}
