/*
 * Caches a row's child views by id after the first lookup, and tags the row with itself so the
 * adapter can recover it.
 */
package com.jalsarex.rootlibs.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder of CommonlyAdapter: finds each child view once and keeps it.
 */
public class ViewHolderHelper {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolderHelper(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException where
     * the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not in the layout is cached as null, so it is searched for again on each
        // call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolderHelper setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }
}
