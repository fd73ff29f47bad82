/*
 * Binds each PensionBean to a health-activity row: title, a sign-up count label, hold-time text
 * and an image loaded by GlideApp.
 */
package com.ixrizo.community.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.home.bean.PensionBean;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class HealthActivityAdapter extends BaseQuickAdapter<PensionBean, BaseViewHolder> {
    public HealthActivityAdapter(int layoutResId, @Nullable List<PensionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PensionBean item) {
        helper.setText(R.id.tv_health_name, item.getTitle());
        // The count is wrapped in the label text, so a number of 12 shows as 报名：12人.
        helper.setText(R.id.tv_health_number, "报名：" + item.getNumber() + "人");
        helper.setText(R.id.tv_health_time, item.getHoldTimeStr());
        ImageView iv_health = helper.getView(R.id.iv_health);
        // The placeholder drawable is shown while the image URL loads.
        GlideApp.with(mContext).load(item.getImageUrl()).placeholder(R.mipmap.bg_jkhd_defute).into(iv_health);
    }
}
