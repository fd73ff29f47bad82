/*
 * Wires the account-binding screen to its layout. It looks up each annotated view into the
 * activity's fields and attaches debounced click listeners that call its onClick for the code and
 * submit buttons. unbind undoes all of this and may run only once.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonEditTextItem;

public class CashAccountBindActivity_ViewBinding implements Unbinder {
  private CashAccountBindActivity target;

  /**
   * Kept so unbind can detach the listener from this view.
   */
  private View tvCodeView;

  private View tvCommitView;

  @UiThread
  public CashAccountBindActivity_ViewBinding(CashAccountBindActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashAccountBindActivity_ViewBinding(final CashAccountBindActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredView(source, R.id.title, "field 'vTitle'");
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_get_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener ignores clicks that follow too quickly after one already handled, so
    // repeated taps send one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", CommonEditTextItem.class);
    target.itemAccount = Utils.findRequiredViewAsType(source, R.id.item_account, "field 'itemAccount'", CommonEditTextItem.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", CommonEditTextItem.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The submit button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashAccountBindActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tvCode = null;
    target.itemPhone = null;
    target.itemAccount = null;
    target.edCode = null;
    target.cb = null;
    target.tvTip = null;

    // Detaching the listeners drops the references that keep the activity reachable through its
    // views.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
