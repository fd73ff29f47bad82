/*
 * Connects OfficeGuaranteeFragment's annotated fields to views found under a given root view, and
 * routes taps on the commit view to its onClick. The constructor fills each field. unbind later
 * clears them all and detaches the click listener, so it must run once after the constructor and
 * not again.
 */
package com.ixrizo.community.repairorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class OfficeGuaranteeFragment_ViewBinding<T extends OfficeGuaranteeFragment> implements Unbinder {
  protected T target;

  /**
   * The commit view is kept so unbind can remove the listener it was given.
   */
  private View view2131231334;

  @UiThread
  public OfficeGuaranteeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails here, naming the
    // quoted field in the message, instead of leaving the field null.
    target.cbFirst = Utils.findRequiredViewAsType(source, R.id.cb_first, "field 'cbFirst'", CheckBox.class);
    target.cbSecond = Utils.findRequiredViewAsType(source, R.id.cb_second, "field 'cbSecond'", CheckBox.class);
    target.cbThird = Utils.findRequiredViewAsType(source, R.id.cb_third, "field 'cbThird'", CheckBox.class);
    target.cbFour = Utils.findRequiredViewAsType(source, R.id.cb_four, "field 'cbFour'", CheckBox.class);
    target.cbFive = Utils.findRequiredViewAsType(source, R.id.cb_five, "field 'cbFive'", CheckBox.class);
    target.cbSix = Utils.findRequiredViewAsType(source, R.id.cb_six, "field 'cbSix'", CheckBox.class);
    target.edContentDetail = Utils.findRequiredViewAsType(source, R.id.ed_content_detail, "field 'edContentDetail'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131231334 = view;
    // The debouncing listener ignores clicks that arrive before its posted reset runs on the main
    // thread, so a fast double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvOfficeTime = Utils.findRequiredViewAsType(source, R.id.tv_office_time, "field 'tvOfficeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbFirst = null;
    target.cbSecond = null;
    target.cbThird = null;
    target.cbFour = null;
    target.cbFive = null;
    target.cbSix = null;
    target.edContentDetail = null;
    target.rvPhoto = null;
    target.tvCommit = null;
    target.tvOfficeTime = null;

    view2131231334.setOnClickListener(null);
    view2131231334 = null;

    this.target = null;
  }
}
