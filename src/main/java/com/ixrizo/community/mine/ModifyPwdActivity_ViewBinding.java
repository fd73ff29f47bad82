/*
 * Connects ModifyPwdActivity's annotated fields and its onClick handler to the views under a
 * layout root. The constructor looks up each id, casts the view to the field's type and stores it
 * on the target. For the submit, back and send-code views it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. Those three views are kept in fields
 * so unbind can detach their listeners; unbind then clears every bound field and the target
 * itself.
 */
package com.ixrizo.community.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class ModifyPwdActivity_ViewBinding<T extends ModifyPwdActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null value is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131230948;

  private View view2131231479;

  private View view2131231463;

  @UiThread
  public ModifyPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvCommentSubmit' and method 'onClick'");
    target.tvCommentSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvCommentSubmit'", TextView.class);
    // Kept so unbind can remove this listener later.
    view2131231479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'tvCommentBack' and method 'onClick'");
    target.tvCommentBack = Utils.castView(view, R.id.iv_common_back, "field 'tvCommentBack'", ImageView.class);
    view2131230948 = view;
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
    view2131231463 = view;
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
    T target = this.target;
    // A second call throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to the views before the listeners are
    // detached.
    target.tvCommentSubmit = null;
    target.tvCommentTitle = null;
    target.tvCommentBack = null;
    target.edNewPwd = null;
    target.edAgainNewPwd = null;
    target.edPhoneNumber = null;
    target.edVerificationCode = null;
    target.tvSendCode = null;

    // Removing each listener also releases the inner listener's reference to target.
    view2131231479.setOnClickListener(null);
    view2131231479 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131231463.setOnClickListener(null);
    view2131231463 = null;

    this.target = null;
  }
}
