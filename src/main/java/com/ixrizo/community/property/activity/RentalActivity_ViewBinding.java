/*
 * Binds the activity's form views: three CommonEditTextItem inputs, a CommonItem, a
 * NoScrollGridView and a TextView. It attaches debounced click listeners to three views, all
 * forwarding to onClick(View). The tv_left view only has a listener: the activity gets no field
 * for it, so the binding holds it in tvLeftView for unbind to detach. Construction needs every id
 * to exist with the expected type. unbind runs once and throws on a second call.
 */
package com.ixrizo.community.property.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.common.widget.NoScrollGridView;

/**
 * Binds the views of RentalActivity and routes its clicks.
 */
public class RentalActivity_ViewBinding implements Unbinder {
  private RentalActivity target;

  /**
   * One field per view that has a listener, named after the view id, kept so unbind can remove the
   * listeners after the activity's fields are nulled.
   */
  private View itemStateView;
  private View tvCommentSecondView;
  private View tvLeftView;

  @UiThread
  public RentalActivity_ViewBinding(RentalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentalActivity_ViewBinding(final RentalActivity target, View source) {
    this.target = target;

    View view;
    target.edArea = Utils.findRequiredViewAsType(source, R.id.ed_area, "field 'edArea'", CommonEditTextItem.class);
    target.edBuilding = Utils.findRequiredViewAsType(source, R.id.ed_building, "field 'edBuilding'", CommonEditTextItem.class);
    target.edFloor = Utils.findRequiredViewAsType(source, R.id.ed_floor, "field 'edFloor'", CommonEditTextItem.class);
    view = Utils.findRequiredView(source, R.id.item_state, "field 'itemState' and method 'onClick'");
    target.itemState = Utils.castView(view, R.id.item_state, "field 'itemState'", CommonItem.class);
    itemStateView = view;
    // onClick receives the clicked view, so it must check the view id to tell item_state,
    // tv_comment_second and tv_left apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    // The tv_comment_second view lands in the field tvSend, so the layout id and the field name
    // differ.
    view = Utils.findRequiredView(source, R.id.tv_comment_second, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_comment_second, "field 'tvSend'", TextView.class);
    tvCommentSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    tvLeftView = view;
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
    RentalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edArea = null;
    target.edBuilding = null;
    target.edFloor = null;
    target.itemState = null;
    target.gv = null;
    target.tvSend = null;

    itemStateView.setOnClickListener(null);
    itemStateView = null;
    tvCommentSecondView.setOnClickListener(null);
    tvCommentSecondView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
