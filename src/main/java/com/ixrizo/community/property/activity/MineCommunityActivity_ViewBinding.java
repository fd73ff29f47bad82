/*
 * Wires MineCommunityActivity's annotated fields to views found under a root view, and routes
 * clicks on the submit text to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind clears each field and the click listener and can run
 * only once.
 */
package com.ixrizo.community.property.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class MineCommunityActivity_ViewBinding implements Unbinder {
  private MineCommunityActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the submit view.
   */
  private View view7f0804d5;

  @UiThread
  public MineCommunityActivity_ViewBinding(MineCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCommunityActivity_ViewBinding(final MineCommunityActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_comment_submit, "field 'tvSubmit'", TextView.class);
    view7f0804d5 = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset, posted to the main
    // thread, has run, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.rvAuth = Utils.findRequiredViewAsType(source, R.id.rv_has_authentication, "field 'rvAuth'", RecyclerView.class);
    target.rvUnAuth = Utils.findRequiredViewAsType(source, R.id.rv_unauthentication, "field 'rvUnAuth'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommunityActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubmit = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.rvAuth = null;
    target.rvUnAuth = null;

    // Removing the listener stops the view from holding its reference back to the activity.
    view7f0804d5.setOnClickListener(null);
    view7f0804d5 = null;
  }
}
