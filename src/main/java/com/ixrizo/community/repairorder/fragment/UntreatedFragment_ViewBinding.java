/*
 * Binds the refresh layout and the list of this fragment from a given root view into its fields,
 * throwing on a missing or wrongly typed view. unbind nulls both fields and the stored target, and
 * calling unbind again raises an IllegalStateException.
 */
package com.ixrizo.community.repairorder.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of UntreatedFragment.
 */
public class UntreatedFragment_ViewBinding implements Unbinder {
  private UntreatedFragment target;

  /**
   * No window-based constructor is offered, so the caller supplies the root view under which
   * srl_refresh and rv_comment_our are searched.
   */
  @UiThread
  public UntreatedFragment_ViewBinding(UntreatedFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvCommentOur = Utils.findRequiredViewAsType(source, R.id.rv_comment_our, "field 'rvCommentOur'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UntreatedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvCommentOur = null;
  }
}
