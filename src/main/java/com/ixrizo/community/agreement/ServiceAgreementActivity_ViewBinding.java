/*
 * Binds a ServiceAgreementActivity to its layout. The constructor finds the title text and the web
 * view by id and stores them in the activity's fields, then gives the back view a debounced
 * listener that calls the activity's no-argument onClick. unbind undoes this once: it clears both
 * fields, detaches the listener and drops the target, so a second call throws.
 */
package com.ixrizo.community.agreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.tencent.smtt.sdk.WebView;

public class ServiceAgreementActivity_ViewBinding<T extends ServiceAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View ivCommonBackView;

  @UiThread
  public ServiceAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_agreement, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onClick'");
    ivCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check turns a repeated unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvCommentTitle = null;
    target.mWebView = null;

    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;

    this.target = null;
  }
}
