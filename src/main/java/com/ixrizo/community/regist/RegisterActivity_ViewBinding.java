/*
 * Binds the registration screen's views to the activity's fields and attaches debounced click
 * listeners to the back and register views, both forwarding to onClick(View). A tap on register
 * reaches onClick with that view, and a second tap that comes before the listener's reset runs is
 * dropped. The checkbox and the text inputs get no listeners here. unbind clears every field and
 * both listeners, and throws if called twice.
 */
package com.ixrizo.community.regist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of RegisterActivity and routes its clicks.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These hold the two clickable views so unbind can remove their listeners after the activity's
   * own fields have been nulled.
   */
  private View ivLoginBackView;
  private View tvRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The view with id iv_login_back is stored in the field ivCommonBack; the lookup throws if the
    // id is absent or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivCommonBack' and method 'onClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_login_back, "field 'ivCommonBack'", ImageView.class);
    ivLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvRegisterName = Utils.findRequiredViewAsType(source, R.id.tv_register_name, "field 'tvRegisterName'", EditText.class);
    target.tvRegisterPwd = Utils.findRequiredViewAsType(source, R.id.tv_register_pwd, "field 'tvRegisterPwd'", EditText.class);
    target.tvConfirmRegisterPwd = Utils.findRequiredViewAsType(source, R.id.tv_confirm_register_pwd, "field 'tvConfirmRegisterPwd'", EditText.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", EditText.class);
    target.tvServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement, "field 'tvServiceAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cvBox gets no listener from this binding, so any reaction to its checked state must come
    // from code outside it.
    target.cvBox = Utils.findRequiredViewAsType(source, R.id.cv_box, "field 'cvBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above instead of clearing
    // twice.
    this.target = null;

    target.ivCommonBack = null;
    target.tvCenterTitle = null;
    target.tvRegisterName = null;
    target.tvRegisterPwd = null;
    target.tvConfirmRegisterPwd = null;
    target.tvInvitationCode = null;
    target.tvServiceAgreement = null;
    target.tvRegister = null;
    target.cvBox = null;

    ivLoginBackView.setOnClickListener(null);
    ivLoginBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
