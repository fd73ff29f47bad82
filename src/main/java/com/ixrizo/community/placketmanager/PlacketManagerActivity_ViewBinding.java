/*
 * Butter Knife binding for PlacketManagerActivity. The constructor looks up three views by id
 * under a root view, stores them in the activity's fields, and routes back-button clicks to the
 * activity's onClick through a DebouncingOnClickListener. unbind reverses this by nulling the
 * fields and removing the listener, and it may run only once.
 */
package com.ixrizo.community.placketmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class PlacketManagerActivity_ViewBinding implements Unbinder {
  private PlacketManagerActivity target;

  private View ivCommentBackView;

  @UiThread
  public PlacketManagerActivity_ViewBinding(PlacketManagerActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlacketManagerActivity_ViewBinding(final PlacketManagerActivity target, View source) {
    this.target = target;

    View view;
    target.rvTuoZhuai = Utils.findRequiredViewAsType(source, R.id.rv_tuo_zhuai, "field 'rvTuoZhuai'", RecyclerView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and the description names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommentBack' and method 'onClick'");
    target.ivCommentBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommentBack'", ImageView.class);
    // Kept so that unbind can remove the click listener from this same view.
    ivCommentBackView = view;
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
    PlacketManagerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTuoZhuai = null;
    target.tvCommentTitle = null;
    target.ivCommentBack = null;

    ivCommentBackView.setOnClickListener(null);
    ivCommentBackView = null;
  }
}
