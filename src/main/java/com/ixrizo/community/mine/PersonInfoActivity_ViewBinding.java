/*
 * Wires PersonInfoActivity's fields and click handling to the views found under a source view, and
 * later tears that wiring down. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it to the target. Five of these views also get a debouncing click
 * listener that forwards to target.onClick, and those five are kept in private fields. unbind may
 * run only once after construction: it nulls the target's view fields, removes the five listeners
 * and drops the target, so a second call throws.
 */
package com.ixrizo.community.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * These five fields each keep one view that was given a click listener (tv_comment_submit,
   * iv_common_back, tv_birthday, iv_add_pmember, ll_head, in constructor order), so unbind can
   * detach them without looking them up again.
   */
  private View view2131231332;

  private View view2131230948;

  private View view2131231316;

  private View view2131230941;

  private View view2131231025;

  @UiThread
  public PersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception carrying this description when the layout lacks the id, so a
    // layout mismatch shows up at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.tv_comment_submit, "field 'tvCommentSubmit' and method 'onClick'");
    target.tvCommentSubmit = Utils.castView(view, R.id.tv_comment_submit, "field 'tvCommentSubmit'", TextView.class);
    view2131231332 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been dispatched; every clickable view here routes to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'tvCommentBack' and method 'onClick'");
    target.tvCommentBack = Utils.castView(view, R.id.iv_common_back, "field 'tvCommentBack'", ImageView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'edPhoneNumber'", EditText.class);
    target.RvMemberContent = Utils.findRequiredViewAsType(source, R.id.rv_member_content, "field 'RvMemberContent'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvXiaoQu = Utils.findRequiredViewAsType(source, R.id.tv_xiao_qu, "field 'tvXiaoQu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAddMember = Utils.findRequiredViewAsType(source, R.id.rl_add_member, "field 'rlAddMember'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pmember, "field 'ivAddPmeber' and method 'onClick'");
    target.ivAddPmeber = Utils.castView(view, R.id.iv_add_pmember, "field 'ivAddPmeber'", ImageView.class);
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edWxAccount = Utils.findRequiredViewAsType(source, R.id.ed_wx_account, "field 'edWxAccount'", EditText.class);
    target.edZfbAccount = Utils.findRequiredViewAsType(source, R.id.ed_zfb_account, "field 'edZfbAccount'", EditText.class);
    // ll_head is bound only for its click, so the target gets no field for it and this stored
    // reference is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
    view2131231025 = view;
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
    T target = this.target;
    // Calling unbind twice, or after the target is cleared, fails here instead of hitting null
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The nulled fields must match those assigned in the constructor, so the activity keeps no
    // view references after unbind.
    target.tvCommentSubmit = null;
    target.tvCommentTitle = null;
    target.tvCommentBack = null;
    target.ivHead = null;
    target.edUserName = null;
    target.edPhoneNumber = null;
    target.RvMemberContent = null;
    target.tvAddress = null;
    target.tvXiaoQu = null;
    target.tvBirthday = null;
    target.rlAddMember = null;
    target.ivAddPmeber = null;
    target.edWxAccount = null;
    target.edZfbAccount = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the target and would otherwise keep it reachable from the views.
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;

    this.target = null;
  }
}
