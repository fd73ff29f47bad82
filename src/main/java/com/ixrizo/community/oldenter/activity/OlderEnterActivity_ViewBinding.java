/*
 * Connects OlderEnterActivity to its layout: it looks up the title text view and the container,
 * assigns them to the activity's fields, and routes clicks on both tab buttons to
 * ClickTabContainer. unbind reverses this and may be called only once.
 */
package com.ixrizo.community.oldenter.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class OlderEnterActivity_ViewBinding implements Unbinder {
    private OlderEnterActivity target;

    private View rbOlderView;
    private View rbMineView;

    @UiThread
    public OlderEnterActivity_ViewBinding(OlderEnterActivity target) {
        // Without an explicit source, views are searched from the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OlderEnterActivity_ViewBinding(final OlderEnterActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or of another type, naming the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);

        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);

        View view;

        view = Utils.findRequiredView(source, R.id.rb_older, "method 'ClickTabContainer'");
        rbOlderView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap is
        // handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ClickTabContainer(view);
            }
        });


        view = Utils.findRequiredView(source, R.id.rb_mine, "method 'ClickTabContainer'");
        rbMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ClickTabContainer(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        OlderEnterActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.fl = null;
        // Listeners are cleared so the button views no longer hold the activity.
        rbOlderView.setOnClickListener(null);
        rbOlderView = null;
        rbMineView.setOnClickListener(null);
        rbMineView = null;
    }
}
