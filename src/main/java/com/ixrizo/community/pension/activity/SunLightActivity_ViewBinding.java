/*
 * Puts the RecyclerView, the SmartRefreshLayout and the title text of this list screen into the
 * activity's fields; nothing is clickable here. unbind clears the three fields and the target
 * once, and a repeat call throws IllegalStateException.
 */
package com.ixrizo.community.pension.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of SunLightActivity.
 */
public class SunLightActivity_ViewBinding implements Unbinder {
  private SunLightActivity target;

  @UiThread
  public SunLightActivity_ViewBinding(SunLightActivity target) {
    // Searches from the window's decor view, so it needs the layout in place or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SunLightActivity_ViewBinding(SunLightActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunLightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sr = null;
    target.tvTitle = null;
  }
}
