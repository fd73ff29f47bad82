/*
 * Finds six required views under a root view and stores them in the activity's fields. It attaches
 * no listeners, so unbind only nulls those references. Each lookup throws if its id is missing or
 * the view has the wrong type, which stops binding partway with the earlier fields already set.
 * unbind works once; a second call throws.
 */
package com.ixrizo.community.property;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of PropertyDynamicDetailActivity.
 */
public class PropertyDynamicDetailActivity_ViewBinding implements Unbinder {
  private PropertyDynamicDetailActivity target;

  @UiThread
  public PropertyDynamicDetailActivity_ViewBinding(PropertyDynamicDetailActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyDynamicDetailActivity_ViewBinding(PropertyDynamicDetailActivity target, View source) {
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // imgBack gets no click listener here, so any response to taps on it must be wired outside
    // this binding.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'imgBack'", ImageView.class);
    target.tvCoTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCoTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDynamicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.rl = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.tvCoTitle = null;
    target.webView = null;
  }
}
