// Stand-in for XPopup's BasePopupView: a full-screen FrameLayout over a dimmed background, shown in a
// translucent Dialog. The first show() calls initPopupContent() and then onCreate(); a touch outside
// the content or the back key dismisses it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private boolean dismissed = true;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        int layoutId = getPopupLayoutId();
        if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, this, true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** The layout inflated into this view by the constructor; 0 for none. */
    protected int getPopupLayoutId() {
        return 0;
    }

    /** The layout of the popup's content (used by CenterPopupView and BottomPopupView). */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            for (int i = 0; i < getChildCount(); i++) {
                if (!getChildAt(i).isClickable()) getChildAt(i).setClickable(true);
            }
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    dismissed = true;
                }
            });
        }
        dismissed = false;
        dialog.show();
        return this;
    }

    public void dismiss() {
        dismissed = true;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public boolean isDismiss() {
        return dismissed;
    }
}
