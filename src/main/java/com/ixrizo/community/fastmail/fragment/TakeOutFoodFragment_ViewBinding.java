/*
 * Connects a TakeOutFoodFragment to its inflated layout, using the same ids as the parcel screen.
 * The constructor looks up each required view and assigns it to the fragment's matching field. If
 * an id is missing or a view has the wrong type, Utils throws with the quoted description. The
 * service selector and the commit button get debounced listeners that pass the clicked view to the
 * fragment's onClick, which switches on the view id. Those two views are kept here for unbind,
 * which detaches their listeners, clears every field and then drops target, so it may run only
 * once.
 */
package com.ixrizo.community.fastmail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class TakeOutFoodFragment_ViewBinding<T extends TakeOutFoodFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach this listener after the fragment's field is cleared.
   */
  private View tvSecondNameView;

  private View tvTakeFastCommitView;

  @UiThread
  public TakeOutFoodFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTakeFirs = Utils.findRequiredViewAsType(source, R.id.tv_take_firs, "field 'tvTakeFirs'", TextView.class);
    target.edFirstName = Utils.findRequiredViewAsType(source, R.id.ed_first_name, "field 'edFirstName'", EditText.class);
    target.tvTakeSecond = Utils.findRequiredViewAsType(source, R.id.tv_take_second, "field 'tvTakeSecond'", TextView.class);
    // A single lookup supplies both the typed field and the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_second_name, "field 'tvSecondName' and method 'onClick'");
    target.tvSecondName = Utils.castView(view, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    tvSecondNameView = view;
    // The debounced listener drops repeat taps until its posted re-enable runs on the main thread,
    // so a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTakeThird = Utils.findRequiredViewAsType(source, R.id.tv_take_third, "field 'tvTakeThird'", TextView.class);
    target.edThirdName = Utils.findRequiredViewAsType(source, R.id.ed_third_name, "field 'edThirdName'", EditText.class);
    target.tvTakeFour = Utils.findRequiredViewAsType(source, R.id.tv_take_four, "field 'tvTakeFour'", TextView.class);
    target.edFourName = Utils.findRequiredViewAsType(source, R.id.ed_four_name, "field 'edFourName'", EditText.class);
    target.tvTakeFive = Utils.findRequiredViewAsType(source, R.id.tv_take_five, "field 'tvTakeFive'", TextView.class);
    target.edFiveName = Utils.findRequiredViewAsType(source, R.id.ed_five_name, "field 'edFiveName'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The commit button follows the same pattern; debouncing keeps a double tap from sending two
    // submissions.
    view = Utils.findRequiredView(source, R.id.tv_take_fast_commit, "field 'tvTakeFastCommit' and method 'onClick'");
    target.tvTakeFastCommit = Utils.castView(view, R.id.tv_take_fast_commit, "field 'tvTakeFastCommit'", TextView.class);
    tvTakeFastCommitView = view;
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
    // target is cleared at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTakeFirs = null;
    target.edFirstName = null;
    target.tvTakeSecond = null;
    target.tvSecondName = null;
    target.tvTakeThird = null;
    target.edThirdName = null;
    target.tvTakeFour = null;
    target.edFourName = null;
    target.tvTakeFive = null;
    target.edFiveName = null;
    target.tvTip = null;
    target.tvTakeFastCommit = null;

    // The listeners are removed before the references are dropped, so the views stop calling back
    // into a fragment whose fields are now null.
    tvSecondNameView.setOnClickListener(null);
    tvSecondNameView = null;
    tvTakeFastCommitView.setOnClickListener(null);
    tvTakeFastCommitView = null;

    this.target = null;
  }
}
