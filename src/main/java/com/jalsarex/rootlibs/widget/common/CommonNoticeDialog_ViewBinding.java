/*
 * Attaches CommonNoticeDialog's views and button clicks, and later releases them. The constructor
 * looks up each required view in the source by id, casting where a typed field needs it, and
 * assigns it to the dialog's fields. Both buttons route clicks through debouncing listeners to the
 * dialog's single onClick method. unbind nulls those fields and detaches the listeners; a second
 * call throws IllegalStateException.
 */
package com.jalsarex.rootlibs.widget.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsarex.rootlibs.R;

public class CommonNoticeDialog_ViewBinding implements Unbinder {
    private CommonNoticeDialog target;

    /**
     * The button views are kept here so unbind can still detach their listeners after the dialog's
     * fields have been nulled.
     */
    private View positiveBtnView;
    private View cancelBtnView;

    @UiThread
    public CommonNoticeDialog_ViewBinding(CommonNoticeDialog target) {
        // Uses the dialog window's decor view as the lookup root, so the dialog's content must
        // already contain these ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonNoticeDialog_ViewBinding(final CommonNoticeDialog target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_dialog_title, "field 'titleTv'", TextView.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_notice_dialog_icon, "field 'iconIv'", ImageView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_dialog_content, "field 'contentTv'", TextView.class);
        // findRequiredView throws if the id is missing, so a layout without any of these views
        // fails at bind time rather than later.
        View view = Utils.findRequiredView(source, R.id.btn_notice_dialog_confirm, "field 'positiveBtn' and method 'onClick'");
        target.positiveBtn = Utils.castView(view, R.id.btn_notice_dialog_confirm, "field 'positiveBtn'", Button.class);
        positiveBtnView = view;
        // The debouncing listener suppresses rapid repeat clicks, so onClick is not run twice for
        // a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.view = Utils.findRequiredView(source, R.id.v_div, "field 'view'");
        view = Utils.findRequiredView(source, R.id.btn_notice_dialog_cancel, "field 'cancelBtn' and method 'onClick'");
        target.cancelBtn = Utils.castView(view, R.id.btn_notice_dialog_cancel, "field 'cancelBtn'", Button.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonNoticeDialog target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.iconIv = null;
        target.contentTv = null;
        target.positiveBtn = null;
        target.view = null;
        target.cancelBtn = null;

        // Detaching the listeners drops their anonymous classes' reference to the dialog.
        positiveBtnView.setOnClickListener(null);
        positiveBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
