/*
 * Binds VipRightsActivity's ViewPager and TabLayout fields with ButterKnife and attaches a
 * debounced click listener to an image view that has no field. That listener calls the activity's
 * onClick without arguments, so the handler does not learn which view fired. unbind clears both
 * fields, detaches the listener and throws if repeated.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixrizo.community.R;

/**
 * Binds the views of VipRightsActivity and routes its clicks.
 */
public class VipRightsActivity_ViewBinding implements Unbinder {
  private VipRightsActivity target;

  /**
   * Kept only so unbind can remove the listener from the image view.
   */
  private View imgView;

  @UiThread
  public VipRightsActivity_ViewBinding(VipRightsActivity target) {
    // Uses the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipRightsActivity_ViewBinding(final VipRightsActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.img, "method 'onClick'");
    imgView = view;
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
    VipRightsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tab = null;

    imgView.setOnClickListener(null);
    imgView = null;
  }
}
