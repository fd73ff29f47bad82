/*
 * Binds each trusteeship detail item to an image cell by loading the item's URL into the image
 * view.
 */
package com.ixrizo.community.mine.adapter;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.mine.bean.MeTrusteeshipDetailBean;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class MeTrusteeshipDetailAdapter extends BaseQuickAdapter<MeTrusteeshipDetailBean, BaseViewHolder> {
    public MeTrusteeshipDetailAdapter(int layoutResId, @Nullable List<MeTrusteeshipDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeTrusteeshipDetailBean item) {
        // The delete control is hidden on every row, so this list only displays the images.
        helper.getView(R.id.ll_del).setVisibility(View.GONE);
        ImageView fiv = helper.getView(R.id.fiv);
        GlideApp.with(mContext).load(item.getUrl()).into(fiv);
    }
}
