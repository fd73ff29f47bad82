/*
 * Binds the views of an OwnerPayRecordActivity into its fields and routes back-button clicks to
 * the activity's onClick, then undoes both in unbind. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor looks up each view by id and fails
 * if a required view is missing. unbind may run only once after binding, because a second call
 * finds the target cleared and throws.
 */
package com.ixrizo.community.owner;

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

public class OwnerPayRecordActivity_ViewBinding implements Unbinder {
  private OwnerPayRecordActivity target;

  /**
   * Holds the back-button view so unbind can detach its click listener after the activity's field
   * has been cleared.
   */
  private View view7f080228;

  @UiThread
  public OwnerPayRecordActivity_ViewBinding(OwnerPayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerPayRecordActivity_ViewBinding(final OwnerPayRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rvPayRecord = Utils.findRequiredViewAsType(source, R.id.rv_pay_record, "field 'rvPayRecord'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvPayAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_all_money, "field 'tvPayAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view7f080228 = view;
    // The debouncing listener suppresses a repeated click until the main thread has handled the
    // previous one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerPayRecordActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPayRecord = null;
    target.smartRefreshLayout = null;
    target.tvPayAllMoney = null;
    target.ivCommonBack = null;
    target.tvCommentTitle = null;

    // Removing the listener before dropping the reference stops the view from calling back into
    // the released activity.
    view7f080228.setOnClickListener(null);
    view7f080228 = null;
  }
}
