/*
 * RecyclerView adapter for activity list items, built on BaseQuickAdapter. For each row, convert
 * loads the item's image URL into the row's image view with Glide. It uses one color resource as
 * both the placeholder and the error image, so a failed load looks the same as a pending one.
 */
package com.ixrizo.community.property.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.property.bean.HuoDongListBean;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class PropertyHuoDongAdapter extends BaseQuickAdapter<HuoDongListBean, BaseViewHolder> {
    public PropertyHuoDongAdapter(int layoutResId, @Nullable List<HuoDongListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuoDongListBean item) {
        ImageView mImage = helper.getView(R.id.iv_huo_dong_image);
        GlideApp.with(mContext).load(item.getImageUrl())
                .placeholder(R.color.xbaner_dor)
                .error(R.color.xbaner_dor)
                .into(mImage);
    }
}
