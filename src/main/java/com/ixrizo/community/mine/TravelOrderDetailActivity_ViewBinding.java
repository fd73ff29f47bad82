/*
 * Binds TravelOrderDetailActivity's fields and click handling to the views under a source view,
 * and undoes the binding in unbind. Single views are found by id and cast to the field type, while
 * tvTicket and tvOrders are built as arrays in the order the activity indexes them. Three views
 * (tv_copy, rl_refund and tv_delete) get debouncing listeners that forward to target.onClick; they
 * are held privately so unbind can remove those listeners. unbind works once and throws if called
 * again.
 */
package com.ixrizo.community.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class TravelOrderDetailActivity_ViewBinding<T extends TravelOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the click-bound views in constructor order (tv_copy, rl_refund,
   * tv_delete) so unbind can remove their listeners.
   */
  private View view2131231344;

  private View view2131231164;

  private View view2131231350;

  @UiThread
  public TravelOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view2131231344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgTicket = Utils.findRequiredViewAsType(source, R.id.img_ticket, "field 'imgTicket'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_refund, "field 'rlRefund' and method 'onClick'");
    target.rlRefund = Utils.castView(view, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    // tv_delete has no field in the activity and is bound only for its click, so this private
    // reference is its only handle.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view2131231350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The element order here is what puts the ticket code in tvTicket[5] and the order number in
    // tvOrders[0]; reordering these lookups shifts every index that initView uses.
    target.tvTicket = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_status, "field 'tvTicket'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_money, "field 'tvTicket'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicket'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_travel_name, "field 'tvTicket'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_induction, "field 'tvTicket'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_ticket_code, "field 'tvTicket'", TextView.class));
    target.tvOrders = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrders'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvOrders'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvOrders'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_buy_way, "field 'tvOrders'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target field doubles as the bound/unbound marker: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCopy = null;
    target.imgTicket = null;
    target.rlRefund = null;
    target.tvRefundStatus = null;
    target.tvCommentTitle = null;
    target.tvTicket = null;
    target.tvOrders = null;

    // The listeners are cleared because each anonymous listener captures the target activity,
    // which would otherwise stay reachable from these views.
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231350.setOnClickListener(null);
    view2131231350 = null;

    this.target = null;
  }
}
