/*
 * Renders one record row whose title and right-hand text come from different bean fields,
 * depending on the type chosen at construction. The creation time is always shown as the hint.
 */
package com.ixrizo.community.mine.adapter;

import android.content.Context;

import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.mine.bean.RecordItemBean;

import java.util.List;

public class RecordItemAdapter extends CommonAdapter<RecordItemBean> {
    /**
     * Type selects the fields read in convert. 0 uses the legume type and description, 1 the
     * integral type and description, and 2 the title and money string. Any other value leaves the
     * title and right text untouched.
     */
    int type; // 0豆米，1积分，2金额

    public RecordItemAdapter(Context context, int type, List<RecordItemBean> datas) {
        super(context, R.layout.item_record, datas);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, RecordItemBean recordItemBean) {
        CommonItem item = holder.getView(R.id.item);
        // The hint is set before the try, so the time still shows when the type lookups fail.
        item.hint.setText(recordItemBean.getCreateTime());
        // A missing nested type object throws here. That is logged, and the row's title and right
        // text are cleared.
        try {
            if (type == 0) {
                item.titleTv.setText(recordItemBean.getLegumeType().getNote());
                item.rightText.setText(recordItemBean.getLegumeDesc());
            } else if (type == 1) {
                item.titleTv.setText(recordItemBean.getIntegralType().getNote());
                item.rightText.setText(recordItemBean.getIntegralDesc());
            } else if (type == 2) {
                item.titleTv.setText(recordItemBean.getTitle());
                item.rightText.setText(recordItemBean.getMoneyStr());
            }
        } catch (Exception e) {
            e.printStackTrace();
            item.titleTv.setText("");
            item.rightText.setText("");
        }
    }
}
