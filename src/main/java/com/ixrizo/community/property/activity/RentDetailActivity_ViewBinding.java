/*
 * Binds five display views of the activity by id and attaches a debounced click listener to the
 * tv_go_back view, which calls the activity's no-argument onClick. That view is not stored on the
 * activity; the binding keeps it in its own field only so unbind can remove the listener. unbind
 * clears the activity's fields first and then the listener, and a second call throws.
 */
package com.ixrizo.community.property.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds the views of RentDetailActivity and routes its clicks.
 */
public class RentDetailActivity_ViewBinding implements Unbinder {
  private RentDetailActivity target;

  private View tvGoBackView;

  @UiThread
  public RentDetailActivity_ViewBinding(RentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentDetailActivity_ViewBinding(final RentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xBanner'", XBanner.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // The description names only the method because no field receives this view; a missing id
    // still throws here.
    view = Utils.findRequiredView(source, R.id.tv_go_back, "method 'onClick'");
    tvGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xBanner = null;
    target.tvState = null;
    target.tvArea = null;
    target.tvBuilding = null;
    target.tvInfo = null;

    tvGoBackView.setOnClickListener(null);
    tvGoBackView = null;
  }
}
