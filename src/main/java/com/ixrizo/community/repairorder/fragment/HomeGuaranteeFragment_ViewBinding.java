/*
 * Connects HomeGuaranteeFragment's photo grid, text inputs and time views to views found under the
 * source view. It sends taps on the appointment-time view and on the commit button to the
 * fragment's onClick(View), which uses the view id to tell them apart. unbind nulls every field,
 * removes both click listeners and drops the target, so a second unbind throws.
 */
package com.ixrizo.community.repairorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class HomeGuaranteeFragment_ViewBinding<T extends HomeGuaranteeFragment> implements Unbinder {
  protected T target;

  /**
   * Commit button, kept only so unbind can remove its listener, because the fragment has no field
   * for it.
   */
  private View view2131231334;

  /**
   * Appointment-time view, kept so its listener can be removed after the fragment's field has been
   * nulled.
   */
  private View view2131231309;

  @UiThread
  public HomeGuaranteeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.edContentDetail = Utils.findRequiredViewAsType(source, R.id.ed_content_detail, "field 'edContentDetail'", EditText.class);
    target.edFirstName = Utils.findRequiredViewAsType(source, R.id.ed_first_name, "field 'edFirstName'", EditText.class);
    target.edFirstPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_first_phone_number, "field 'edFirstPhoneNumber'", EditText.class);
    target.edSecondName = Utils.findRequiredViewAsType(source, R.id.ed_second_name, "field 'edSecondName'", EditText.class);
    target.edSecondPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_second_phone_number, "field 'edSecondPhoneNumber'", EditText.class);
    // This view is both a field and a click source, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_appontment_time, "field 'tvAppontmentTime' and method 'onClick'");
    target.tvAppontmentTime = Utils.castView(view, R.id.tv_appontment_time, "field 'tvAppontmentTime'", TextView.class);
    view2131231309 = view;
    // The tapped view is passed on so that onClick's switch on its id sends the tap to the date
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGuaranteeTime = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_time, "field 'tvGuaranteeTime'", TextView.class);
    // The commit button is looked up only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131231334 = view;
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
    T target = this.target;
    // A null target means unbind has already run, so a repeat call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvPhoto = null;
    target.edContentDetail = null;
    target.edFirstName = null;
    target.edFirstPhoneNumber = null;
    target.edSecondName = null;
    target.edSecondPhoneNumber = null;
    target.tvAppontmentTime = null;
    target.tvGuaranteeTime = null;

    // Both listeners are removed so the views stop calling into a fragment whose fields are now
    // null.
    view2131231309.setOnClickListener(null);
    view2131231309 = null;
    view2131231334.setOnClickListener(null);
    view2131231334 = null;

    this.target = null;
  }
}
