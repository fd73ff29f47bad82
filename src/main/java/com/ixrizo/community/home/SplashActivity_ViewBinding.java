/*
 * Binds the single ImageView of SplashActivity, found by id img, to its welcome_image field, and
 * releases it on unbind.
 */
package com.ixrizo.community.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of SplashActivity.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches from the decor view, so the splash layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.welcome_image = Utils.findRequiredViewAsType(source, R.id.img, "field 'welcome_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.welcome_image = null;
  }
}
