/*
 * Fills each notice row with its title, text, time and image, loading the image through Glide with
 * rounded corners and a default picture.
 */
package com.ixrizo.community.property.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.home.bean.NoticeBean;
import com.ixrizo.community.property.PropertyDynamicDetailActivity;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

/**
 * Rows for notices. Tapping a row opens the notice in PropertyDynamicDetailActivity.
 */
public class PropertyDynamicAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    public PropertyDynamicAdapter(int layoutResId, @Nullable List<NoticeBean> data) {
        super(layoutResId, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, final NoticeBean item) {
        ImageView ivImage = helper.getView(R.id.iv_dynamic);

        helper.setText(R.id.tv_dynamic_title, item.getTitle());
        helper.setText(R.id.tv_dynamic_content, item.getContextStr());
        helper.setText(R.id.tv_dynamic_time, item.getNoticeTime());

        // Glide's RoundedCorners takes its radius in pixels, so the rounding looks smaller on
        // denser screens.
        RoundedCorners roundedCorners = new RoundedCorners(6);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners);
        GlideApp.with(mContext)
                .load(item.getImageUrl())
                .apply(requestOptions)
                .placeholder(R.mipmap.bg_jkhd_defute)
                .into(ivImage);
        // The listener is set again on every bind, so a recycled row opens the item it now shows,
        // not the one it showed before.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the notice id is passed; the detail screen gets everything else from that
                // id.
                mContext.startActivity(new Intent(mContext, PropertyDynamicDetailActivity.class)
                        .putExtra("id", item.getId()));
            }
        });
    }
}
