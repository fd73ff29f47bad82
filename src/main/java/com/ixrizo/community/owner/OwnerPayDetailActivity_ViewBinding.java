/*
 * Binds OwnerPayDetailActivity's view fields to views found by id under a given root, and routes
 * clicks on the back, pay, start-time and end-time views to the activity's onClick through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the root.
 * unbind clears every bound field, removes the four click listeners and drops the target, and it
 * can run only once.
 */
package com.ixrizo.community.owner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class OwnerPayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target makes a second unbind throw.
   */
  private OwnerPayDetailActivity target;

  /**
   * The four views given click listeners are kept here so unbind can remove those listeners.
   */
  private View view7f080228;

  private View view7f08057d;

  private View view7f0805c2;

  private View view7f08050c;

  @UiThread
  public OwnerPayDetailActivity_ViewBinding(OwnerPayDetailActivity target) {
    // Uses the activity window's decor view as the root that all lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerPayDetailActivity_ViewBinding(OwnerPayDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, and uses the quoted description
    // in the error message.
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    View view;
    // Looks the view up untyped first, because the same view gets both the field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_common_back' and method 'onClick'");
    target.iv_common_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    view7f080228 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.cbChangePay = Utils.findRequiredViewAsType(source, R.id.cb_change_pay, "field 'cbChangePay'", CheckBox.class);
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
    target.chWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'chWxPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onClick'");
    target.tvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    view7f08057d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlPayList = Utils.findRequiredViewAsType(source, R.id.srl_payList, "field 'srlPayList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view7f0805c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view7f08050c = view;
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
    OwnerPayDetailActivity target = this.target;
    // Guards against a double unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views.
    target.tv_comment_title = null;
    target.iv_common_back = null;
    target.rvRecord = null;
    target.edAccount = null;
    target.edMoney = null;
    target.cbChangePay = null;
    target.cbAliPay = null;
    target.chWxPay = null;
    target.tvOrderPay = null;
    target.srlPayList = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through them.
    view7f080228.setOnClickListener(null);
    view7f080228 = null;
    view7f08057d.setOnClickListener(null);
    view7f08057d = null;
    view7f0805c2.setOnClickListener(null);
    view7f0805c2 = null;
    view7f08050c.setOnClickListener(null);
    view7f08050c = null;
  }
}
