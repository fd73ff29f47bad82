/*
 * Binds InviteOthersActivity's title, title text and background image with ButterKnife, and routes
 * clicks on R.id.btn to its no-argument onClick. Every lookup is required. unbind clears the
 * fields, detaches the listener and may run only once.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class InviteOthersActivity_ViewBinding implements Unbinder {
    private InviteOthersActivity target;

    private View btnView;

    @UiThread
    public InviteOthersActivity_ViewBinding(InviteOthersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteOthersActivity_ViewBinding(final InviteOthersActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        // The button has no field in the activity, so only this binding keeps it, so that unbind
        // can detach its listener.
        View view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the activity's handler takes no argument.
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InviteOthersActivity target = this.target;
        // target is nulled first, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvTitle = null;
        target.imgBg = null;

        btnView.setOnClickListener(null);
        btnView = null;
    }
}
