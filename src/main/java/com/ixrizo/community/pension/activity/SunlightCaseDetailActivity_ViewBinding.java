/*
 * Connects SunlightCaseDetailActivity's annotated fields and click handler to the views in its
 * layout. The constructor finds each view by id, casts it to the field's type and stores it in the
 * activity. It routes clicks on the three option rows and the commit button to the activity's
 * onClick, and keeps those four views so unbind can detach their listeners. unbind clears every
 * field it set and may run only once.
 */
package com.ixrizo.community.pension.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;

public class SunlightCaseDetailActivity_ViewBinding implements Unbinder {
  private SunlightCaseDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners it attached.
   */
  private View itemGenderView;
  private View itemStateView;
  private View itemYesornoView;
  private View commitView;

  @UiThread
  public SunlightCaseDetailActivity_ViewBinding(SunlightCaseDetailActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SunlightCaseDetailActivity_ViewBinding(final SunlightCaseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view
    // has another type, so a layout mismatch fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_check_gender, "field 'itemGender' and method 'onClick'");
    target.itemGender = Utils.castView(view, R.id.item_check_gender, "field 'itemGender'", CommonItem.class);
    itemGenderView = view;
    // The debouncing listener ignores further clicks until the next frame after one is handled, so
    // a quick double tap cannot open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_state, "field 'itemState' and method 'onClick'");
    target.itemState = Utils.castView(view, R.id.item_check_state, "field 'itemState'", CommonItem.class);
    itemStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_yesorno, "field 'itemYesorno' and method 'onClick'");
    target.itemYesorno = Utils.castView(view, R.id.item_check_yesorno, "field 'itemYesorno'", CommonItem.class);
    itemYesornoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edOther = Utils.findRequiredViewAsType(source, R.id.ed_other, "field 'edOther'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order must match the indices the activity reads on commit. Required lookups either
    // return a view or throw, so no element is filtered out here.
    target.edItem = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ed_check_name, "field 'edItem'", CommonEditTextItem.class), 
        Utils.findRequiredViewAsType(source, R.id.ed_check_age, "field 'edItem'", CommonEditTextItem.class), 
        Utils.findRequiredViewAsType(source, R.id.ed_contact_name1, "field 'edItem'", CommonEditTextItem.class), 
        Utils.findRequiredViewAsType(source, R.id.ed_contact_phone1, "field 'edItem'", CommonEditTextItem.class), 
        Utils.findRequiredViewAsType(source, R.id.ed_contact_name2, "field 'edItem'", CommonEditTextItem.class), 
        Utils.findRequiredViewAsType(source, R.id.ed_contact_phone2, "field 'edItem'", CommonEditTextItem.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SunlightCaseDetailActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so a repeat call is caught
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.itemGender = null;
    target.itemState = null;
    target.itemYesorno = null;
    target.edOther = null;
    target.tvNum = null;
    target.edItem = null;

    // Removing the listeners stops the views from holding on to the activity through their click
    // handlers.
    itemGenderView.setOnClickListener(null);
    itemGenderView = null;
    itemStateView.setOnClickListener(null);
    itemStateView = null;
    itemYesornoView.setOnClickListener(null);
    itemYesornoView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
