/*
 * Binds PlayListActivity's title text view from the layout and clears that field again in unbind,
 * which throws if called twice.
 */
package com.ixrizo.community.oldenter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class PlayListActivity_ViewBinding implements Unbinder {
    private PlayListActivity target;

    @UiThread
    public PlayListActivity_ViewBinding(PlayListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayListActivity_ViewBinding(PlayListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if tv_comment_title is absent or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
    }
}
