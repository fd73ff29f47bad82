/*
 * Connects and disconnects the two views of DocListFragment. The constructor looks up the refresh
 * layout and the list by id in the inflated view and stores them in the fragment's fields,
 * throwing if either is missing or of another class; unbind nulls those fields and the target, so
 * a second unbind throws.
 */
package com.ixrizo.community.health.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DocListFragment_ViewBinding implements Unbinder {
  private DocListFragment target;

  @UiThread
  public DocListFragment_ViewBinding(DocListFragment target, View source) {
    this.target = target;

    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr = null;
    target.rv = null;
  }
}
