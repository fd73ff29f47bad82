/*
 * Connects RepairOrderActivity's view fields to views found under the given source view, and sends
 * taps on the back icon to the activity's onClick. unbind undoes this: it nulls the fields,
 * removes the click listener and drops the target. A second unbind call therefore throws.
 */
package com.ixrizo.community.repairorder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.community.R;

public class RepairOrderActivity_ViewBinding<T extends RepairOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back-icon view so that unbind can remove its listener after the target's field has
   * been cleared.
   */
  private View view2131230948;

  @UiThread
  public RepairOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_repair_order, "field 'viewPager'", ViewPager.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    // Looked up once and then cast, so the same view becomes the ivCommonBack field and also gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view2131230948 = view;
    // The debouncing listener filters rapid repeat taps before the activity's own fast-click check
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; it is reported as an error instead of being
    // skipped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tabLayout = null;
    target.viewPager = null;
    target.tvCommentTitle = null;
    target.ivCommonBack = null;

    view2131230948.setOnClickListener(null);
    view2131230948 = null;

    this.target = null;
  }
}
