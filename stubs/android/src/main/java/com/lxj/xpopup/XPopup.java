// Stand-in for XPopup 1.8's XPopup.Builder: asCustom and the list popups; animation and drag options
// are accepted and ignored.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean autoDismiss = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public Builder enableDrag(boolean enable) {
            return this;
        }

        /** Whether the list popups close after a choice. */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // Returns the view as given, unlike XPopup, which hands the builder's settings to it.
            // Nothing is applied here.
            return popupView;
        }

        public BasePopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return new BottomListPopupView(context, title, data, listener, autoDismiss);
        }

        public BasePopupView asCenterList(String title, String[] data, OnSelectListener listener) {
            return new CenterListPopupView(context, title, data, listener, autoDismiss);
        }
    }
}
