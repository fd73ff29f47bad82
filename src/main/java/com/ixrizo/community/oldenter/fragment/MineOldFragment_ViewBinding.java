/*
 * Connects MineOldFragment's annotated view fields to views found by id in the inflated layout,
 * and routes clicks on tv_follow and img_add to the fragment's onClick. The constructor does every
 * lookup and cast. unbind reverses them, clearing the fragment's fields and removing both click
 * listeners so the views no longer hold the fragment.
 */
package com.ixrizo.community.oldenter.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class MineOldFragment_ViewBinding implements Unbinder {
  private MineOldFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View tvFollowView;
  private View imgAddView;

  @UiThread
  public MineOldFragment_ViewBinding(final MineOldFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.gvVideo = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gvVideo'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    // DebouncingOnClickListener drops a tap that arrives too soon after one it has just handled,
    // so one press gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvMineName'", TextView.class);
    target.tvMineAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvMineAge'", TextView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_name_other, "field 'tvOtherName'", TextView.class);
    target.tvOtherAge = Utils.findRequiredViewAsType(source, R.id.tv_age_other, "field 'tvOtherAge'", TextView.class);
    target.llOther = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther'");
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.tv_fan_num, "field 'tvFanNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    imgAddView = view;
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
    MineOldFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvVideo = null;
    target.tvFollow = null;
    target.imgAvatar = null;
    target.tvMineName = null;
    target.tvMineAge = null;
    target.tvOtherName = null;
    target.tvOtherAge = null;
    target.llOther = null;
    target.tvPraiseNum = null;
    target.tvCommentNum = null;
    target.tvFollowNum = null;
    target.tvFanNum = null;
    target.tvNum = null;

    // The saved view references are used here because the fragment's own fields were already
    // nulled above.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
