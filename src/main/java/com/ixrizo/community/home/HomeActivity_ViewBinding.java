/*
 * Connects HomeActivity to its layout. It finds views by id under a root view, stores the bottom
 * bar and one radio button in the activity's fields, and routes clicks on all five tab buttons to
 * ClickTabContainer through debouncing listeners. unbind undoes this and may be called only once.
 */
package com.ixrizo.community.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * The button views are kept so that unbind can detach their click listeners.
   */
  private View viewRbZnsh;

  private View viewRbWuYe;

  private View viewRbShop;

  private View viewRbYuLe;

  private View viewRbYangLao;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every id bound here must exist.
    view = Utils.findRequiredView(source, R.id.rb_znsh, "field 'rbZnsh' and method 'ClickTabContainer'");
    target.rbZnsh = Utils.castView(view, R.id.rb_znsh, "field 'rbZnsh'", RadioButton.class);
    viewRbZnsh = view;
    // The debouncing listener drops a repeat click that arrives right after the first, so a quick
    // double tap triggers one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabContainer(p0);
      }
    });
    target.mainBottomDriver = Utils.findRequiredViewAsType(source, R.id.main_bottom_driver, "field 'mainBottomDriver'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rbWuYe, "method 'ClickTabContainer'");
    viewRbWuYe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabContainer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbShop, "method 'ClickTabContainer'");
    viewRbShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabContainer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbYuLe, "method 'ClickTabContainer'");
    viewRbYuLe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabContainer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbYangLao, "method 'ClickTabContainer'");
    viewRbYangLao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickTabContainer(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of clearing again; removing the
    // listeners stops the views from calling into the activity.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbZnsh = null;
    target.mainBottomDriver = null;

    viewRbZnsh.setOnClickListener(null);
    viewRbZnsh = null;
    viewRbWuYe.setOnClickListener(null);
    viewRbWuYe = null;
    viewRbShop.setOnClickListener(null);
    viewRbShop = null;
    viewRbYuLe.setOnClickListener(null);
    viewRbYuLe = null;
    viewRbYangLao.setOnClickListener(null);
    viewRbYangLao = null;
  }
}
