/*
 * Callback contract for taps and long presses on list items, giving the parent, the tapped view,
 * its data model and its position.
 */
package com.ixrizo.community.common.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义ListAdapter的OnItemClickListener<br>
 * 用于ListView的条目点击的处理
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup viewGroup, View view, T model, int position);

    boolean onItemLongClick(ViewGroup viewGroup, View view, T model, int position);
}
