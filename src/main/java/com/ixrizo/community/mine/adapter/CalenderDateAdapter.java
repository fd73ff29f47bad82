/*
 * Renders one calendar cell. A cell whose year is 0 is treated as blank padding, with no day
 * number and a hidden marker. Any other cell shows its day number and the marker.
 */
package com.ixrizo.community.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrizo.community.R;
import com.ixrizo.community.mine.bean.DateInfo;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;

import java.util.List;

public class CalenderDateAdapter extends CommonlyAdapter<DateInfo> {

    public CalenderDateAdapter(List<DateInfo> mDates, Context context) {
        super(mDates, context, R.layout.item_calender);
    }

    @Override
    public void convert(ViewHolderHelper holderHelper, DateInfo item, int position) {
        TextView tv = holderHelper.getView(R.id.tv_day);
        ImageView img = holderHelper.getView(R.id.img);
        if (item.getYear() != 0) {
            tv.setText(item.getDay() + "");
            img.setVisibility(View.VISIBLE);
        } else {
            tv.setText("");
            img.setVisibility(View.INVISIBLE);
        }
        tv.setSelected(item.isSelect());
        // Enabled mirrors isToday, so only today's cell is enabled.
        tv.setEnabled(item.isToday());
        // Selection outranks today, so a selected today cell gets the selected background. A cell
        // that is neither selected nor today has its background removed, so a recycled view does
        // not keep an old one.
        if (item.isSelect()) {
            img.setBackground(context.getResources().getDrawable(R.mipmap.ic_ledou_red));
        } else if (item.isToday()) {
            img.setBackground(context.getResources().getDrawable(R.mipmap.bg_red_shade_round));
        } else {
            img.setBackground(null);
        }
    }


}
