/*
 * Shows each PoiItem from a map search as a CommonItem row. The row has a bold black title, a grey
 * snippet hint and a right-hand selected icon. The icon is visible only when the item's indoor-map
 * flag is set, so that flag alone decides whether a row looks selected.
 */
package com.ixrizo.community.entertainment.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.common.widget.CommonItem;

import java.util.List;

public class LocationItemAdapter extends CommonAdapter<PoiItem> {


    public LocationItemAdapter(Context context, List<PoiItem> datas) {
        super(context, R.layout.item_msg, datas);
    }

    @Override
    public void convert(ViewHolder holder, PoiItem poiItem) {
        CommonItem item = (CommonItem) holder.getView(R.id.item);
        item.titleTv.setText(poiItem.toString());
        item.hint.setText(poiItem.getSnippet());

        // Visibility, size and colour are set on every bind because the item_msg layout is shared
        // with MsgAdapter, which styles it differently.
        item.hint.setVisibility(View.VISIBLE);
        item.titleTv.setVisibility(View.VISIBLE);
        item.titleTv.setTextSize(16);
        item.titleTv.setTextColor(mContext.getResources().getColor(R.color.black_33));
        item.titleTv.getPaint().setFakeBoldText(true);
        item.hint.setTextColor(mContext.getResources().getColor(R.color.black_99));
        item.hint.setTextSize(15);
        item.rightImgView.setImageResource(R.mipmap.ic_selected_right);
        // Both outcomes set visibility, so a recycled row never keeps the icon from an earlier
        // item.
        item.rightImgView.setVisibility(poiItem.isIndoorMap() ? View.VISIBLE : View.GONE);
    }
}
