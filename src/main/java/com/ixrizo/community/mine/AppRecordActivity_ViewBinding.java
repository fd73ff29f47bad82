/*
 * ButterKnife binding for AppRecordActivity. The constructor finds the tab strip, pager and title
 * views by id in source and assigns them to the activity's fields. unbind sets those fields to
 * null and drops the target, and it may run only once.
 */
package com.ixrizo.community.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class AppRecordActivity_ViewBinding<T extends AppRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AppRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.tabApp = Utils.findRequiredViewAsType(source, R.id.tab_appointment, "field 'tabApp'", TabLayout.class);
    target.vpApp = Utils.findRequiredViewAsType(source, R.id.vp_appointment, "field 'vpApp'", ViewPager.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabApp = null;
    target.vpApp = null;
    target.tvCommentTitle = null;

    this.target = null;
  }
}
