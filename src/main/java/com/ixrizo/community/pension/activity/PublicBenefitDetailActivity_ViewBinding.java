/*
 * Connects PublicBenefitDetailActivity's bound fields to views in its layout and sends taps on the
 * sign-up button, phone and address views to its onClick. The constructor finds each required view
 * under the given root and keeps the clickable views so unbind can remove their listeners. unbind
 * clears the fields and the listeners, and a second call throws.
 */
package com.ixrizo.community.pension.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.stx.xhb.xbanner.XBanner;

public class PublicBenefitDetailActivity_ViewBinding implements Unbinder {
  private PublicBenefitDetailActivity target;

  private View btnSureClick;
  private View tvPhoneClick;
  private View tvAddressClick;

  @UiThread
  public PublicBenefitDetailActivity_ViewBinding(PublicBenefitDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicBenefitDetailActivity_ViewBinding(final PublicBenefitDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    // btn_enter_for is looked up once and serves as both the btnSure field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_enter_for, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_enter_for, "field 'btnSure'", Button.class);
    btnSureClick = view;
    // ButterKnife's DebouncingOnClickListener drops taps that come too soon after one already
    // handled, then passes the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xBanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    tvPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
    tvAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_phone and tv_address are in tvs and also have click listeners. Each lookup throws if its
    // view is missing, so no entry is ever null, and the array order matches the indexes initView
    // uses.
    target.tvs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_inducation, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_act_time, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_act_host, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_need_volunteer, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_has_volunteer, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_enter_for_time, "field 'tvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicBenefitDetailActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnSure = null;
    target.xBanner = null;
    target.tvs = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbind.
    btnSureClick.setOnClickListener(null);
    btnSureClick = null;
    tvPhoneClick.setOnClickListener(null);
    tvPhoneClick = null;
    tvAddressClick.setOnClickListener(null);
    tvAddressClick = null;
  }
}
