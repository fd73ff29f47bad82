/*
 * ButterKnife binding that fills the activity's tab layout and view pager from its views by id and
 * attaches a debounced click listener to the header's return icon. That listener calls the
 * activity's no-argument onClick, so the clicked view is not passed on. unbind clears both fields
 * and the listener and throws if called twice.
 */
package com.ixrizo.community.entertainment.activity;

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
 * Binds the views of MessageActivity and routes its clicks.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The return icon has no activity field; this reference lets unbind detach its listener.
   */
  private View ivHeaderReturnLeftView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_msg, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_msg, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_header_return_left, "method 'onClick'");
    ivHeaderReturnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onClick with no arguments, so the activity's method takes none; adding a View
        // parameter there means changing this call to match.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    ivHeaderReturnLeftView.setOnClickListener(null);
    ivHeaderReturnLeftView = null;
  }
}
