/*
 * Binds AddContactActivity's title area, delete and edit texts, two name and phone input widgets
 * and the rbMale and rbFemale radio buttons. Clicks on the delete text go to the activity's
 * argument-less onClick. Unbind nulls all eight fields and detaches the one listener; it throws if
 * called again.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonEditTextItem;

/**
 * Binds the views of AddContactActivity and routes its clicks.
 */
public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  /**
   * Held only so the delete click listener can be detached in unbind.
   */
  private View tvDeleteView;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so any view type under R.id.title is accepted.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both; the same view is then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_delete, "field 'tvDel'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // The typed lookup also checks for the custom CommonEditTextItem class; the ids carry a 1
    // suffix that the field names do not.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_contact_name1, "field 'edName'", CommonEditTextItem.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_contact_phone1, "field 'edPhone'", CommonEditTextItem.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTitle = null;
    target.tvDel = null;
    target.tvEdit = null;
    target.edName = null;
    target.edPhone = null;
    target.rbMale = null;
    target.rbFemale = null;

    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
