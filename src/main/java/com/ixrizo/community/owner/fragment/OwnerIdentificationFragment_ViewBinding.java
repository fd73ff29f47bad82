/*
 * Binds a fragment's views by resource id into its fields, sends clicks on seven of them to the
 * fragment's single onClick method, and undoes both on unbind. The constructor finds each view
 * under the source view, casts it to the field's type and stores it on the target. For clickable
 * views it also keeps the raw View privately so the listener can be removed later. The fragment
 * must not use these fields before construction, and unbind may run only once, after which the
 * fields are null again.
 */
package com.ixrizo.community.owner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class OwnerIdentificationFragment_ViewBinding<T extends OwnerIdentificationFragment> implements Unbinder {
  /**
   * Held until unbind. It is set to null there, and a null value is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each of these private View fields belongs to one clickable view and exists only so unbind can
   * detach its listener.
   */
  private View ivAddNewCarView;

  private View ivIdentifyZView;

  private View ivIdentifyFView;

  private View ivAddMemberView;

  private View tvLouHaoView;

  private View tvDoorNoView;

  private View tvPersonBirthdayView;

  @UiThread
  public OwnerIdentificationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_new_car, "field 'iv_add_new_car' and method 'onClick'");
    target.iv_add_new_car = Utils.castView(view, R.id.iv_add_new_car, "field 'iv_add_new_car'", ImageView.class);
    ivAddNewCarView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a rapid double tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener here calls the same target.onClick with the tapped view, so the
        // fragment must tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step for views with no click handler; no
    // raw View is kept for these.
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'edPhoneNumber'", EditText.class);
    target.edIdentify = Utils.findRequiredViewAsType(source, R.id.ed_identify, "field 'edIdentify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_identify_z, "field 'ivIdentifyZ' and method 'onClick'");
    target.ivIdentifyZ = Utils.castView(view, R.id.iv_identify_z, "field 'ivIdentifyZ'", ImageView.class);
    ivIdentifyZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identify_f, "field 'ivIdentifyF' and method 'onClick'");
    target.ivIdentifyF = Utils.castView(view, R.id.iv_identify_f, "field 'ivIdentifyF'", ImageView.class);
    ivIdentifyFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.RvMemberContent = Utils.findRequiredViewAsType(source, R.id.rv_member_content, "field 'RvMemberContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_member, "field 'ivAddMember' and method 'onClick'");
    target.ivAddMember = Utils.castView(view, R.id.iv_add_member, "field 'ivAddMember'", ImageView.class);
    ivAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.tvAreaNumber = Utils.findRequiredViewAsType(source, R.id.tv_area_number, "field 'tvAreaNumber'", TextView.class);
    target.RvCarContent = Utils.findRequiredViewAsType(source, R.id.rv_car_content, "field 'RvCarContent'", RecyclerView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lou_hao, "field 'tvLouHao' and method 'onClick'");
    target.tvLouHao = Utils.castView(view, R.id.tv_lou_hao, "field 'tvLouHao'", TextView.class);
    tvLouHaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_door_no, "field 'tvDoorNo' and method 'onClick'");
    target.tvDoorNo = Utils.castView(view, R.id.tv_door_no, "field 'tvDoorNo'", TextView.class);
    tvDoorNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edWxAccount = Utils.findRequiredViewAsType(source, R.id.ed_wx_account, "field 'edWxAccount'", EditText.class);
    target.edZfbAccount = Utils.findRequiredViewAsType(source, R.id.ed_zfb_account, "field 'edZfbAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_person_birthday, "field 'tvPersonBirthday' and method 'onClick'");
    target.tvPersonBirthday = Utils.castView(view, R.id.tv_person_birthday, "field 'tvPersonBirthday'", TextView.class);
    tvPersonBirthdayView = view;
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
    // Copied to a local so the null check and the clearing below act on one reference. A second
    // unbind call finds null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields drops its references to the view hierarchy, so the views
    // are not held after unbinding.
    target.iv_add_new_car = null;
    target.edUserName = null;
    target.edPhoneNumber = null;
    target.edIdentify = null;
    target.ivIdentifyZ = null;
    target.ivIdentifyF = null;
    target.RvMemberContent = null;
    target.ivAddMember = null;
    target.tvSelectAddress = null;
    target.tvAreaNumber = null;
    target.RvCarContent = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvFour = null;
    target.tvLouHao = null;
    target.tvDoorNo = null;
    target.edWxAccount = null;
    target.edZfbAccount = null;
    target.tvPersonBirthday = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the target. The private View reference is then dropped.
    ivAddNewCarView.setOnClickListener(null);
    ivAddNewCarView = null;
    ivIdentifyZView.setOnClickListener(null);
    ivIdentifyZView = null;
    ivIdentifyFView.setOnClickListener(null);
    ivIdentifyFView = null;
    ivAddMemberView.setOnClickListener(null);
    ivAddMemberView = null;
    tvLouHaoView.setOnClickListener(null);
    tvLouHaoView = null;
    tvDoorNoView.setOnClickListener(null);
    tvDoorNoView = null;
    tvPersonBirthdayView.setOnClickListener(null);
    tvPersonBirthdayView = null;

    // Cleared last so that every step above still had the target, and any later unbind call
    // reaches the IllegalStateException.
    this.target = null;
  }
}
