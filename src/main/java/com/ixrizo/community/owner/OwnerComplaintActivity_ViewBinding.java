/*
 * Looks up the complaint screen's views in a root view, stores them in the activity's fields, and
 * sends clicks on the back icon and the commit text to the activity's single onClick. The
 * constructor must run after the layout is inflated, because every lookup is required and throws
 * IllegalStateException when an id is absent or has the wrong type. unbind reverses the work once:
 * it clears the fields, detaches both listeners and drops the target, so a second call throws.
 */
package com.ixrizo.community.owner;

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
import com.ixrizo.community.common.widget.NoScrollGridView;

/**
 * Binds the views of OwnerComplaintActivity and routes its clicks.
 */
public class OwnerComplaintActivity_ViewBinding implements Unbinder {
  private OwnerComplaintActivity target;

  /**
   * Kept only so unbind can remove the listener; the back icon is also stored in the activity as
   * ivCommonBack.
   */
  private View ivCommonBackView;
  private View tvCommitView;

  @UiThread
  public OwnerComplaintActivity_ViewBinding(OwnerComplaintActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the content view are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerComplaintActivity_ViewBinding(final OwnerComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'rvPhoto'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'onClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    ivCommonBackView = view;
    // The listener captures target, so the views keep the activity reachable until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.edContentDetail = Utils.findRequiredViewAsType(source, R.id.ed_content_detail, "field 'edContentDetail'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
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
    OwnerComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhoto = null;
    target.ivCommonBack = null;
    target.tvCommentTitle = null;
    target.edContentDetail = null;
    target.edName = null;
    target.tvTip = null;

    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
