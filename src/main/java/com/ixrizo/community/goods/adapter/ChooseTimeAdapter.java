/*
 * Binds each time-slot item to a row of item_choose_time, picks the label text from the type given
 * at construction, and copies the item's enabled and selected flags onto the row. The base adapter
 * holds the list and calls convert once per position.
 */
package com.ixrizo.community.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrizo.community.R;
import com.ixrizo.community.goods.bean.ChooseTimeBean;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;

import java.util.List;

public class ChooseTimeAdapter extends CommonlyAdapter<ChooseTimeBean> {

    /**
     * Chooses the format string for the current slot: 0, 1 and 2 each map to their own string, and
     * any other value sets no text on the label. For a slot that is not current, the label is
     * item.toString() whatever the type.
     */
    int type;

    public ChooseTimeAdapter(List<ChooseTimeBean> mDates, Context context, int type) {
        super(mDates, context, R.layout.item_choose_time);
        this.type = type;
    }

    @Override
    public void convert(ViewHolderHelper viewHolderHelper, ChooseTimeBean item, int position) {
        TextView tvTime = viewHolderHelper.getView(R.id.tv_time);
        ImageView imgFlag = viewHolderHelper.getView(R.id.img_flag);

        if (item.isNow()) {
            if(type==0){
                tvTime.setText(context.getString(R.string.str_time_selected, item.getStartTime(), item.getEndTime()));
            }else if(type==1){
                tvTime.setText(context.getString(R.string.str_time_receive_selected, item.getStartTime(),  item.getEndTime()));
            }else  if(type==2){
                tvTime.setText(context.getString(R.string.str_time_send_selected, item.getStartTime(),  item.getEndTime()));

            }
        } else {
            tvTime.setText(item.toString());
        }
        // The check flag is shown only for a selected item and is GONE otherwise, so it takes no
        // space in the row.
        tvTime.setEnabled(item.isEnable());
        tvTime.setSelected(item.isSelected());
        imgFlag.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
