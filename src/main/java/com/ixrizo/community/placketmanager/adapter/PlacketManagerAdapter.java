/*
 * Binds each door entry of a draggable list to one row, showing the entry's name as text and
 * loading its icon into an image view with Glide, with a fixed placeholder shown while the image
 * loads.
 */
package com.ixrizo.community.placketmanager.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.owner.bean.LifeIconBean;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class PlacketManagerAdapter extends BaseItemDraggableAdapter<LifeIconBean,BaseViewHolder> {
    public PlacketManagerAdapter(int layoutResId, @Nullable List<LifeIconBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for every row: the row layout must contain tv_door_men_name and iv_door, since both are
     * looked up here for each item.
     */
    @Override
    protected void convert(BaseViewHolder helper, LifeIconBean item) {
        helper.setText(R.id.tv_door_men_name,item.getName());

        ImageView v = helper.getView(R.id.iv_door);
        GlideApp.with(mContext).load(item.getIcon()).placeholder(R.mipmap.men_icon).into(v);
    }
}
