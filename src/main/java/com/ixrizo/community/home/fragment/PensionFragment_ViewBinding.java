/*
 * Binds PensionFragment's banner, refresh layout and list, and routes clicks on five views
 * (sunlight, care, job, online treatment and call) to the fragment's onClick. Each click view is
 * kept in its own field so that unbind can detach its listener. After unbind the fragment fields
 * are cleared and the binding cannot be used again.
 */
package com.ixrizo.community.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds the views of PensionFragment and routes its clicks.
 */
public class PensionFragment_ViewBinding implements Unbinder {
  private PensionFragment target;

  /**
   * Held only so unbind can remove the listeners. The fragment never sees these references.
   */
  private View mtSunlightView;
  private View mtCareView;
  private View mtJobView;
  private View mtOnlineTreatView;
  private View btnCallView;

  @UiThread
  public PensionFragment_ViewBinding(final PensionFragment target, View source) {
    this.target = target;

    // Reused for each click view in turn, and its value is copied into a field before the next
    // lookup.
    View view;
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.x_banner, "field 'xBanner'", XBanner.class);
    target.smlRefresh = Utils.findRequiredViewAsType(source, R.id.smrefresh, "field 'smlRefresh'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Throws IllegalStateException if the id is missing. The 'method' text names the handler in
    // that message.
    view = Utils.findRequiredView(source, R.id.mt_sunlight, "method 'onClick'");
    mtSunlightView = view;
    // The debouncing listener drops rapid repeat taps. The clicked view is passed through so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_care, "method 'onClick'");
    mtCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_job, "method 'onClick'");
    mtJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mt_online_treat, "method 'onClick'");
    mtOnlineTreatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    btnCallView = view;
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
    PensionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second unbind throws at the check.
    this.target = null;

    target.xBanner = null;
    target.smlRefresh = null;
    target.rv = null;

    // Removing the listeners stops a later click from calling a fragment whose views are already
    // cleared.
    mtSunlightView.setOnClickListener(null);
    mtSunlightView = null;
    mtCareView.setOnClickListener(null);
    mtCareView = null;
    mtJobView.setOnClickListener(null);
    mtJobView = null;
    mtOnlineTreatView.setOnClickListener(null);
    mtOnlineTreatView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
  }
}
