/*
 * Binds the single title text view of the travel screen, taken from the window's decor view or
 * from a given root, and clears it again on unbind.
 */
package com.ixrizo.community.travel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of TravelActivity.
 */
public class TravelActivity_ViewBinding implements Unbinder {
  private TravelActivity target;

  @UiThread
  public TravelActivity_ViewBinding(TravelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelActivity_ViewBinding(TravelActivity target, View source) {
    this.target = target;

    // The field tvTitle is read from the tv_comment_title id; renaming either side makes the
    // lookup throw when binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelActivity target = this.target;
    // Stops a repeated unbind instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
