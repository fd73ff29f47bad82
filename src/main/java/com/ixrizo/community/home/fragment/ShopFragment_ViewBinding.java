/*
 * Finds the web view and the empty-notice text in ShopFragment's layout and stores them in its
 * fields, then nulls both on unbind; a second unbind throws.
 */
package com.ixrizo.community.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.tencent.smtt.sdk.WebView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // Expects the WebView class from com.tencent.smtt.sdk, not the platform one, so a platform
    // WebView in the layout fails this type check.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_shop, "field 'mWebView'", WebView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_shop_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A null target marks an unbind that has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvEmpty = null;
  }
}
