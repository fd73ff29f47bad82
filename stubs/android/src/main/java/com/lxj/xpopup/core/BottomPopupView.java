// Stand-in for XPopup's BottomPopupView: getImplLayoutId() is inflated into a full-width container at
// the bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Pins the content to the bottom edge; unlike XPopup, this popup cannot be dragged down to dismiss
 * it.
 */
public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = new FrameLayout(context);
        addView(bottomPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void initPopupContent() {
        int id = getImplLayoutId();
        if (id != 0) LayoutInflater.from(getContext()).inflate(id, bottomPopupContainer, true);
        if (bottomPopupContainer.getChildCount() > 0 && bottomPopupContainer.getChildAt(0).getBackground() == null) {
            bottomPopupContainer.setBackgroundColor(Color.WHITE);
        }
    }
}
