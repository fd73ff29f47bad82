/*
 * Finds the tab strip, pager and title views of MineMsgActivity by resource id and stores them in
 * its fields. It throws if any of these views is missing. unbind nulls the fields and works only
 * once.
 */
package com.ixrizo.community.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class MineMsgActivity_ViewBinding<T extends MineMsgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the error that is thrown when the id is not found
    // under source.
    target.tabApp = Utils.findRequiredViewAsType(source, R.id.tab_appointment, "field 'tabApp'", TabLayout.class);
    target.vpApp = Utils.findRequiredViewAsType(source, R.id.vp_appointment, "field 'vpApp'", ViewPager.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabApp = null;
    target.vpApp = null;
    target.tvCommentTitle = null;
  }
}
