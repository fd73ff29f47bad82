/*
 * Wires MeTimeActivity's views into its fields and forwards back-button clicks to it, then undoes
 * both on unbind. The constructor looks up each required view by id and casts it, failing fast
 * with an IllegalStateException if one is missing or of the wrong type. Unbind must be called
 * exactly once; after it runs, the binding cannot be reused.
 */
package com.ixrizo.community.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MeTimeActivity and routes its clicks.
 */
public class MeTimeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a null value is how a second unbind call is detected.
   */
  private MeTimeActivity target;

  /**
   * Kept only so unbind can remove the click listener attached here.
   */
  private View ivCommonBackView;

  @UiThread
  public MeTimeActivity_ViewBinding(MeTimeActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeTimeActivity_ViewBinding(final MeTimeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    ivCommonBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // processed, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvCommentOur = Utils.findRequiredViewAsType(source, R.id.rv_comment_our, "field 'rvCommentOur'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommentTitle = null;
    target.srlRefresh = null;
    target.rvCommentOur = null;

    // Clearing the listener drops the anonymous class that captures the activity, so the view no
    // longer holds a path back to it.
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
  }
}
