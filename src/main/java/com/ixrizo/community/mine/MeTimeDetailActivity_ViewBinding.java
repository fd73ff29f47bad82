/*
 * Binds a MeTimeDetailActivity's views from its layout into the activity's fields and routes
 * back-button clicks to the activity's onClick. The constructor finds each view by resource id
 * under the given source view and throws if a required one is missing. unbind nulls those fields
 * and detaches the click listener, and a binding can be unbound only once.
 */
package com.ixrizo.community.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeTimeDetailActivity_ViewBinding<T extends MeTimeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been cleared.
   */
  private View ivCommonBackView;

  @UiThread
  public MeTimeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvCommentOur = Utils.findRequiredViewAsType(source, R.id.rv_comment_our, "field 'rvCommentOur'", RecyclerView.class);
    // Looked up as a plain View first because it serves both a field and a click handler; castView
    // then checks that it is an ImageView.
    View view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    ivCommonBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sml_Refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call clears target, so a second call fails here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommentOur = null;
    target.ivCommonBack = null;
    target.tvCommentTitle = null;
    target.llDetail = null;
    target.smartRefreshLayout = null;
    target.tvDetailTitle = null;

    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
  }
}
