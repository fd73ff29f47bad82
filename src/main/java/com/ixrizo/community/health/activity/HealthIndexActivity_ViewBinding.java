/*
 * Looks up the tab strip, pager and title view of HealthIndexActivity by id and assigns them to
 * its fields; each lookup throws if the id is missing from the layout. The one-argument
 * constructor searches the window's decor view. unbind clears the fields and throws if it has
 * already run.
 */
package com.ixrizo.community.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixrizo.community.R;

public class HealthIndexActivity_ViewBinding implements Unbinder {
  private HealthIndexActivity target;

  @UiThread
  public HealthIndexActivity_ViewBinding(HealthIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthIndexActivity_ViewBinding(HealthIndexActivity target, View source) {
    this.target = target;

    target.tabApp = Utils.findRequiredViewAsType(source, R.id.tab_doc, "field 'tabApp'", TabLayout.class);
    target.vpApp = Utils.findRequiredViewAsType(source, R.id.vp_doc, "field 'vpApp'", ViewPager.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthIndexActivity target = this.target;
    // The target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabApp = null;
    target.vpApp = null;
    target.tvCommentTitle = null;
  }
}
