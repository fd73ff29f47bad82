/*
 * Binds the views of the fragment's layout from a given root into fields of a MineFragment and
 * attaches a debounced click listener to twenty-six views. Ten views go to single fields, and five
 * unread badges go into one array. Every listener forwards to the fragment's single onClick(View),
 * so that method has to tell the clicked views apart itself, for example by id. The constructor
 * does all the binding at once and keeps its own reference to each clickable view, and unbind()
 * reverses both steps. unbind() may run only once after construction, because a second call
 * throws.
 */
package com.ixrizo.community.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of MineFragment and routes its clicks.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(), so a null value marks this binder as
   * released and makes a repeated unbind() fail fast.
   */
  private MineFragment target;

  /**
   * Each of these fields holds a clickable view only so that unbind() can detach its listener.
   * Four of them (avatar, renew, name, id state) are the same objects as fields of the fragment,
   * and the rest are held nowhere else here.
   */
  private View imgAvatarView;
  private View tvRenewView;
  private View tvNameView;
  private View tvIdStateView;
  private View imgSettingView;
  private View llCouponView;
  private View llEarnView;
  private View llLedouView;
  private View llIntegralView;
  private View rlUnpayView;
  private View rlUnsendView;
  private View rlWaitReceivingView;
  private View rlCommentView;
  private View rlAfterSalesView;
  private View tvBeginnerGuideView;
  private View tvBusinessCooperationView;
  private View tvGoodsCollectView;
  private View tvGoodsMoreView;
  private View tvIntegralView;
  private View tvMyCustomerView;
  private View tvMyWorksView;
  private View tvAppointmentRecordsView;
  private View tvInviteRebateView;
  private View imgSignView;
  private View tvVipRightsView;
  private View tvLedouView;

  /**
   * Runs on the main thread, with source being a root that contains every id below.
   * findRequiredView and findRequiredViewAsType throw IllegalStateException with the quoted
   * description when an id is missing, and castView throws when the view has a different class. A
   * layout change that drops or retypes one of these views therefore fails here instead of leaving
   * a null field.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // This holder is reused for each clickable view: the view is looked up once, cast into a
    // fragment field if it has one, kept for unbind() and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarView = view;
    // The listener captures the constructor parameter, not this.target, so it would keep calling
    // onClick after unbind() nulls this.target. Removing the listeners in unbind() is what stops
    // clicks from reaching a fragment whose view fields are already null.
    // DebouncingOnClickListener drops further clicks on debounced views until a task posted to the
    // main thread re-enables them, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as this one get no listener and no stored reference, because
    // unbind() only has to clear the fragment's field.
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tvRenew' and method 'onClick'");
    target.tvRenew = Utils.castView(view, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    tvRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_state, "field 'tvIdState' and method 'onClick'");
    target.tvIdState = Utils.castView(view, R.id.tv_id_state, "field 'tvIdState'", TextView.class);
    tvIdStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvEarnMoney = Utils.findRequiredViewAsType(source, R.id.tv_earn_money, "field 'tvEarnMoney'", TextView.class);
    // The view with the id tv_ledou_num is stored in the field tvLeNum.
    target.tvLeNum = Utils.findRequiredViewAsType(source, R.id.tv_ledou_num, "field 'tvLeNum'", TextView.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    // From here on, a description naming only method 'onClick' means the view has no fragment
    // field, so the reference stored next is the only handle unbind() has on it.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earn, "method 'onClick'");
    llEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ledou, "method 'onClick'");
    llLedouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unpay, "method 'onClick'");
    rlUnpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unsend, "method 'onClick'");
    rlUnsendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_receiving, "method 'onClick'");
    rlWaitReceivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_after_sales, "method 'onClick'");
    rlAfterSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beginner_guide, "method 'onClick'");
    tvBeginnerGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_cooperation, "method 'onClick'");
    tvBusinessCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_collect, "method 'onClick'");
    tvGoodsCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_more, "method 'onClick'");
    tvGoodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "method 'onClick'");
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_customer, "method 'onClick'");
    tvMyCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_works, "method 'onClick'");
    tvMyWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointment_records, "method 'onClick'");
    tvAppointmentRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_rebate, "method 'onClick'");
    tvInviteRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign, "method 'onClick'");
    imgSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_rights, "method 'onClick'");
    tvVipRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ledou, "method 'onClick'");
    tvLedouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The badges go into the array in a fixed order: unpay, unsend, unreceive, comment, sales. So
    // tvUnreads[2] is tv_unreceive_unread. arrayFilteringNull would drop null entries and shift
    // later indexes, but each lookup throws instead of returning null, so the array always holds
    // all five.
    target.tvUnreads = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_unpay_unread, "field 'tvUnreads'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_unsend_unread, "field 'tvUnreads'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_unreceive_unread, "field 'tvUnreads'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_comment_unread, "field 'tvUnreads'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_sales_unread, "field 'tvUnreads'", TextView.class));
  }

  /**
   * Overrides must call super. this.target is cleared before anything else, so a second call
   * throws IllegalStateException. Then the fragment's view fields are released, and then each
   * stored view loses its listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer references the old view tree, and any fragment code that
    // reads these fields sees null.
    target.imgAvatar = null;
    target.tvVipTime = null;
    target.tvRenew = null;
    target.imgVip = null;
    target.tvName = null;
    target.tvIdState = null;
    target.tvCouponNum = null;
    target.tvEarnMoney = null;
    target.tvLeNum = null;
    target.tvIntegralNum = null;
    target.tvUnreads = null;

    // No null check is needed, because the constructor either stored each of these views or threw
    // before this binder existed.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    tvRenewView.setOnClickListener(null);
    tvRenewView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvIdStateView.setOnClickListener(null);
    tvIdStateView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llEarnView.setOnClickListener(null);
    llEarnView = null;
    llLedouView.setOnClickListener(null);
    llLedouView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    rlUnpayView.setOnClickListener(null);
    rlUnpayView = null;
    rlUnsendView.setOnClickListener(null);
    rlUnsendView = null;
    rlWaitReceivingView.setOnClickListener(null);
    rlWaitReceivingView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlAfterSalesView.setOnClickListener(null);
    rlAfterSalesView = null;
    tvBeginnerGuideView.setOnClickListener(null);
    tvBeginnerGuideView = null;
    tvBusinessCooperationView.setOnClickListener(null);
    tvBusinessCooperationView = null;
    tvGoodsCollectView.setOnClickListener(null);
    tvGoodsCollectView = null;
    tvGoodsMoreView.setOnClickListener(null);
    tvGoodsMoreView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    tvMyCustomerView.setOnClickListener(null);
    tvMyCustomerView = null;
    tvMyWorksView.setOnClickListener(null);
    tvMyWorksView = null;
    tvAppointmentRecordsView.setOnClickListener(null);
    tvAppointmentRecordsView = null;
    tvInviteRebateView.setOnClickListener(null);
    tvInviteRebateView = null;
    imgSignView.setOnClickListener(null);
    imgSignView = null;
    tvVipRightsView.setOnClickListener(null);
    tvVipRightsView = null;
    tvLedouView.setOnClickListener(null);
    tvLedouView = null;
  }
}
