// Stand-in for XPopup's BottomListPopupView: a titled list at the bottom; a tap calls onSelect.
package com.lxj.xpopup.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    public BottomListPopupView(@NonNull Context context, String title, String[] data, OnSelectListener listener,
                               boolean autoDismiss) {
        super(context);
        bottomPopupContainer.addView(ListPopupContent.build(this, title, data, listener, autoDismiss));
    }
}
