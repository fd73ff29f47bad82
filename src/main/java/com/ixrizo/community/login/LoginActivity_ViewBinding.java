/*
 * Binds LoginActivity's back arrow, name and password inputs, the code, login, register and
 * title-right texts, and the img_wechat view. Clicks on six of these go to the activity's single
 * onClick. Each clickable view is kept in its own field here, so unbind can remove its listener
 * after the activity's references are cleared. unbind runs once and throws if called again.
 */
package com.ixrizo.community.login;

import android.view.View;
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
 * Binds the views of LoginActivity and routes its clicks.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field per clickable view, including img_wechat, which has no field on the activity; for
   * that view these are the only references unbind has.
   */
  private View ivLoginBackView;
  private View tvGetCodeView;
  private View tvLoginView;
  private View tvRegistView;
  private View tvRightTitleView;
  private View imgWechatView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onClick'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    ivLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", EditText.class);
    // Id tv_get_code fills field tvCode; a lookup failure names the field, not the id.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_get_code, "field 'tvCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd, "field 'tvLoginPwd'", EditText.class);
    // Id tv_regist fills field tvResist; the spellings differ, so a text search for one does not
    // find the other.
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvResist' and method 'onClick'");
    target.tvResist = Utils.castView(view, R.id.tv_regist, "field 'tvResist'", TextView.class);
    tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar's right-hand text is stored as tvProblem, and its click is routed like the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvProblem' and method 'onClick'");
    target.tvProblem = Utils.castView(view, R.id.tv_right_title, "field 'tvProblem'", TextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a click target; no activity field receives it, so the activity reaches this
    // view only through the argument to onClick.
    view = Utils.findRequiredView(source, R.id.img_wechat, "method 'onClick'");
    imgWechatView = view;
    // All six listeners call the same onClick with the clicked view, so that handler is the only
    // place where they are told apart.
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first and listeners second. The listeners captured the final target, so
    // they are detached below to stop clicks from reaching it.
    target.ivLoginBack = null;
    target.tvLoginName = null;
    target.tvCode = null;
    target.tvLogin = null;
    target.tvLoginPwd = null;
    target.tvResist = null;
    target.tvProblem = null;

    ivLoginBackView.setOnClickListener(null);
    ivLoginBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
    // img_wechat is detached here even though the activity never held it.
    imgWechatView.setOnClickListener(null);
    imgWechatView = null;
  }
}
