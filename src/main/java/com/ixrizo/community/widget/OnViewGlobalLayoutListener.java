package com.ixrizo.community.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a view no taller than a maximum height once it has been laid out.
 */
public class OnViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final int maxHeight;

    public OnViewGlobalLayoutListener(View view, int maxHeight) {
        this.view = view;
        this.maxHeight = maxHeight;
    }

    @Override
    public void onGlobalLayout() {
        if (view.getHeight() > maxHeight) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.height = maxHeight;
                view.setLayoutParams(params);
            }
        }
    }
}
