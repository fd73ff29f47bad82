/*
 * Wires the payment screen: eight views go into the activity's fields, and four of them (the two
 * payment choices, the pay text and the back icon) get listeners that all call onClick with the
 * clicked view. Every lookup is required, so a missing id or a view of another type throws
 * IllegalStateException during construction. unbind runs once: it clears the fields, removes the
 * four listeners and drops the target, and a second call throws.
 */
package com.ixrizo.community.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of PayActivity and routes its clicks.
 */
public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null state is what blocks a repeat unbind.
   */
  private PayActivity target;

  /**
   * Separate references to the four clickable views, kept only so unbind can remove their
   * listeners after the activity's own fields are cleared.
   */
  private View llCbAliPayView;
  private View llWxPayView;
  private View tvPayView;
  private View ivCommonBackView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cb_ali_pay, "field 'tvAli' and method 'onClick'");
    // castView checks the view found under ll_cb_ali_pay against TextView and stores that same
    // object as tvAli, so the field and llCbAliPayView are one view.
    target.tvAli = Utils.castView(view, R.id.ll_cb_ali_pay, "field 'tvAli'", TextView.class);
    llCbAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'tvWx' and method 'onClick'");
    target.tvWx = Utils.castView(view, R.id.ll_wx_pay, "field 'tvWx'", TextView.class);
    llWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check box and the agreement text get no listener in this binding.
    target.cvBox = Utils.findRequiredViewAsType(source, R.id.cv_box, "field 'cvBox'", CheckBox.class);
    target.tvServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement, "field 'tvServiceAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    ivCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvAli = null;
    target.tvWx = null;
    target.cvBox = null;
    target.tvServiceAgreement = null;
    target.tvPay = null;
    target.ivCommonBack = null;
    target.tvTip = null;

    // The listeners captured target, so removing them stops these views from keeping the activity
    // alive.
    llCbAliPayView.setOnClickListener(null);
    llCbAliPayView = null;
    llWxPayView.setOnClickListener(null);
    llWxPayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
  }
}
