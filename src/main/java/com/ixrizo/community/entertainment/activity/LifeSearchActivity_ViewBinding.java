/*
 * ButterKnife binding that fills the activity's search field, result list and empty-state
 * container from its views by id, and attaches a debounced click listener to the back image that
 * calls the activity's onClick(View). The back image itself is not stored in any activity field.
 * Every lookup is required, so a missing id or a wrong view type makes construction throw. unbind
 * clears the fields and the listener and throws if called twice.
 */
package com.ixrizo.community.entertainment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

/**
 * Binds the views of LifeSearchActivity and routes its clicks.
 */
public class LifeSearchActivity_ViewBinding implements Unbinder {
  private LifeSearchActivity target;

  /**
   * Kept only here, since the activity has no field for the back image, so that unbind can detach
   * its listener.
   */
  private View imgBackView;

  @UiThread
  public LifeSearchActivity_ViewBinding(LifeSearchActivity target) {
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeSearchActivity_ViewBinding(final LifeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Must be a LinearLayout; any other view type under ll_empty makes construction throw.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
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
    LifeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    target.edSearch = null;
    target.rv = null;
    target.llEmpty = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
