/*
 * Binds three display views of AppVersionActivity and makes five list items clickable, all
 * forwarding to the single onClick(View) with the clicked view. The five clickable items have no
 * fields on the activity; their views are kept only in this binding so that unbind can remove the
 * listeners. Unbind clears the three fields, detaches all five listeners and throws if invoked a
 * second time.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of AppVersionActivity and routes its clicks.
 */
public class AppVersionActivity_ViewBinding implements Unbinder {
  private AppVersionActivity target;

  /**
   * References to the five click-only views; without them unbind could not reach these views to
   * clear their listeners.
   */
  private View itemUserAgreementView;
  private View itemPrivacyPolicyView;
  private View itemCompanyView;
  private View itemQualificationView;
  private View itemExceptionsView;

  @UiThread
  public AppVersionActivity_ViewBinding(AppVersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppVersionActivity_ViewBinding(final AppVersionActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The field name and the id differ here: imgNew reads R.id.img_unread.
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_unread, "field 'imgNew'", ImageView.class);
    target.rlApp = Utils.findRequiredViewAsType(source, R.id.rl_app, "field 'rlApp'", RelativeLayout.class);
    // The description mentions only the method because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.item_user_agreement, "method 'onClick'");
    itemUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five items call the same method, so passing p0 is what lets onClick tell them apart,
        // for example by p0.getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy_policy, "method 'onClick'");
    itemPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_company, "method 'onClick'");
    itemCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_qualification, "method 'onClick'");
    itemQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_exceptions, "method 'onClick'");
    itemExceptionsView = view;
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
    AppVersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.imgNew = null;
    target.rlApp = null;

    // Each listener reaches the activity through the captured target, so removing them releases
    // that link along with the view fields.
    itemUserAgreementView.setOnClickListener(null);
    itemUserAgreementView = null;
    itemPrivacyPolicyView.setOnClickListener(null);
    itemPrivacyPolicyView = null;
    itemCompanyView.setOnClickListener(null);
    itemCompanyView = null;
    itemQualificationView.setOnClickListener(null);
    itemQualificationView = null;
    itemExceptionsView.setOnClickListener(null);
    itemExceptionsView = null;
  }
}
