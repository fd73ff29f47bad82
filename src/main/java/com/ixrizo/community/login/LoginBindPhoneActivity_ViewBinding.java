/*
 * Binds LoginBindPhoneActivity's phone and code inputs, its code text and its title, and routes
 * clicks on the code text and the confirm button to the activity's onClick. The confirm button has
 * no field on the activity; the only references to it are the one kept here and the view passed to
 * onClick.
 */
package com.ixrizo.community.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of LoginBindPhoneActivity and routes its clicks.
 */
public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
  private LoginBindPhoneActivity target;

  /**
   * Listener holders, kept so unbind can detach them after the activity's fields are nulled.
   */
  private View tvCodeView;
  private View btnSureView;

  @UiThread
  public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindPhoneActivity_ViewBinding(final LoginBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // The view is looked up once and used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // tvTitle uses the title id tv_comment_title, the same id LocationActivity's binding looks up.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    // Only the click is bound; the description names no field, so an error message refers only to
    // the method.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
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
    LoginBindPhoneActivity target = this.target;
    // A cleared target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.tvCode = null;
    target.edCode = null;
    target.tvTitle = null;

    // Detaching stops debounced clicks from calling onClick on the activity after unbind.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
