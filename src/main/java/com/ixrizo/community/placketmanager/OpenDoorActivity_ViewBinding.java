/*
 * Looks up the activity's views in a root view, assigns them to the activity's fields, and
 * attaches click listeners to four of them, all forwarding to one onClick(View) on the activity.
 * The binding keeps its own references to the clickable views, so unbind can detach their
 * listeners after it clears the activity's fields. Construction must run on the UI thread after
 * the layout is set. unbind may be called once; a second call throws.
 */
package com.ixrizo.community.placketmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of OpenDoorActivity and routes its clicks.
 */
public class OpenDoorActivity_ViewBinding implements Unbinder {
  private OpenDoorActivity target;

  /**
   * These are kept apart from the activity's fields so unbind can still reach the views after
   * nulling those fields.
   */
  private View ivCommonBackView;
  private View ivCodeImageView;
  private View tvRefreshCodeView;
  private View tvKaiMenView;

  @UiThread
  public OpenDoorActivity_ViewBinding(OpenDoorActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenDoorActivity_ViewBinding(final OpenDoorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view has this id, and castView throws when the view is not
    // an ImageView; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_common_back, "field 'ivBack'", ImageView.class);
    ivCommonBackView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap reaches onClick once. All four listeners call the same method, so
    // onClick must tell them apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_code_image, "field 'ivCodeImage' and method 'onClick'");
    target.ivCodeImage = Utils.castView(view, R.id.iv_code_image, "field 'ivCodeImage'", ImageView.class);
    ivCodeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh_code, "field 'tv_refresh_code' and method 'onClick'");
    target.tv_refresh_code = Utils.castView(view, R.id.tv_refresh_code, "field 'tv_refresh_code'", TextView.class);
    tvRefreshCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kai_men, "field 'tvKaiMen' and method 'onClick'");
    target.tvKaiMen = Utils.castView(view, R.id.tv_kai_men, "field 'tvKaiMen'", TextView.class);
    tvKaiMenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipContent = Utils.findRequiredViewAsType(source, R.id.tip_content, "field 'tipContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDoorActivity target = this.target;
    // Because target is cleared before the fields, a repeated unbind hits this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.ivCodeImage = null;
    target.tv_refresh_code = null;
    target.llSpecial = null;
    target.llRefresh = null;
    target.tvKaiMen = null;
    target.tipContent = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it.
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
    ivCodeImageView.setOnClickListener(null);
    ivCodeImageView = null;
    tvRefreshCodeView.setOnClickListener(null);
    tvRefreshCodeView = null;
    tvKaiMenView.setOnClickListener(null);
    tvKaiMenView = null;
  }
}
