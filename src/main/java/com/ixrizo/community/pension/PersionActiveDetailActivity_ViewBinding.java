/*
 * Binds PersionActiveDetailActivity to its layout with ButterKnife. It looks up each annotated
 * view under a root view and assigns it to the activity's field. It also hooks the sign-up button
 * and the phone icon to the activity's onClick. The step, step-marker and connector views are
 * gathered into arrays in layout-id order. unbind reverses all of this and may be called only
 * once.
 */
package com.ixrizo.community.pension;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class PersionActiveDetailActivity_ViewBinding implements Unbinder {
  private PersionActiveDetailActivity target;

  /**
   * Keeps the sign-up button so unbind can detach its click listener.
   */
  private View view7f0800b2;

  /**
   * Keeps the phone icon so unbind can detach its click listener.
   */
  private View view7f0801da;

  @UiThread
  public PersionActiveDetailActivity_ViewBinding(PersionActiveDetailActivity target) {
    // Binds against the window's decor view. It must run after the activity's content view is set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersionActiveDetailActivity_ViewBinding(final PersionActiveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required and cast to the given type. The quoted text names the field in the
    // error raised when the id is absent or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_act_time, "field 'tvTime'", TextView.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_communityName, "field 'tvCommunityName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvSignTime'", TextView.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'onClick'");
    view7f0800b2 = view;
    // A debouncing listener lets a burst of quick taps reach onClick as a single click. Both
    // buttons share the one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onClick'");
    view7f0801da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order is tv_step1, tv_step2, tv_step3, giving indices 0 to 2, which the activity's
    // progress loop relies on. Each lookup is required, so none of the three is dropped as null.
    target.tvStep = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tvStep'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tvStep'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tvStep'", TextView.class));
    target.vSteps = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.view_step1, "field 'vSteps'"), 
        Utils.findRequiredView(source, R.id.view_step2, "field 'vSteps'"), 
        Utils.findRequiredView(source, R.id.view_step3, "field 'vSteps'"));
    // Only two connectors are bound, so target.views has length 2.
    target.views = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.view1, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view2, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersionActiveDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what lets a repeated call be detected.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvCommunityName = null;
    target.tvAddress = null;
    target.tvSignTime = null;
    target.imgDetail = null;
    target.tvContent = null;
    target.tvStep = null;
    target.vSteps = null;
    target.views = null;

    // Removing the listeners means the two buttons no longer reference the activity through their
    // anonymous listeners.
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
  }
}
