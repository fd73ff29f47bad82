/*
 * Binds the travel order detail screen's views to fields of the activity and sends clicks on three
 * of them to the activity's single onClick. The constructor looks up each id under the given root
 * and fails at once if a required view is absent. It keeps the clickable views so that unbind can
 * later take their listeners off. unbind clears every field it set, and a second call throws
 * because target is already null.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class TravelOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; unbind sets it to null, which marks this binding
   * as released.
   */
  private TravelOrderDetailActivity target;

  /**
   * These view references exist only so unbind can remove click listeners; for tv_delete this is
   * the only reference, as the activity has no field for it.
   */
  private View tvCopyView;

  private View rlRefundView;

  private View tvDeleteView;

  @UiThread
  public TravelOrderDetailActivity_ViewBinding(TravelOrderDetailActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelOrderDetailActivity_ViewBinding(final TravelOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // All three listeners forward to the same target.onClick, so that method has to tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgTicket = Utils.findRequiredViewAsType(source, R.id.img_ticket, "field 'imgTicket'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_refund, "field 'rlRefund' and method 'onClick'");
    target.rlRefund = Utils.castView(view, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    rlRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Six text views go into tvTicket in a fixed order, and code that indexes the array depends on
    // it: 0 tv_status, 1 tv_money, 2 tv_ticket_name, 3 tv_travel_name, 4 tv_induction, 5
    // tv_ticket_code.
    target.tvTicket = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvTicket'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvTicket'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicket'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_travel_name, "field 'tvTicket'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_induction, "field 'tvTicket'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_ticket_code, "field 'tvTicket'", TextView.class));
    // tvOrders holds four views in this order: 0 tv_order_num, 1 tv_buy_num, 2 tv_buy_time, 3
    // tv_buy_way.
    target.tvOrders = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrders'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvOrders'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvOrders'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_buy_way, "field 'tvOrders'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelOrderDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity that may
    // already be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCopy = null;
    target.imgTicket = null;
    target.rlRefund = null;
    target.tvRefundStatus = null;
    target.tvCommentTitle = null;
    target.tvTicket = null;
    target.tvOrders = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    rlRefundView.setOnClickListener(null);
    rlRefundView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
