/*
 * Connects MemberCenterActivity's view fields and click handler to a layout: the constructor looks
 * up each view by id and stores it in the matching field, and unbind clears them again. Four
 * views, the commit button and the three plan rows, get a DebouncingOnClickListener that forwards
 * to target.onClick. These four views are kept in fields so unbind can detach their listeners. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.ixrizo.community.member_center.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private MemberCenterActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View btnCommitView;
  private View llYearView;
  private View llQuarterView;
  private View llMonthView;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception if the id is absent or the view has another type,
    // and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.cvBox = Utils.findRequiredViewAsType(source, R.id.cv_box, "field 'cvBox'", CheckBox.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvServiceAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    // All four clickable views share target.onClick, which tells them apart by view id. The
    // debouncing listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onClick'");
    llYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quarter, "method 'onClick'");
    llQuarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    llMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_year, ll_quarter and ll_month are looked up again here for the array; they are the same
    // views that got click listeners. The array order is year, quarter, month, which the
    // activity's index-based code relies on.
    target.ll = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'll'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_quarter, "field 'll'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'll'", LinearLayout.class));
    target.tvMoneys = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_year_money, "field 'tvMoneys'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_quarter_money, "field 'tvMoneys'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMoneys'", TextView.class));
    target.tvNoMoneys = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_year_no_money, "field 'tvNoMoneys'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_quarter_no_money, "field 'tvNoMoneys'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_month_no_money, "field 'tvNoMoneys'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterActivity target = this.target;
    // Clearing target first makes a repeat call throw instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cvBox = null;
    target.imgAvatar = null;
    target.imgVip = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvServiceAgreement = null;
    target.ll = null;
    target.tvMoneys = null;
    target.tvNoMoneys = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llYearView.setOnClickListener(null);
    llYearView = null;
    llQuarterView.setOnClickListener(null);
    llQuarterView = null;
    llMonthView.setOnClickListener(null);
    llMonthView = null;
  }
}
