/*
 * Binds ContactPhoneActivity's title text, list, save button and title container, and routes
 * save-button clicks to the activity's no-argument onClick. Unbind nulls the four fields, removes
 * the save listener and rejects a repeated call.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of ContactPhoneActivity and routes its clicks.
 */
public class ContactPhoneActivity_ViewBinding implements Unbinder {
  private ContactPhoneActivity target;

  private View btnSaveView;

  @UiThread
  public ContactPhoneActivity_ViewBinding(ContactPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactPhoneActivity_ViewBinding(final ContactPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The button is both a field and a click source, so one lookup serves both, and its View is
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument and cannot tell where a click came from; in this binding only
        // the save button calls it.
        target.onClick();
      }
    });
    // The title container is looked up last and stored as an untyped View.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.btnSave = null;
    target.title = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
