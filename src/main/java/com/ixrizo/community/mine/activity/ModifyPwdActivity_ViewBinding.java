/*
 * Connects ModifyPwdActivity to its layout. It looks up eight views by id and stores them in the
 * activity's fields. It routes taps on submit, back and send-code to the activity's onClick
 * through debouncing listeners. unbind clears those fields and removes the listeners, and it may
 * run only once.
 */
package com.ixrizo.community.mine.activity;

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

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as its guard against a second call.
   */
  private ModifyPwdActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View submitView;
  private View backView;
  private View sendCodeView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvCommentSubmit' and method 'onClick'");
    target.tvCommentSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvCommentSubmit'", TextView.class);
    submitView = view;
    // Each tap goes to the same target.onClick, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'tvCommentBack' and method 'onClick'");
    target.tvCommentBack = Utils.castView(view, R.id.iv_common_back, "field 'tvCommentBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'edNewPwd'", EditText.class);
    target.edAgainNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_agin_new_pwd, "field 'edAgainNewPwd'", EditText.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'edPhoneNumber'", EditText.class);
    target.edVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_verification_code, "field 'edVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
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
    ModifyPwdActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentSubmit = null;
    target.tvCommentTitle = null;
    target.tvCommentBack = null;
    target.edNewPwd = null;
    target.edAgainNewPwd = null;
    target.edPhoneNumber = null;
    target.edVerificationCode = null;
    target.tvSendCode = null;

    // Removing the listeners drops the anonymous classes that hold the target activity.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
