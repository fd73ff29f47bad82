/*
 * Looks up the detail screen's views by id and stores them in the activity's fields, then clears
 * those fields on unbind. The one-argument constructor searches the window's decor view and the
 * two-argument one searches any root it is given. Both must run on the UI thread once the layout
 * is in place, since Utils throws when a view is missing or of the wrong type. Each binding can be
 * unbound only once.
 */
package com.ixrizo.community.repairorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.NoScrollGridView;

/**
 * Binds the views of RepairOrderDetailActivity.
 */
public class RepairOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binding as already cleared.
   */
  private RepairOrderDetailActivity target;

  @UiThread
  public RepairOrderDetailActivity_ViewBinding(RepairOrderDetailActivity target) {
    // The decor view holds what setContentView installed, so this constructor has to run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairOrderDetailActivity_ViewBinding(RepairOrderDetailActivity target, View source) {
    this.target = target;

    // This field is bound as a plain View, so no type check is made for it; the other fields are
    // cast to the class given and fail at bind time on a mismatch.
    target.v = Utils.findRequiredView(source, R.id.title, "field 'v'");
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvRepairTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvRepairTitle'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairOrderDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v = null;
    target.tvCommentTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDetail = null;
    target.tvState = null;
    target.tvRepairTitle = null;
    target.gv = null;
  }
}
