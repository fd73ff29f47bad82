/*
 * Fills KeepHealthFragment's list and refresh-layout fields from the inflated layout, and clears
 * them again when the bindings are released.
 */
package com.ixrizo.community.keephealth;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of KeepHealthFragment.
 */
public class KeepHealthFragment_ViewBinding implements Unbinder {
  private KeepHealthFragment target;

  @UiThread
  public KeepHealthFragment_ViewBinding(KeepHealthFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another type, so a layout change
    // shows up as soon as the fragment's view is bound.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepHealthFragment target = this.target;
    // unbind works once; calling it again throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sr = null;
  }
}
