/*
 * Looks up eleven required views of MeTrusteeshipDetailActivity and stores each in the activity's
 * fields without attaching any listener. They range from the title and contact texts to an image
 * grid and the money and state texts. Unbind nulls all eleven fields and may run only once.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.NoScrollGridView;

/**
 * Binds the views of MeTrusteeshipDetailActivity.
 */
public class MeTrusteeshipDetailActivity_ViewBinding implements Unbinder {
  private MeTrusteeshipDetailActivity target;

  @UiThread
  public MeTrusteeshipDetailActivity_ViewBinding(MeTrusteeshipDetailActivity target) {
    // Requires the content view to be in place, since the search starts at the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeTrusteeshipDetailActivity_ViewBinding(MeTrusteeshipDetailActivity target, View source) {
    this.target = target;

    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    // tvName reads R.id.tv_user_name; because the field and id names differ, a layout rename must
    // keep the id.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // The back image is only stored as a field; this binding attaches no listener to it.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Bound without a cast, so its field keeps the plain View type.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeTrusteeshipDetailActivity target = this.target;
    // Throwing on a cleared binding stops a double unbind from running against an activity whose
    // fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvContent = null;
    target.tvDetail = null;
    target.gv = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvState = null;
    target.ivCommonBack = null;
    target.title = null;
  }
}
