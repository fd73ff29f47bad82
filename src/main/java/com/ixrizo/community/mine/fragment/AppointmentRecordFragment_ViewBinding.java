/*
 * Wires a fragment's list and refresh views by id when constructed and clears them on unbind,
 * following ButterKnife's Unbinder contract. The constructor writes straight into the target's
 * fields, so those fields cannot be private.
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
 * Binds the views of AppointmentRecordFragment.
 */
public class AppointmentRecordFragment_ViewBinding implements Unbinder {
  private AppointmentRecordFragment target;

  @UiThread
  public AppointmentRecordFragment_ViewBinding(AppointmentRecordFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smlRefresh = Utils.findRequiredViewAsType(source, R.id.sml_Refresh, "field 'smlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentRecordFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smlRefresh = null;
  }
}
