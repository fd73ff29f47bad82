/*
 * Connects a TenantFragment to the views of its inflated layout, and later undoes that link. The
 * constructor finds each required view in source by id, casts it to the field's widget type and
 * stores it on the target. Seven of the views also get a click listener that forwards to
 * target.onClick, and each of those seven is kept in its own field here. unbind reverses all of
 * this by nulling the target's view fields, detaching the seven listeners and dropping the target,
 * so it can run only once.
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

public class TenantFragment_ViewBinding<T extends TenantFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and nulled by unbind, which
   * uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each View field like this one holds a view that got a click listener, so that unbind can
   * remove the listener after the target's own fields are cleared.
   */
  private View view2131230940;

  private View view2131230964;

  private View view2131230963;

  private View view2131230939;

  private View view2131231399;

  private View view2131231356;

  private View view2131231436;

  @UiThread
  public TenantFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view with a click handler is first found untyped, so the same View can be cast for the
    // field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_add_new_car, "field 'iv_add_new_car' and method 'onClick'");
    target.iv_add_new_car = Utils.castView(view, R.id.iv_add_new_car, "field 'iv_add_new_car'", ImageView.class);
    view2131230940 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All seven
    // clickable views share target.onClick, which receives the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view without a listener is found and cast in one step.
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'edPhoneNumber'", EditText.class);
    target.edIdentify = Utils.findRequiredViewAsType(source, R.id.ed_identify, "field 'edIdentify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_identify_z, "field 'ivIdentifyZ' and method 'onClick'");
    target.ivIdentifyZ = Utils.castView(view, R.id.iv_identify_z, "field 'ivIdentifyZ'", ImageView.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identify_f, "field 'ivIdentifyF' and method 'onClick'");
    target.ivIdentifyF = Utils.castView(view, R.id.iv_identify_f, "field 'ivIdentifyF'", ImageView.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.RvMemberContent = Utils.findRequiredViewAsType(source, R.id.rv_member_content, "field 'RvMemberContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_member, "field 'ivAddMember' and method 'onClick'");
    target.ivAddMember = Utils.castView(view, R.id.iv_add_member, "field 'ivAddMember'", ImageView.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.tvAreaNumber = Utils.findRequiredViewAsType(source, R.id.tv_area_number, "field 'tvAreaNumber'", TextView.class);
    target.RvCarContent = Utils.findRequiredViewAsType(source, R.id.rv_car_content, "field 'RvCarContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_lou_hao, "field 'tvLouHao' and method 'onClick'");
    target.tvLouHao = Utils.castView(view, R.id.tv_lou_hao, "field 'tvLouHao'", TextView.class);
    view2131231399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_door_no, "field 'tvDoorNo' and method 'onClick'");
    target.tvDoorNo = Utils.castView(view, R.id.tv_door_no, "field 'tvDoorNo'", TextView.class);
    view2131231356 = view;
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
    view2131231436 = view;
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
    // Calling unbind twice fails here, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing these fields drops the fragment's references to the bound views.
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
    target.tvLouHao = null;
    target.tvDoorNo = null;
    target.edWxAccount = null;
    target.edZfbAccount = null;
    target.tvPersonBirthday = null;

    // Removing each listener cuts the path from the view back to the target, since the anonymous
    // listener captured target.
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131231399.setOnClickListener(null);
    view2131231399 = null;
    view2131231356.setOnClickListener(null);
    view2131231356 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;

    this.target = null;
  }
}
