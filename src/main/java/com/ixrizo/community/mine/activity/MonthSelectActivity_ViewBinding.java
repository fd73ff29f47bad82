/*
 * Connects MonthSelectActivity to its layout. It looks up the title, the two wheels and the month
 * label by id and stores them in the activity's fields. unbind clears those fields and can run
 * only once. No click listeners are attached, so there is nothing to detach.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixrizo.community.R;

public class MonthSelectActivity_ViewBinding implements Unbinder {
  private MonthSelectActivity target;

  @UiThread
  public MonthSelectActivity_ViewBinding(MonthSelectActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthSelectActivity_ViewBinding(MonthSelectActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.pvTime = Utils.findRequiredViewAsType(source, R.id.wv_year, "field 'pvTime'", WheelView.class);
    target.pvTime1 = Utils.findRequiredViewAsType(source, R.id.wv_month, "field 'pvTime1'", WheelView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthSelectActivity target = this.target;
    // After the first unbind target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pvTime = null;
    target.pvTime1 = null;
    target.tvTime = null;
  }
}
