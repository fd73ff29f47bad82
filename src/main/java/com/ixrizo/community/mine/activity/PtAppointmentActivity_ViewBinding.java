/*
 * ButterKnife binder for PtAppointmentActivity: the constructors look up the title views and the
 * ten detail text views under a root view and store them in the activity's fields, and unbind
 * clears those fields again. unbind can run only once.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class PtAppointmentActivity_ViewBinding implements Unbinder {
  private PtAppointmentActivity target;

  @UiThread
  public PtAppointmentActivity_ViewBinding(PtAppointmentActivity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PtAppointmentActivity_ViewBinding(PtAppointmentActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view has the wrong type, so a layout
    // change fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.v = Utils.findRequiredView(source, R.id.title, "field 'v'");
    // Array order follows the arguments, so tv1 ends up in tv[0] and tv10 in tv[9]; null entries
    // are filtered out.
    target.tv = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PtAppointmentActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer holds them after unbinding.
    target.tvTitle = null;
    target.v = null;
    target.tv = null;
  }
}
