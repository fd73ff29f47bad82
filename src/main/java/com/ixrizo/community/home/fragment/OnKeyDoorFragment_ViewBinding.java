/*
 * Looks up the three views that OnKeyDoorFragment needs from a source view and stores them in the
 * fragment's fields. unbind clears them again. Each lookup uses findRequiredViewAsType, which
 * reports the named field when a view is missing or has the wrong type.
 */
package com.ixrizo.community.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class OnKeyDoorFragment_ViewBinding implements Unbinder {
  private OnKeyDoorFragment target;

  @UiThread
  public OnKeyDoorFragment_ViewBinding(OnKeyDoorFragment target, View source) {
    this.target = target;

    target.rvOpenKeyDoor = Utils.findRequiredViewAsType(source, R.id.rv_open_key_door, "field 'rvOpenKeyDoor'", RecyclerView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnKeyDoorFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOpenKeyDoor = null;
    target.ivCommonBack = null;
    target.tvCommentTitle = null;
  }
}
