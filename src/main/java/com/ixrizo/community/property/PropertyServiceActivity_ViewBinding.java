/*
 * Wires PropertyServiceActivity's annotated fields and click handler to views found in a source
 * view, and clears them again on unbind. The constructor looks up each required view by id, casts
 * it to the field's type, and hooks the back button to the activity's onClick. unbind nulls those
 * fields and removes the listener.
 */
package com.ixrizo.community.property;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.community.R;

public class PropertyServiceActivity_ViewBinding<T extends PropertyServiceActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the back button view.
     */
    private View view2131230948;

    @UiThread
    public PropertyServiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_common_back' and method 'onClick'");
        target.iv_common_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
        view2131230948 = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so
        // finish is not triggered repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, after target was cleared, throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tabLayout = null;
        target.tv_comment_title = null;
        target.iv_common_back = null;

        view2131230948.setOnClickListener(null);
        view2131230948 = null;


        this.target = null;
    }
}
