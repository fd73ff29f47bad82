/*
 * Finds ChatActivity's title, grade, hint, chat list, input, send button and patient views in a
 * view tree and stores them in the activity's fields. unbind later clears those same fields. The
 * constructor must run after the layout is inflated, and unbind may run only once per instance.
 */
package com.ixrizo.community.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here means the bindings were already
   * released.
   */
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the
    // lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view has another type,
    // and the quoted field name goes into that message. tv_comment_title is the same id that
    // ChatGuideActivity binds for its title.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_chat_grade, "field 'tvGrade'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_chat_hint, "field 'tvHint'", TextView.class);
    target.lvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", ListView.class);
    target.edChat = Utils.findRequiredViewAsType(source, R.id.ed_chat, "field 'edChat'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_chat_send, "field 'tvSend'", TextView.class);
    // Bound as a plain View with no type cast, unlike the other fields.
    target.llPatient = Utils.findRequiredView(source, R.id.ll_chat_patient, "field 'llPatient'");
    target.tvPatient = Utils.findRequiredViewAsType(source, R.id.tv_chat_patient, "field 'tvPatient'", TextView.class);
    target.tvAddPatient = Utils.findRequiredViewAsType(source, R.id.tv_chat_guide_add, "field 'tvAddPatient'", TextView.class);
    target.lvPatients = Utils.findRequiredViewAsType(source, R.id.lv_patients, "field 'lvPatients'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above instead of running
    // again.
    this.target = null;

    target.tvTitle = null;
    target.tvGrade = null;
    target.tvHint = null;
    target.lvChat = null;
    target.edChat = null;
    target.tvSend = null;
    target.llPatient = null;
    target.tvPatient = null;
    target.tvAddPatient = null;
    target.lvPatients = null;
  }
}
