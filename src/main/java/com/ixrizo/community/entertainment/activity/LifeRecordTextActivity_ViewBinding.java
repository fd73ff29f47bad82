/*
 * ButterKnife binding that fills the activity's list, refresh layout, comment input, banner and
 * text fields from its views by id, and attaches debounced listeners to seven views, all calling
 * the activity's onClick(View). Five of the clickable views are also stored in fields; the share
 * and back icons get only a listener. A missing id or a view of the wrong type makes the
 * constructor throw, so it must run after the content view is set. unbind clears the fields,
 * detaches all seven listeners, and may run only once.
 */
package com.ixrizo.community.entertainment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds the views of LifeRecordTextActivity and routes its clicks.
 */
public class LifeRecordTextActivity_ViewBinding implements Unbinder {
  private LifeRecordTextActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener even when the activity has
   * no field for it.
   */
  private View btnSendView;
  private View tvFollowStateView;
  private View tvTitleView;
  private View tvReportView;
  private View imgAvatarView;
  private View imgShareView;
  private View icBackView;

  @UiThread
  public LifeRecordTextActivity_ViewBinding(LifeRecordTextActivity target) {
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeRecordTextActivity_ViewBinding(final LifeRecordTextActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SmartRefreshLayout.class);
    // The view with id ed is stored in the field edComment.
    target.edComment = Utils.findRequiredViewAsType(source, R.id.ed, "field 'edComment'", EditText.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    // Debounced, so a rapid double tap on send calls onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view with id tv_follow_state is stored in the field tvFollow.
    view = Utils.findRequiredView(source, R.id.tv_follow_state, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow_state, "field 'tvFollow'", TextView.class);
    tvFollowStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is both bound to a field and clickable.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The banner is looked up like any other view and must be an XBanner, or construction throws.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xBanner'", XBanner.class);
    // The view with id tv_report is stored in the field tvTextReport.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvTextReport' and method 'onClick'");
    target.tvTextReport = Utils.castView(view, R.id.tv_report, "field 'tvTextReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share and back icons have no activity field; this binding is the only place that keeps
    // them.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onClick'");
    icBackView = view;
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
    LifeRecordTextActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sr = null;
    target.edComment = null;
    target.rl = null;
    target.btnSend = null;
    target.tvName = null;
    target.tvFollow = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvComment = null;
    target.xBanner = null;
    target.tvTextReport = null;
    target.imgAvatar = null;

    // All seven listeners are removed, including those on the share and back icons, so no view
    // keeps the activity reachable after unbind.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    tvFollowStateView.setOnClickListener(null);
    tvFollowStateView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
