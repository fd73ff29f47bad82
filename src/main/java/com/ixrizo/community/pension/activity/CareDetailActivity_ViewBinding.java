/*
 * Binds the care detail screen: eight views go into the activity's fields, and clicks on the phone
 * text, the address text and the order button all go to the activity's onClick. Lookups are
 * required, so a missing id or wrong type throws IllegalStateException while constructing. unbind
 * is one-shot: it nulls the fields, detaches the three listeners and drops the target.
 */
package com.ixrizo.community.pension.activity;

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
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds the views of CareDetailActivity and routes its clicks.
 */
public class CareDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null value makes unbind throw.
   */
  private CareDetailActivity target;

  /**
   * Listener-holding views kept so unbind can detach them; btnOrderView has no matching field in
   * the activity.
   */
  private View tvPhoneView;
  private View tvAddressView;
  private View btnOrderView;

  @UiThread
  public CareDetailActivity_ViewBinding(CareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareDetailActivity_ViewBinding(final CareDetailActivity target, View source) {
    this.target = target;

    View view;
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xBanner'", XBanner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView and castView split the lookup so the same view serves as both the tvPhone
    // field and the listener holder tvPhoneView.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPros = Utils.findRequiredViewAsType(source, R.id.tv_projects, "field 'tvPros'", TextView.class);
    target.tvBossName = Utils.findRequiredViewAsType(source, R.id.tv_boss_name, "field 'tvBossName'", TextView.class);
    target.imgCompId = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgCompId'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The activity has no field for this button; its onClick receives the button as the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onClick'");
    btnOrderView = view;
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
    CareDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xBanner = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvPros = null;
    target.tvBossName = null;
    target.imgCompId = null;
    target.rv = null;

    // Removing the listeners ends their captured reference to the activity.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
