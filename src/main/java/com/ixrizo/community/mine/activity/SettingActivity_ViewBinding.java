/*
 * Connects SettingActivity to its layout through ButterKnife. The constructor stores seven views
 * in the activity's fields and hooks debounced click listeners onto six views, of which only
 * tvExist also has a field. Every listener hands the clicked view to the activity's single
 * onClick, which must branch on it. The six clicked views are also kept here, because unbind,
 * which may run only once, must detach their listeners after nulling the activity's fields.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of SettingActivity and routes its clicks.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already gone.
   */
  private SettingActivity target;

  /**
   * References to the six clickable views, held only so unbind can remove their listeners; five of
   * them have no matching field in the activity.
   */
  private View tvExistView;
  private View itemContactPhoneSettingView;
  private View itemInviteCodeView;
  private View llBindWechatView;
  private View itemAccountForMoneyView;
  private View llAppUpdateView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an IllegalStateException quoting the field text if the id
    // is missing or the view cannot be cast to ImageView.
    target.tvCommentBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'tvCommentBack'", ImageView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    // llTitle is bound as a plain View, so no cast check applies to it.
    target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.tvBindState = Utils.findRequiredViewAsType(source, R.id.tv_bind_state, "field 'tvBindState'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exist, "field 'tvExist' and method 'onClick'");
    target.tvExist = Utils.castView(view, R.id.tv_exist, "field 'tvExist'", TextView.class);
    tvExistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    // This view gets a click handler only; the local reference below is the sole handle on it.
    view = Utils.findRequiredView(source, R.id.item_contact_phone_setting, "method 'onClick'");
    itemContactPhoneSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invite_code, "method 'onClick'");
    itemInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_wechat, "method 'onClick'");
    llBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_account_for_money, "method 'onClick'");
    itemAccountForMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_update, "method 'onClick'");
    llAppUpdateView = view;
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
    SettingActivity target = this.target;
    // Throws on a second call; clearing this.target next is what arms that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentBack = null;
    target.tvCommentTitle = null;
    target.llTitle = null;
    target.tvBindState = null;
    target.tvVersionName = null;
    target.tvExist = null;
    target.imgNew = null;

    // Listeners are removed through the saved views because the activity's fields, including
    // tvExist, were just nulled.
    tvExistView.setOnClickListener(null);
    tvExistView = null;
    itemContactPhoneSettingView.setOnClickListener(null);
    itemContactPhoneSettingView = null;
    itemInviteCodeView.setOnClickListener(null);
    itemInviteCodeView = null;
    llBindWechatView.setOnClickListener(null);
    llBindWechatView = null;
    itemAccountForMoneyView.setOnClickListener(null);
    itemAccountForMoneyView = null;
    llAppUpdateView.setOnClickListener(null);
    llAppUpdateView = null;
  }
}
