/*
 * Binds one points-summary row. The row gets a shadowed background, a type display name looked up
 * from a map by the item's type id, and the total points followed by the " 分" suffix.
 */
package com.ixrizo.community.mine.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.mine.bean.MeTimeBean;
import com.ixrizo.community.util.MapUtil;
import com.ixrizo.community.util.ShadowUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.List;

public class MeTimeAdapter extends BaseQuickAdapter<MeTimeBean, BaseViewHolder> {
    public MeTimeAdapter(int layoutResId, @Nullable List<MeTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeTimeBean item) {
        LinearLayout rlMeTime = (LinearLayout) helper.getView(R.id.rl_me_time);
        // The shadow background is reapplied on every bind, using the white and me_time_bg colors.
        ShadowUtil.setShadowBg(mContext, mContext.getResources().getColor(R.color.white),
                mContext.getResources().getColor(R.color.me_time_bg), rlMeTime);
        String typeName = item.getTypeId();
        // With an empty type id the name view is cleared.
        if (!StringUtil.isEmpty(typeName)) {
            // The displayed name is whatever MapUtil.getKey returns for typeName from the
            // getMyJiFen map.
            helper.setText(R.id.tv_good_name, MapUtil.getKey(MapUtil.getMyJiFen(), typeName));
        } else {
            helper.setText(R.id.tv_good_name, "");
        }
        helper.setText(R.id.tv_hour, StringUtil.getNotNullStr(item.getTotalIntegrals()) + " 分");
    }
}
