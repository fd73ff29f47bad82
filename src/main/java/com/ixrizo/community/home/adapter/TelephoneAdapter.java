/*
 * Shows each phone entry as its name and number, and highlights at most one row: the bean last
 * passed to updataTelephoneList, matched by object identity.
 */
package com.ixrizo.community.home.adapter;

import androidx.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.home.bean.TelephoneBean;

import java.util.List;

public class TelephoneAdapter extends BaseQuickAdapter<TelephoneBean, BaseViewHolder> {
    private TelephoneBean mTelephoneBean;

    public TelephoneAdapter(int layoutResId, @Nullable List<TelephoneBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TelephoneBean item) {
        TextView tvPhone = helper.getView(R.id.tv_phone1);
        tvPhone.setText(item.getName() + "  "+ item.getTelephone());
        // Matching uses ==, so only that exact instance is highlighted; an equal but separate bean
        // is not.
        if (mTelephoneBean == item){
            tvPhone.setBackgroundResource(R.drawable.bg_white_27);
            tvPhone.setTextColor(mContext.getResources().getColor(R.color.black_66));
        } else {
            // Both branches set background and text color because rows are reused. Without the
            // reset, a recycled row would keep the highlight of the row it last showed.
            tvPhone.setBackgroundColor(0);
            tvPhone.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    public void updataTelephoneList(TelephoneBean item) {
        mTelephoneBean = item;
        notifyDataSetChanged();

    }
}
