/*
 * Fills four TextView fields of TravelRefundDetailActivity from its layout using ButterKnife and
 * clears them again on unbind. No listeners are attached, so unbind only resets fields. The
 * bindings are one-shot: a second unbind finds the target already null and throws.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of TravelRefundDetailActivity.
 */
public class TravelRefundDetailActivity_ViewBinding implements Unbinder {
  private TravelRefundDetailActivity target;

  @UiThread
  public TravelRefundDetailActivity_ViewBinding(TravelRefundDetailActivity target) {
    // The decor view is the search root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelRefundDetailActivity_ViewBinding(TravelRefundDetailActivity target, View source) {
    this.target = target;

    // Every lookup here is required and checked as TextView; a missing id stops the constructor
    // with an IllegalStateException quoting the field.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tvStateName'", TextView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelRefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvState = null;
    target.tvStateName = null;
    target.tvCommentTitle = null;
  }
}
