/*
 * Connects PensionWebViewActivity's annotated view fields to views in its layout and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument constructor searches any root view it is given.
 */
package com.ixrizo.community.h5detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.tencent.smtt.sdk.WebView;

public class PensionWebViewActivity_ViewBinding implements Unbinder {
  private PensionWebViewActivity target;

  @UiThread
  public PensionWebViewActivity_ViewBinding(PensionWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PensionWebViewActivity_ViewBinding(PensionWebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // string names the field in that error message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_pension, "field 'mWebView'", WebView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'imgMsg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PensionWebViewActivity target = this.target;
    // Calling unbind a second time throws. The stored target is cleared first, and then every
    // bound field on the activity is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.title = null;
    target.imgMsg = null;
    target.tvTitle = null;
    target.progressBar = null;
  }
}
