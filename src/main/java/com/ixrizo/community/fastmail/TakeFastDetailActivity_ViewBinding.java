/*
 * Connects TakeFastDetailActivity's annotated fields to views in its layout, and routes
 * back-button clicks to onClick. The one-argument constructor searches the activity's decor view,
 * while the two-argument one accepts any root view. Every lookup is required, so a missing id
 * fails at bind time with the field name in the error message. unbind clears the fields, detaches
 * the listener and may succeed only once.
 */
package com.ixrizo.community.fastmail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class TakeFastDetailActivity_ViewBinding implements Unbinder {
  private TakeFastDetailActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field is
   * nulled.
   */
  private View ivCommonBackView;

  @UiThread
  public TakeFastDetailActivity_ViewBinding(TakeFastDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeFastDetailActivity_ViewBinding(final TakeFastDetailActivity target, View source) {
    this.target = target;

    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    ivCommonBackView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.v = Utils.findRequiredView(source, R.id.title, "field 'v'");
    // arrayFilteringNull drops null entries, but every lookup here is required and never null, so
    // the array keeps all eight views in tv1 to tv8 order.
    target.tvs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeFastDetailActivity target = this.target;
    // target is nulled just below, so a second unbind call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentTitle = null;
    target.ivCommonBack = null;
    target.v = null;
    target.tvs = null;

    // Removing the listener stops the back view from holding the activity after unbinding.
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
  }
}
