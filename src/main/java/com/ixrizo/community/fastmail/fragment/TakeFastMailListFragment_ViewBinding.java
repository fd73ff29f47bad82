/*
 * Wires TakeFastMailListFragment's list and refresh-layout fields to the views with ids
 * rv_comment_our and srl_refresh on construction, and nulls them in unbind so the fragment stops
 * holding its views.
 */
package com.ixrizo.community.fastmail.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of TakeFastMailListFragment.
 */
public class TakeFastMailListFragment_ViewBinding implements Unbinder {
  private TakeFastMailListFragment target;

  @UiThread
  public TakeFastMailListFragment_ViewBinding(TakeFastMailListFragment target, View source) {
    this.target = target;

    // Each lookup checks the view's type and fails immediately, naming the field, if the id is
    // missing from source.
    target.rvCommentOur = Utils.findRequiredViewAsType(source, R.id.rv_comment_our, "field 'rvCommentOur'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeFastMailListFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommentOur = null;
    target.srlRefresh = null;
  }
}
