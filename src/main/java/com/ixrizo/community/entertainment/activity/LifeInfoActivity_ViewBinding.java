/*
 * ButterKnife binding that fills the activity's avatar, name, age, counter, list and title fields
 * from its views by id, and gives only the follow text a click listener, which calls the
 * activity's onClick(View). Every lookup is required, so the layout must contain each id with a
 * matching view type, or construction throws. unbind clears the fields and that one listener and
 * must not be called twice.
 */
package com.ixrizo.community.entertainment.activity;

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

/**
 * Binds the views of LifeInfoActivity and routes its clicks.
 */
public class LifeInfoActivity_ViewBinding implements Unbinder {
  private LifeInfoActivity target;

  /**
   * The only view with a listener, kept so unbind can detach it after the field is cleared.
   */
  private View tvFollowView;

  @UiThread
  public LifeInfoActivity_ViewBinding(LifeInfoActivity target) {
    // Searches the window decor view, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeInfoActivity_ViewBinding(final LifeInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    // The debounced listener drops rapid repeat taps on the follow text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.tv_fan_num, "field 'tvFanNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvFollow = null;
    target.tvCommentNum = null;
    target.tvPraiseNum = null;
    target.tvFanNum = null;
    target.tvFollowNum = null;
    target.rv = null;
    target.tvTitle = null;
    target.tvNum = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbind.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
  }
}
