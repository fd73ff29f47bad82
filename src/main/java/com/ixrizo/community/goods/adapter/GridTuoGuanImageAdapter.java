package com.ixrizo.community.goods.adapter;

import android.content.Context;

import com.ixrizo.community.repairorder.adapter.GridImageAdapter;

/**
 * Picture grid of the trusteeship form; the same grid as the repair form's.
 */
public class GridTuoGuanImageAdapter extends GridImageAdapter {

    /**
     * Called when the "add" cell is tapped.
     */
    public interface onAddPicClickListener extends GridImageAdapter.onAddPicClickListener {
    }

    public GridTuoGuanImageAdapter(Context context, onAddPicClickListener addListener) {
        super(context, addListener);
    }
}
