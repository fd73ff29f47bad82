/*
 * Connects TakeFastListOrderActivity's tab strip, pager, title and back button to views, and
 * routes back-button clicks to onClick. The one-argument constructor searches the activity's decor
 * view; the two-argument one takes any root view. Each lookup is required and fails at bind time
 * if its id is missing. unbind nulls the fields, detaches the listener and may succeed only once.
 */
package com.ixrizo.community.fastmail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.community.R;

public class TakeFastListOrderActivity_ViewBinding implements Unbinder {
  private TakeFastListOrderActivity target;

  private View ivCommonBackView;

  @UiThread
  public TakeFastListOrderActivity_ViewBinding(TakeFastListOrderActivity target) {
    // The decor view is the root of the whole window, so ids in the content layout are reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeFastListOrderActivity_ViewBinding(final TakeFastListOrderActivity target, View source
      ) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so an id bound to another widget type
    // fails here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_repair_order, "field 'viewPager'", ViewPager.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    ivCommonBackView = view;
    // The debouncing listener ignores rapid repeated clicks, so finish is not requested twice from
    // a double tap.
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
    TakeFastListOrderActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvCommentTitle = null;
    target.ivCommonBack = null;

    // The saved view reference lets the listener be removed even though the target's field is
    // already null.
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
  }
}
