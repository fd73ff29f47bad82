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
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.home.bean.NoticeBean;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

/**
 * Rows for notices. Tapping a row opens the notice detail page in PensionWebViewActivity.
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

        // Glide's RoundedCorners takes a radius in pixels, so 6 does not scale with screen
        // density.
        RoundedCorners roundedCorners = new RoundedCorners(6);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners);
        GlideApp.with(mContext)
                .load(item.getImageUrl())
                .apply(requestOptions)
                .placeholder(R.mipmap.bg_jkhd_defute)
                .into(ivImage);
        // The listener is replaced on every bind, so a recycled row opens the item it now shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is appended with "&", so NOTICE_DETAIL must already carry a query string.
                // For id 42 the extra ends in "&id=42".
                mContext.startActivity(new Intent(mContext, PensionWebViewActivity.class)
                        .putExtra(ConstUrl.getIntance().PENSION_KEY,
                                ConstUrl.getIntance().NOTICE_DETAIL
                                + "&id="
                                + item.getId()));
            }
        });
    }
}
