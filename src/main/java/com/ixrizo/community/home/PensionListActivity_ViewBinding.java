/*
 * Finds the swipe-refresh container and the list in PensionListActivity's view tree and assigns
 * them to the activity's sr and rv fields. unbind clears both fields.
 */
package com.ixrizo.community.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of PensionListActivity.
 */
public class PensionListActivity_ViewBinding implements Unbinder {
  private PensionListActivity target;

  @UiThread
  public PensionListActivity_ViewBinding(PensionListActivity target) {
    // Starts from the decor view, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PensionListActivity_ViewBinding(PensionListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing from source or points at a view of
    // another type.
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PensionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.sr = null;
    target.rv = null;
  }
}
