/*
 * Finds the title text, the RecyclerView and the SmartRefreshLayout of the benefit list screen in
 * a root view and stores them in the activity; there are no click bindings. unbind clears the
 * three fields once and throws if called again.
 */
package com.ixrizo.community.pension.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of BenefitListActivity.
 */
public class BenefitListActivity_ViewBinding implements Unbinder {
  private BenefitListActivity target;

  @UiThread
  public BenefitListActivity_ViewBinding(BenefitListActivity target) {
    // The decor view is the search root, so this form only works after the activity's layout is
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BenefitListActivity_ViewBinding(BenefitListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.sr = null;
  }
}
