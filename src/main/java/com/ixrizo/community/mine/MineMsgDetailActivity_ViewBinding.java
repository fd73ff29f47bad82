/*
 * Looks up ten required views of MineMsgDetailActivity by id and stores each in a field of the
 * activity, without attaching any click handlers. Unbind clears every field again and can run only
 * once.
 */
package com.ixrizo.community.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of MineMsgDetailActivity.
 */
public class MineMsgDetailActivity_ViewBinding implements Unbinder {
  private MineMsgDetailActivity target;

  @UiThread
  public MineMsgDetailActivity_ViewBinding(MineMsgDetailActivity target) {
    // Uses the window's decor view as the search root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMsgDetailActivity_ViewBinding(MineMsgDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // the layout or the view is not of the given class. A layout change therefore surfaces here at
    // bind time rather than as a later NullPointerException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInd = Utils.findRequiredViewAsType(source, R.id.tv_ind, "field 'tvInd'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The shared title id tv_comment_title goes into tvCommentTitle, which is separate from
    // tvTitle, read from tv_msg_title.
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind throw at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.tvQuestion = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvInd = null;
    target.tvAnswer = null;
    target.tvTime = null;
    target.rv = null;
    target.tvCommentTitle = null;
  }
}
