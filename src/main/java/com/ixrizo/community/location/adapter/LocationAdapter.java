/*
 * Shows a list of communities, one row per item, and colors the row whose checked flag is set.
 * updateListData marks one row as checked, and getSelectData reads that row back.
 */
package com.ixrizo.community.location.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.mine.bean.DetailCommentBean;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<DetailCommentBean, BaseViewHolder> {
    public LocationAdapter(int layoutResId, @Nullable List<DetailCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailCommentBean item) {
        // Checked rows use home_select_color and all others use black_66, so the flag set by
        // updateListData decides the color when the row is next bound.
        helper.setText(R.id.tv_she_qu,item.getCommunityName());
        if (item.isCheck()){
            helper.setTextColor(R.id.tv_she_qu,
                    mContext.getResources().getColor(R.color.home_select_color));
        }else {
            helper.setTextColor(R.id.tv_she_qu,
                    mContext.getResources().getColor(R.color.black_66));
        }
    }

    public void updateListData(int position){
        // Every item is rewritten, so afterwards only the item at position is checked; a position
        // outside the list leaves none checked.
        for (int i = 0; i < mData.size(); i++) {
            if (i==position){
                mData.get(i).setCheck(true);
            }else {
                DetailCommentBean residentialBean = mData.get(i);
                residentialBean.setCheck(false);
            }
            notifyDataSetChanged();
        }

    }


    public DetailCommentBean getSelectData(){
        DetailCommentBean selectData = null;
        // The loop never breaks early, so if several items are checked the last one wins; with
        // none checked this returns null.
        for (DetailCommentBean bean : mData) {
            if (bean.isCheck()){
                selectData =  bean;
            }
        }
        return selectData;
    }
}
