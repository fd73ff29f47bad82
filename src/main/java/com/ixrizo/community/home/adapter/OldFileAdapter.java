/*
 * Binds each PensionBean to a row that shows only its head image, loaded by GlideApp with rounded
 * corners.
 */
package com.ixrizo.community.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.home.bean.PensionBean;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;

import java.util.List;

public class OldFileAdapter extends BaseQuickAdapter<PensionBean, BaseViewHolder> {

    public OldFileAdapter(int layoutResId, @Nullable List<PensionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PensionBean item) {
        // Uses the id iv_health, so the layout passed to the constructor needs a view with that
        // id.
        ImageView ivHead = helper.getView(R.id.iv_health);
        // The corner radius is 12 dp converted to pixels for the current screen by
        // DisplayUtil.dp2px, e.g. 36 px at a density of 3; the placeholder shows while the head
        // URL loads.
        GlideApp.with(mContext).load(item.getHeadUrl()).placeholder(R.mipmap.bg_tx1_defull)
                .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(mContext, 12))))
                .into(ivHead);
    }
}
