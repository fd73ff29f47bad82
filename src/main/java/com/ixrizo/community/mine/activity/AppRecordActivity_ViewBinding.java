/*
 * Finds the title text, list and refresh layout of AppRecordActivity by id and assigns them to its
 * fields, with no click handling; unbind nulls the three fields and throws if run twice.
 */
package com.ixrizo.community.mine.activity;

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
 * Binds the views of AppRecordActivity.
 */
public class AppRecordActivity_ViewBinding implements Unbinder {
  private AppRecordActivity target;

  @UiThread
  public AppRecordActivity_ViewBinding(AppRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppRecordActivity_ViewBinding(AppRecordActivity target, View source) {
    // Every lookup is required, so a layout without R.id.rv or R.id.sr, or with a different view
    // class at either id, throws an IllegalStateException here.
    this.target = target;

    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second call fails at the check above.
    this.target = null;

    target.tvCommentTitle = null;
    target.rv = null;
    target.sr = null;
  }
}
