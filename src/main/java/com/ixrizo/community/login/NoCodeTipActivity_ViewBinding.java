/*
 * Connects the img_back view of NoCodeTipActivity to its onClick through a debounced listener;
 * unbind detaches that listener.
 */
package com.ixrizo.community.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class NoCodeTipActivity_ViewBinding implements Unbinder {
  private NoCodeTipActivity target;

  private View imgBackView;

  @UiThread
  public NoCodeTipActivity_ViewBinding(NoCodeTipActivity target) {
    // Looks up views from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoCodeTipActivity_ViewBinding(final NoCodeTipActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_back is missing from source; the text names the method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
