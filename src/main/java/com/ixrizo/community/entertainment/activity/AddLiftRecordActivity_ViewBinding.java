/*
 * Connects AddLiftRecordActivity's view fields and click handler to its layout. The constructor
 * finds each view by ID under the source view, failing if a view is absent or of the wrong type,
 * and gives the location, type and commit views a debouncing listener that forwards to the
 * activity's onClick. unbind undoes all of this, clearing fields and listeners, and can run only
 * once.
 */
package com.ixrizo.community.entertainment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;

public class AddLiftRecordActivity_ViewBinding implements Unbinder {
  private AddLiftRecordActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners. The commit button
   * has no field in the activity, so this is the only reference to it.
   */
  private View tvLocationView;

  private View itemTypeView;

  private View btnCommitView;

  @UiThread
  public AddLiftRecordActivity_ViewBinding(AddLiftRecordActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLiftRecordActivity_ViewBinding(final AddLiftRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", GridView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'edTitle'", CommonEditTextItem.class);
    view = Utils.findRequiredView(source, R.id.item_type, "field 'itemType' and method 'onClick'");
    target.itemType = Utils.castView(view, R.id.item_type, "field 'itemType'", CommonItem.class);
    itemTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    // The commit button is found only to attach its listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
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
    AddLiftRecordActivity target = this.target;
    // target is nulled first, so a second unbind is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLocation = null;
    target.gvPic = null;
    target.edTitle = null;
    target.itemType = null;
    target.edContent = null;

    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    itemTypeView.setOnClickListener(null);
    itemTypeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
