/*
 * Connects MsgFragment's title, refresh layout and list fields to their views by id when it is
 * constructed, and clears those fields again in unbind.
 */
package com.ixrizo.community.entertainment.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MsgFragment.
 */
public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  @UiThread
  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    // title is looked up as a plain View, while the other two are checked against their types; a
    // missing id fails at once, with the field named in the message.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sr = null;
    target.rv = null;
  }
}
