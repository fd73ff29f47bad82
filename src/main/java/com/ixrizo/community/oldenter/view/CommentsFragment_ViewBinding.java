/*
 * Binds the comment list, its refresh layout and the text input of a CommentsFragment from a root
 * view, throwing IllegalStateException if any id is missing or of another class. unbind() nulls
 * the three fields and throws if called twice.
 */
package com.ixrizo.community.oldenter.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of CommentsFragment.
 */
public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  @UiThread
  public CommentsFragment_ViewBinding(CommentsFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The refresh layout has the id sr but is stored in the field sm.
    target.sm = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sm'", SmartRefreshLayout.class);
    target.edShare = Utils.findRequiredViewAsType(source, R.id.ed_share, "field 'edShare'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sm = null;
    target.edShare = null;
  }
}
