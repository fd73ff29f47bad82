/*
 * Fills one grid cell per VideoBean with the title, praise count, time and cover image, and opens
 * PlayListActivity for the video's owner when the cell is tapped. The CommonlyAdapter base builds
 * the cells and hands convert the cell holder, the item and its position.
 */
package com.ixrizo.community.oldenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrizo.community.R;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.oldenter.activity.PlayListActivity;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;

import java.util.List;

public class GridVideoAdapter extends CommonlyAdapter<VideoBean> {
    public GridVideoAdapter(Context context, int mLayoutId, List<VideoBean> mDates) {
        super(mDates, context, mLayoutId);
    }

    @Override
    public void convert(ViewHolderHelper holder, final VideoBean videoBean, int position) {
        holder.setText(R.id.tv_title, videoBean.getTitle());
        // Appending an empty string converts the praise count to a String for setText.
        holder.setText(R.id.tv_favorite_num, videoBean.getPraiseNumber() + "");
        holder.setText(R.id.tv_time, videoBean.getCreateTimeStr());
        ImageView view = (ImageView) holder.getView(R.id.img_bg);
        Glide.with(context).load(videoBean.getImgUrl()).into(view);
        TextView tvFav = (TextView) holder.getView(R.id.tv_favorite_num);
        // The selected state is set from isPraise() in both directions, so a reused cell is
        // cleared as well as marked.
        tvFav.setSelected(videoBean.isPraise());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, PlayListActivity.class).putExtra("userId", videoBean.getUserId()));
            }
        });
    }
}
