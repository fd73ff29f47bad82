/*
 * Binds a PropertyHuoDongActivity's title, back button, refresh layout and list to views found in
 * source by id. The back button's view is kept so that unbind can remove its click listener. That
 * listener forwards clicks through the debouncing wrapper to target.onClick. unbind also nulls the
 * four fields and clears target, so it works only once.
 */
package com.ixrizo.community.property;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PropertyHuoDongActivity_ViewBinding<T extends PropertyHuoDongActivity> implements Unbinder {
  protected T target;

  private View view2131230948;

  @UiThread
  public PropertyHuoDongActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_common_back' and method 'onClick'");
    // The same view fills the field and is stored below, which lets unbind detach its listener.
    target.iv_common_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sRHuoDong = Utils.findRequiredViewAsType(source, R.id.sr_huo_dong, "field 'sRHuoDong'", SmartRefreshLayout.class);
    target.rvPropertyHuoDong = Utils.findRequiredViewAsType(source, R.id.rv_property_huo_dong, "field 'rvPropertyHuoDong'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checking the local copy makes a second unbind throw instead of touching the views again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_comment_title = null;
    target.iv_common_back = null;
    target.sRHuoDong = null;
    target.rvPropertyHuoDong = null;

    view2131230948.setOnClickListener(null);
    view2131230948 = null;

    this.target = null;
  }
}
