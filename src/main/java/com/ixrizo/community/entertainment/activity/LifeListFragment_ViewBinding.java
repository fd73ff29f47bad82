/*
 * ButterKnife binding for a fragment: it takes the fragment's own root view as the source and
 * fills three fields, a list, a refresh layout and a title view, with no click listeners. Only the
 * two-argument constructor exists, since a fragment has no window to search. unbind nulls the
 * fields and throws if called again.
 */
package com.ixrizo.community.entertainment.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of LifeListFragment.
 */
public class LifeListFragment_ViewBinding implements Unbinder {
  private LifeListFragment target;

  @UiThread
  public LifeListFragment_ViewBinding(LifeListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SmartRefreshLayout.class);
    // Bound as a plain View, so only the id's presence is checked and no cast is made.
    target.v = Utils.findRequiredView(source, R.id.title, "field 'v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    target.rv = null;
    target.sr = null;
    target.v = null;
  }
}
