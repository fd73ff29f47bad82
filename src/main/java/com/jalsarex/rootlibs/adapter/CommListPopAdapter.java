/*
 * Feeds the rows of a popup list from a list of CommListPopBean. Each row shows the bean's title
 * and marks the title view as selected when the bean is. The check image is shown only when the
 * adapter was built for multi-select and the bean is selected.
 */
package com.jalsarex.rootlibs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.R;
import com.jalsarex.rootlibs.bean.CommListPopBean;

import java.util.List;

/**
 * Rows of CommListPopupWindow: the title, and in multi-select mode a tick on selected rows.
 */
public class CommListPopAdapter extends BaseAdapter {
    private final Context context;
    private final List<CommListPopBean> items;
    private final boolean multiple;

    public CommListPopAdapter(Context context, List<CommListPopBean> items, boolean multiple) {
        this.context = context;
        // The list is kept by reference, not copied, so changes to it show after
        // notifyDataSetChanged(); a null list counts as zero rows.
        this.items = items;
        this.multiple = multiple;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CommListPopBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rl_item_comm_list_pop, parent, false);
        }
        CommListPopBean bean = getItem(position);
        TextView titleTv = convertView.findViewById(R.id.rl_pop_item_title);
        ImageView checkIv = convertView.findViewById(R.id.rl_pop_item_check);
        titleTv.setText(bean.getTitle());
        titleTv.setSelected(bean.isSelected());
        // INVISIBLE rather than GONE keeps the check's space, so titles line up whether or not a
        // row is ticked.
        checkIv.setVisibility(multiple && bean.isSelected() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
