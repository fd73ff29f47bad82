/*
 * Binds InviteCodeActivity's code input and finish text, and sends clicks on the finish text and
 * on a clear image to onClick(View). Unbind nulls both fields, detaches both listeners and throws
 * if called twice.
 */
package com.ixrizo.community.mine.activity;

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
 * Binds the views of InviteCodeActivity and routes its clicks.
 */
public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  /**
   * Listener holders for the two click views; imgClearView is the only reference to the clear
   * image, because the activity has no field for it.
   */
  private View tvCommentSecondView;
  private View imgClearView;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.ed = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed'", EditText.class);
    // Id tv_comment_second fills the field tvFinish, while its holder in this binding is named
    // after the id.
    view = Utils.findRequiredView(source, R.id.tv_comment_second, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_comment_second, "field 'tvFinish'", TextView.class);
    tvCommentSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onClick'");
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share onClick(View), so the passed view is what separates the finish click
        // from the clear click.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed = null;
    target.tvFinish = null;

    tvCommentSecondView.setOnClickListener(null);
    tvCommentSecondView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
