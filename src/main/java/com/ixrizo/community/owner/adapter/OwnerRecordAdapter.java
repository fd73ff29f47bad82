/*
 * Binds payment records into a RecyclerView row with a rounded icon, the type name, a trimmed
 * timestamp and a formatted amount. The icon is loaded through Glide with a 22dp corner transform,
 * and the amount text comes from the record_money format string.
 */
package com.ixrizo.community.owner.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.owner.bean.RecordBean;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.List;

public class OwnerRecordAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    public OwnerRecordAdapter(int layoutResId, @Nullable List<RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
        ImageView iv_pay = helper.getView(R.id.iv_pay);
        helper.setText(R.id.tv_pay_name, item.getTypeName());
        // The time is shown only when the string is non-empty.
        if (!StringUtil.isEmpty(item.getSysdateStr())) {
            // The T separator becomes a space and the first 16 characters are kept, which gives
            // the date, hours and minutes without the seconds. A non-empty string shorter than 16
            // characters makes substring throw.
            String r = item.getSysdateStr().replace("T", " ").substring(0, 16);
            helper.setText(R.id.tv_pay_time, r);
        } else {
            helper.setText(R.id.tv_pay_time, "");
        }
        // The amount is passed into the record_money resource as its format argument, so the
        // currency layout is defined there.
        helper.setText(R.id.tv_money, String.format(mContext.getResources().getString(R.string.record_money), item.getMoney()));
        // The corner radius is 22dp, converted to pixels for the current screen density before the
        // transform is built.
        GlideApp.with(mContext).load(item.getImageUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(mContext, 22)))).into(iv_pay);

    }
}
