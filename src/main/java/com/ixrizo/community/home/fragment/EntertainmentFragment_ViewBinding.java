/*
 * Binds EntertainmentFragment's location text, banner, refresh layout and list, and sends clicks
 * on six views to the fragment's onClick. The views are found under a root view supplied by the
 * caller. unbind clears the fields and detaches each listener.
 */
package com.ixrizo.community.home.fragment;

import android.view.View;
import android.widget.TextView;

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
 * Binds the views of EntertainmentFragment and routes its clicks.
 */
public class EntertainmentFragment_ViewBinding implements Unbinder {
  private EntertainmentFragment target;

  /** The views of onClick: @OnClick names them by the numeric ids of an earlier build, so they are bound here by name. */
  private final View[] clickViews = new View[6];

  @UiThread
  public EntertainmentFragment_ViewBinding(final EntertainmentFragment target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xBanner'", XBanner.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.smrefresh, "field 'sm'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // This array must not hold more ids than clickViews has slots, which is six. The order only
    // fixes where each view sits in the array. tv_location is both a bound field and a click view.
    int[] ids = {R.id.img_commercial, R.id.img_video, R.id.img_add, R.id.img_record, R.id.tv_location, R.id.tv_message};
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // Each view gets its own debouncing listener, but all of them forward to the same onClick,
      // which tells them apart by the view passed in.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    EntertainmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.xBanner = null;
    target.sm = null;
    target.rv = null;

    // The constructor filled all six slots, so none is null here.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
