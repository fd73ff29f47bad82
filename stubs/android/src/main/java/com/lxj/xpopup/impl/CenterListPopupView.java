// Stand-in for XPopup's CenterListPopupView: a titled list in the middle; a tap calls onSelect.
package com.lxj.xpopup.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    public CenterListPopupView(@NonNull Context context, String title, String[] data, OnSelectListener listener,
                               boolean autoDismiss) {
        super(context);
        centerPopupContainer.addView(ListPopupContent.build(this, title, data, listener, autoDismiss));
    }
}
