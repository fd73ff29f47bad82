/*
 * Shows life-payment records in a plain list, filling a CommonItem row from each RecordBean. It
 * sets the icon through Glide, the type name as the title, the time string as the hint, and the
 * amount on the right prefixed with a minus sign.
 */
package com.ixrizo.community.owner.adapter;

import android.content.Context;

import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.owner.bean.RecordBean;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

/**
 * 生活缴费记录的适配器
 */
public class LifePayIconAdapter extends CommonAdapter<RecordBean> {

    public LifePayIconAdapter(Context context, List<RecordBean> datas) {
        super(context, R.layout.item_life_jf, datas);
    }

    @Override
    public void convert(ViewHolder helper, RecordBean bean) {


        CommonItem item=helper.getView(R.id.item);
        GlideApp.with(mContext).load(bean.getImageUrl()).into(item.leftImg);
        item.titleTv.setText(bean.getTypeName());
        item.hint.setText(bean.getSysdateStr());
        // The minus sign is prepended to the raw value, so a money of 30 is shown as "-30".
        item.rightText.setText("-"+bean.getMoney());
    }
}
