/*
 * Binds the list and refresh layout of a MineMsgFragment from a root view, throwing if either id
 * is missing or of another class. unbind() nulls both fields and may run only once.
 */
package com.ixrizo.community.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MineMsgFragment.
 */
public class MineMsgFragment_ViewBinding implements Unbinder {
  private MineMsgFragment target;

  @UiThread
  public MineMsgFragment_ViewBinding(MineMsgFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smlRefresh = Utils.findRequiredViewAsType(source, R.id.sml_Refresh, "field 'smlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind() fail with IllegalStateException
    // instead of silently nulling again.
    this.target = null;

    target.rv = null;
    target.smlRefresh = null;
  }
}
