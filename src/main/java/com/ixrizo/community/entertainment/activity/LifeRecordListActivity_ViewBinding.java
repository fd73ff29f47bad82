/*
 * Connects LifeRecordListActivity's view fields and its search-box click to the layout. The
 * constructor finds each view by id and fails with a message naming the field when a view is
 * missing or has the wrong type. It also routes clicks on R.id.ed through a debouncing listener to
 * onClick(). unbind() clears the fields and removes the listener, and a second call throws.
 */
package com.ixrizo.community.entertainment.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixrizo.community.R;

public class LifeRecordListActivity_ViewBinding implements Unbinder {
  private LifeRecordListActivity target;

  private View onClickView;

  @UiThread
  public LifeRecordListActivity_ViewBinding(LifeRecordListActivity target) {
    // With only the activity given, lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeRecordListActivity_ViewBinding(LifeRecordListActivity target, View source) {
    this.target = target;

    target.tabApp = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabApp'", TabLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.vpApp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vpApp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ed, "method 'onClick'");
    onClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabApp = null;
    target.imgBack = null;
    target.vpApp = null;

    // Keeping the clicked view in a field lets the listener be removed after the target reference
    // is cleared.
    onClickView.setOnClickListener(null);
    onClickView = null;
  }
}
