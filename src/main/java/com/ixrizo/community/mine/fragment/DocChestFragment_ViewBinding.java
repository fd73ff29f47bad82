/*
 * Looks up a fragment's form views by id, stores them in its fields and attaches click listeners
 * to three of them, then undoes all of this in unbind. Every listener forwards to the single
 * target.onClick, so that method must tell the views apart itself. The constructor is marked for
 * the UI thread, and unbind may run only once.
 */
package com.ixrizo.community.mine.fragment;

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
 * Binds the views of DocChestFragment and routes its clicks.
 */
public class DocChestFragment_ViewBinding implements Unbinder {
  private DocChestFragment target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View itemTypeView;
  private View itemTimeView;
  private View tvSaveView;

  @UiThread
  public DocChestFragment_ViewBinding(final DocChestFragment target, View source) {
    this.target = target;

    View view;
    // The field gvPic is bound to the view with id gv; a missing view or one of another type makes
    // findRequiredViewAsType throw IllegalStateException naming the field.
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gvPic'", NoScrollGridView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // Views that get both a field and a click listener are found first as View, then cast, so the
    // same reference can carry the listener.
    view = Utils.findRequiredView(source, R.id.item_type, "field 'itemType' and method 'onClick'");
    target.itemType = Utils.castView(view, R.id.item_type, "field 'itemType'", CommonItem.class);
    itemTypeView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one's handling is
    // re-enabled, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_time, "field 'itemTime' and method 'onClick'");
    target.itemTime = Utils.castView(view, R.id.item_time, "field 'itemTime'", CommonItem.class);
    itemTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", CommonEditTextItem.class);
    target.edDisease = Utils.findRequiredViewAsType(source, R.id.ed_disease, "field 'edDisease'", CommonEditTextItem.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", CommonEditTextItem.class);
    target.edHospital = Utils.findRequiredViewAsType(source, R.id.ed_hospital, "field 'edHospital'", CommonEditTextItem.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", CommonEditTextItem.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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
    DocChestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPic = null;
    target.tvExplain = null;
    target.tvIntegral = null;
    target.itemType = null;
    target.itemTime = null;
    target.edName = null;
    target.edDisease = null;
    target.edMoney = null;
    target.edHospital = null;
    target.edPhone = null;
    target.tvSave = null;

    // Removing the listeners drops their captured reference to the fragment.
    itemTypeView.setOnClickListener(null);
    itemTypeView = null;
    itemTimeView.setOnClickListener(null);
    itemTimeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
