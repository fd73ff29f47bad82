/*
 * Binds one points-detail row: area name, date string and points. Each value passes through
 * StringUtil.getNotNullStr before display, and the points get a " 分" suffix.
 */
package com.ixrizo.community.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.mine.bean.MeTimeBean;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.List;

public class MeTimeDetailAdapter extends BaseQuickAdapter<MeTimeBean, BaseViewHolder> {
    public MeTimeDetailAdapter(int layoutResId, @Nullable List<MeTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeTimeBean item) {
        helper.setText(R.id.tv_area_name, StringUtil.getNotNullStr(item.getSmallName()));
        helper.setText(R.id.tv_area_time, StringUtil.getNotNullStr(item.getSysdateStr()));
        // The suffix is appended after getNotNullStr, so the text always ends with the unit.
        helper.setText(R.id.tv_time_number, StringUtil.getNotNullStr(item.getIntegral()) + " 分");
    }
}
