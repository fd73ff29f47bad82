/*
 * Binds the form views of a PublishVideoActivity and routes clicks on the clear icon, the rl view
 * and the commit button to its onClick(View). Binding happens in the constructor, either against a
 * given root or, through the one-argument form, against the window's decor view. unbind() releases
 * the fields and listeners and throws if called again.
 */
package com.ixrizo.community.oldenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonEditTextItem;

/**
 * Binds the views of PublishVideoActivity and routes its clicks.
 */
public class PublishVideoActivity_ViewBinding implements Unbinder {
  private PublishVideoActivity target;

  private View imgClearView;
  private View rlView;
  private View btnCommitView;

  @UiThread
  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClick'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sp, "field 'spinner'", Spinner.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", CommonEditTextItem.class);
    target.itemNickName = Utils.findRequiredViewAsType(source, R.id.item_nickname, "field 'itemNickName'", CommonEditTextItem.class);
    // rl and btn_commit have no field on the activity, so the references kept here are the only
    // way unbind() can reach their listeners.
    view = Utils.findRequiredView(source, R.id.rl, "method 'onClick'");
    rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing this.target first makes a second call throw, and overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublishVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBg = null;
    target.imgClear = null;
    target.spinner = null;
    target.itemTitle = null;
    target.itemNickName = null;

    imgClearView.setOnClickListener(null);
    imgClearView = null;
    rlView.setOnClickListener(null);
    rlView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
