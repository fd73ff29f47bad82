/*
 * Binds SignActivity's views with ButterKnife. Six views go into the activity's fields, including
 * a NoScrollGridView for the calendar. Three views, the sign button and two image views with no
 * fields, get debounced listeners that pass the clicked view to the activity's onClick. unbind may
 * run once: it nulls the fields, then detaches the listeners through references kept here.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.NoScrollGridView;

/**
 * Binds the views of SignActivity and routes its clicks.
 */
public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View btnSignView;
  private View imgFrontView;
  private View imgNextView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // The decor view is the search root, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.gvCalender = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'gvCalender'", NoScrollGridView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // The field tvTip is taken from id tv2; if that id leaves the layout, this lookup throws.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvTip'", TextView.class);
    target.tvLeDouNum = Utils.findRequiredViewAsType(source, R.id.tv_ledou_num, "field 'tvLeDouNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onClick'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_front and img_next only receive listeners; the activity has no field for them, so
    // onClick must recognise them from the view it receives.
    view = Utils.findRequiredView(source, R.id.img_front, "method 'onClick'");
    imgFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "method 'onClick'");
    imgNextView = view;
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
    SignActivity target = this.target;
    // A second call throws, since the first clears this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gvCalender = null;
    target.tvYear = null;
    target.tvTip = null;
    target.tvLeDouNum = null;
    target.btnSign = null;

    // The saved views let listeners be detached after the activity's btnSign field is gone.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    imgFrontView.setOnClickListener(null);
    imgFrontView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
  }
}
