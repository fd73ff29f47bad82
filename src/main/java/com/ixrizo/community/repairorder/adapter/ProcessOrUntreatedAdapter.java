/*
 * Fills one list row per repair record. It puts a white-on-tinted shadow background on the row's
 * time container, shows the type name and the state name, and then uses the handling type to
 * choose which date appears and whether the state label is visible.
 */
package com.ixrizo.community.repairorder.adapter;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.repairorder.bean.RepairBean;
import com.ixrizo.community.util.ShadowUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.List;

public class ProcessOrUntreatedAdapter extends BaseQuickAdapter<RepairBean, BaseViewHolder> {


    public ProcessOrUntreatedAdapter(int layoutResId, @Nullable List<RepairBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairBean item) {
        LinearLayout rlMeTime = (LinearLayout) helper.getView(R.id.rl_me_time);
        ShadowUtil.setShadowBg(mContext, mContext.getResources().getColor(R.color.white),
                mContext.getResources().getColor(R.color.me_time_bg), rlMeTime);
        helper.setText(R.id.tv_good_name,item.getTypeName());
        TextView tv_hour= (TextView) helper.getView(R.id.tv_hour);
        TextView tv_right_name= (TextView) helper.getView(R.id.tv_right_name);
        // The state text is set on every row; only its visibility depends on the handling type.
        tv_right_name.setText(item.getStateName());


        // "NODISPOSE" shows the repair date with the state label visible, and "DISPOSE" shows the
        // practical date with the label hidden. Any other value, empty included, leaves the hour
        // text and the label visibility as they were.
        String handleType=item.getHandleType();

        //未处理
        if(!StringUtil.isEmpty(handleType)&&handleType.equals("NODISPOSE")){

            tv_hour.setText(item.getRepairDate());
            tv_right_name.setVisibility(View.VISIBLE);
        }else if (!StringUtil.isEmpty(handleType)&&handleType.equals("DISPOSE")){
            tv_hour.setText(item.getPracticalDate());
            tv_right_name.setVisibility(View.GONE);

        }
    }
}
