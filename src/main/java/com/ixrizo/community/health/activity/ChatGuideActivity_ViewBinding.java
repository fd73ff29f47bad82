/*
 * Looks up ChatGuideActivity's title and its doctor and assistant buttons in a view tree and
 * assigns them to the activity's fields. unbind nulls them again, and a second unbind throws
 * IllegalStateException.
 */
package com.ixrizo.community.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class ChatGuideActivity_ViewBinding implements Unbinder {
  private ChatGuideActivity target;

  @UiThread
  public ChatGuideActivity_ViewBinding(ChatGuideActivity target) {
    // Roots the search at the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGuideActivity_ViewBinding(ChatGuideActivity target, View source) {
    this.target = target;

    // Throws when an id is missing from source or names a view that is not a TextView. The quoted
    // field name appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_chat_guide_doctor, "field 'tvDoctor'", TextView.class);
    target.tvAssistant = Utils.findRequiredViewAsType(source, R.id.tv_chat_guide_assistant, "field 'tvAssistant'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDoctor = null;
    target.tvAssistant = null;
  }
}
