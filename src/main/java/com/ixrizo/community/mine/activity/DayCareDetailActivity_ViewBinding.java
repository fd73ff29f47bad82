/*
 * Binds DayCareDetailActivity's title views and its ten detail TextViews with ButterKnife; no
 * click handlers are bound. The constructor fills the fields from the given root. unbind clears
 * them and can run only once.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class DayCareDetailActivity_ViewBinding implements Unbinder {
    private DayCareDetailActivity target;

    @UiThread
    public DayCareDetailActivity_ViewBinding(DayCareDetailActivity target) {
        // This uses the decor view as the root, so the activity layout must be inflated before it
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DayCareDetailActivity_ViewBinding(DayCareDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
        // The ten lookups run in id order from tv1 to tv10, so each array index is the id's number
        // minus one. Every lookup is required and throws when its id is missing, so the filtered
        // array ends up holding all ten views.
        target.tv = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv'", TextView.class));
    }

    @CallSuper
    @Override
    public void unbind() {
        DayCareDetailActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.title = null;
        target.tv = null;
    }
}
