/*
 * Feeds a list of door-name strings into a BaseQuickAdapter. Each string is written into its row's
 * tv_door_name text view.
 */
package com.ixrizo.community.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;

import java.util.List;

/**
 * Rows of the one-key door screen: one door name a row.
 */
public class OpenDoorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OpenDoorAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row layout given to the constructor must contain tv_door_name.
        helper.setText(R.id.tv_door_name, item);
    }
}
