/*
 * Binds TravelOrderListActivity's refresh layout, RecyclerView and title text through ButterKnife,
 * without any click handlers. The constructor fills the three fields and throws if a view is
 * missing or of the wrong type. unbind clears them once and fails with an IllegalStateException if
 * called again.
 */
package com.ixrizo.community.mine.activity;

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
 * Binds the views of TravelOrderListActivity.
 */
public class TravelOrderListActivity_ViewBinding implements Unbinder {
  private TravelOrderListActivity target;

  @UiThread
  public TravelOrderListActivity_ViewBinding(TravelOrderListActivity target) {
    // Searches the window's decor view, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelOrderListActivity_ViewBinding(TravelOrderListActivity target, View source) {
    this.target = target;

    // The refresh layout comes from id sr; the lookup throws if it is absent or not a
    // SmartRefreshLayout.
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr = null;
    target.rv = null;
    target.tvCommentTitle = null;
  }
}
