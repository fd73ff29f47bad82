/*
 * Stores three text views of the submit result screen, the title, the tip title and the tip, into
 * the activity, with no click handling; unbind clears them once and rejects a second call with
 * IllegalStateException.
 */
package com.ixrizo.community.pension.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of CommitSucActivity.
 */
public class CommitSucActivity_ViewBinding implements Unbinder {
  private CommitSucActivity target;

  @UiThread
  public CommitSucActivity_ViewBinding(CommitSucActivity target) {
    // Searches the window's decor view, so it must be called after the content view is set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitSucActivity_ViewBinding(CommitSucActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitSucActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTipTitle = null;
    target.tvTip = null;
  }
}
