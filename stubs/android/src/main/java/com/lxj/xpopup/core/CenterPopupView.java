// Stand-in for XPopup's CenterPopupView: getImplLayoutId() is inflated into a centred container.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Centres the content with 24dp side margins and shows it at once, without the scale-and-fade
 * entry that XPopup plays for center popups by default.
 */
public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    protected int bindLayoutId;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        int margin = (int) (24 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        addView(centerPopupContainer, lp);
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams p = (LayoutParams) getChildAt(i).getLayoutParams();
            if (p.gravity == LayoutParams.UNSPECIFIED_GRAVITY) p.gravity = Gravity.CENTER;
        }
    }

    @Override
    protected void initPopupContent() {
        int id = getImplLayoutId();
        if (id != 0) LayoutInflater.from(getContext()).inflate(id, centerPopupContainer, true);
        if (centerPopupContainer.getChildCount() > 0 && centerPopupContainer.getChildAt(0).getBackground() == null) {
            centerPopupContainer.setBackgroundColor(Color.WHITE);
        }
    }
}
