/*
 * Inflates its layout in the constructor and binds the views with ButterKnife, so every setter can
 * be called right after construction. The setters change text and visibility directly. A single
 * click handler serves both buttons and looks up the listener stored for the button that was
 * pressed.
 */
package com.jalsarex.rootlibs.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Notice dialog: optional title and icon, a message, a confirm button and a cancel button.
 * A button without a listener just closes the dialog; a listener decides for itself.
 */
public class CommonNoticeDialog extends Dialog {
    @BindView(R.id.tv_notice_dialog_title)
    TextView titleTv;
    @BindView(R.id.iv_notice_dialog_icon)
    ImageView iconIv;
    @BindView(R.id.tv_notice_dialog_content)
    TextView contentTv;
    @BindView(R.id.btn_notice_dialog_confirm)
    Button positiveBtn;
    @BindView(R.id.v_div)
    View view;
    @BindView(R.id.btn_notice_dialog_cancel)
    Button cancelBtn;

    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener cancelListener;

    public CommonNoticeDialog(Context context) {
        super(context, R.style.rl_dialog);
        setContentView(R.layout.rl_dialog_common_notice);
        // Binding must follow setContentView, or the annotated fields stay null.
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Calling super keeps the window title in step with the visible title view.
        super.setTitle(title);
        titleTv.setText(title);
        // A null or empty title hides the title row.
        titleTv.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        // The resource is resolved and passed to the CharSequence version, so the same hiding rule
        // applies.
        setTitle(getContext().getText(titleId));
    }

    public void setMessage(String message) {
        contentTv.setText(message);
    }

    /** Text gravity of the message. */
    public void setMessageGravity(int gravity) {
        contentTv.setGravity(gravity);
    }

    /** Icon above the message; 0 hides it. */
    public void setIcon(int resId) {
        if (resId == 0) {
            iconIv.setVisibility(View.GONE);
        } else {
            iconIv.setImageResource(resId);
            iconIv.setVisibility(View.VISIBLE);
        }
    }

    public void setPosiText(String text) {
        positiveBtn.setText(text);
    }

    /** Cancel button text; null hides the cancel button. */
    public void setNegText(String text) {
        int visibility = text == null ? View.GONE : View.VISIBLE;
        cancelBtn.setText(text);
        cancelBtn.setVisibility(visibility);
        // The divider view is hidden or shown together with the cancel button.
        view.setVisibility(visibility);
    }

    /** Text colour of the confirm button, e.g. "#67ADFE". */
    public void setButtonColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        positiveBtn.setTextColor(Color.parseColor(color));
    }

    public void setPositiveBtnListener(DialogInterface.OnClickListener listener) {
        // Passing null restores the default, which just closes the dialog.
        positiveListener = listener;
    }

    public void setCancelBtnListener(DialogInterface.OnClickListener listener) {
        cancelListener = listener;
    }

    @OnClick({R.id.btn_notice_dialog_confirm, R.id.btn_notice_dialog_cancel})
    void onClick(View v) {
        boolean positive = v.getId() == R.id.btn_notice_dialog_confirm;
        DialogInterface.OnClickListener listener = positive ? positiveListener : cancelListener;
        if (listener == null) {
            dismiss();
        } else {
            // The listener receives BUTTON_POSITIVE or BUTTON_NEGATIVE. The dialog stays open
            // unless the listener dismisses it.
            listener.onClick(this, positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
