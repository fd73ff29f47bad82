/*
 * ButterKnife binding that fills four activity fields, a title view, a tab layout, a
 * NoScrollViewPager and a title text, from views by id, with no click listeners. Each lookup is
 * required, so a missing id or wrong view type makes construction throw. unbind nulls the fields
 * and throws if called a second time.
 */
package com.ixrizo.community.entertainment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixrizo.community.R;
import com.ixrizo.community.widget.NoScrollViewPager;

/**
 * Binds the views of VideoListActivity.
 */
public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    this.target = target;

    // Bound as a plain View, so only the id's presence is checked.
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.tabApp = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabApp'", TabLayout.class);
    // The view with id vp must be a NoScrollViewPager, not just any ViewPager, or the cast check
    // throws.
    target.vpApp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vpApp'", NoScrollViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tabApp = null;
    target.vpApp = null;
    target.tvTitle = null;
  }
}
