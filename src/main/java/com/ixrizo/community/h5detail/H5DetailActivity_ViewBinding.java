/*
 * Binds H5DetailActivity's five view fields by id and clears them again in unbind.
 */
package com.ixrizo.community.h5detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class H5DetailActivity_ViewBinding implements Unbinder {
  private H5DetailActivity target;

  /**
   * This form looks up views under the window's decor view, so the activity's content view must
   * already be set.
   */
  @UiThread
  public H5DetailActivity_ViewBinding(H5DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5DetailActivity_ViewBinding(H5DetailActivity target, View source) {
    this.target = target;

    // Each field is found by id and type-checked; the first missing or mistyped view throws,
    // naming its field, and the fields after it stay unset.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_h5_detail, "field 'ivDetail'", ImageView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_h5_title, "field 'tvDetailTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_h5_content, "field 'tvContent'", TextView.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_h5_sign_up, "field 'tvSignUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.ivDetail = null;
    target.tvDetailTitle = null;
    target.tvContent = null;
    target.tvSignUp = null;
  }
}
