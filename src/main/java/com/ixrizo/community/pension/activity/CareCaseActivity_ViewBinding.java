/*
 * Binds CareCaseActivity to its form layout with ButterKnife. It assigns the title and
 * health-condition text views, wires the commit button and the three picker items to onClick
 * through debouncing listeners, and gathers the edit items and picker items into arrays in
 * layout-id order. unbind clears the fields and listeners and may be called only once.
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

public class CareCaseActivity_ViewBinding implements Unbinder {
  private CareCaseActivity target;

  /**
   * Keeps the commit button so unbind can detach its listener.
   */
  private View view7f080099;

  /**
   * Keeps the gender item so unbind can detach its listener.
   */
  private View view7f080200;

  /**
   * Keeps the time item so unbind can detach its listener.
   */
  private View view7f08020f;

  /**
   * Keeps the yes/no item so unbind can detach its listener.
   */
  private View view7f080215;

  @UiThread
  public CareCaseActivity_ViewBinding(CareCaseActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareCaseActivity_ViewBinding(final CareCaseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.edOther = Utils.findRequiredViewAsType(source, R.id.ed_other, "field 'edOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view7f080099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // item_gender is looked up again below for the items array. Both lookups return the same view,
    // so it is both clickable and indexable.
    view = Utils.findRequiredView(source, R.id.item_gender, "method 'onClick'");
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_time, "method 'onClick'");
    view7f08020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_yesorno, "method 'onClick'");
    view7f080215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The array order fixes the indices the activity reads: 0 is name, 1 is age, 2 is contact and
    // 3 is phone. Each lookup is required, so no entry is dropped.
    target.eds = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'eds'", CommonEditTextItem.class), 
        Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'eds'", CommonEditTextItem.class), 
        Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'eds'", CommonEditTextItem.class), 
        Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'eds'", CommonEditTextItem.class));
    // Gives index 0 to gender, 1 to time and 2 to yes/no, which the activity's picker and commit
    // code index by.
    target.items = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_gender, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_time, "field 'items'", CommonItem.class), 
        Utils.findRequiredViewAsType(source, R.id.item_yesorno, "field 'items'", CommonItem.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CareCaseActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edOther = null;
    target.eds = null;
    target.items = null;

    // Detaching the four listeners stops the views from holding the activity through their
    // anonymous listeners.
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f08020f.setOnClickListener(null);
    view7f08020f = null;
    view7f080215.setOnClickListener(null);
    view7f080215 = null;
  }
}
