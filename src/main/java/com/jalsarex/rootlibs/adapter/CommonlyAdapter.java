/*
 * Binds rows for list and grid views through one layout id, reusing a ViewHolderHelper per row.
 * Subclasses supply convert(), which fills the holder's views from one item on every bind.
 */
package com.jalsarex.rootlibs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over a list the caller owns: every row inflates layoutId and is
 * filled by convert().
 */
public abstract class CommonlyAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> datas;
    private final int layoutId;

    public CommonlyAdapter(List<T> datas, Context context, int layoutId) {
        this.datas = datas;
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(ViewHolderHelper holder, T item, int position);

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderHelper holder;
        if (convertView == null) {
            holder = new ViewHolderHelper(LayoutInflater.from(context).inflate(layoutId, parent, false));
        } else {
            // A recycled row always came from this method, and ViewHolderHelper's constructor
            // stored itself as the row's tag, so the cast finds the holder made at inflation.
            holder = (ViewHolderHelper) convertView.getTag();
        }
        // convert() runs on every bind, including recycled rows, so it must set every view it uses
        // or the row keeps the previous item's content.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
