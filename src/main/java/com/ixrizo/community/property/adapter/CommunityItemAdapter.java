/*
 * Binds each community to a text row that shows its name and marks it selected when its bean's
 * isSelect is true.
 */
package com.ixrizo.community.property.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.property.bean.CommunityBean;

import java.util.List;

public class CommunityItemAdapter extends CommonAdapter<CommunityBean> {

    public CommunityItemAdapter(Context context, List<CommunityBean> datas) {
        super(context, R.layout.item_community, datas);
    }

    @Override
    public void convert(ViewHolder holder, CommunityBean communityBean) {
        TextView textView = holder.getView(R.id.tv);
        textView.setText(communityBean.getCommunityName());
        // The selected state is set on every bind, so a recycled row never keeps the mark from an
        // earlier item.
        textView.setSelected(communityBean.isSelect());
    }
}
