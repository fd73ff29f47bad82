/*
 * Binds the URL of each LeaveMsgBean image to the item's image view through Glide. The layout id
 * the caller passes in must contain a view with id iv_repair_detail.
 */
package com.ixrizo.community.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.mine.bean.LeaveMsgBean;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<LeaveMsgBean.ImageUrlsBean, BaseViewHolder> {

    public ImageAdapter(int layoutResId, @Nullable List<LeaveMsgBean.ImageUrlsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveMsgBean.ImageUrlsBean item) {
        ImageView iv_repair_detail = helper.getView(R.id.iv_repair_detail);
        // If the load fails, Glide shows the default banner drawable instead.
        GlideApp.with(mContext).load(item.getUrl())
                .error(R.mipmap.baner_bg_defull).into(iv_repair_detail);
    }
}
