/*
 * Binds the BusinessCooperationActivity form: a title, four text inputs, four clickable text
 * views, four image slots, a grid and a commit button. Nine views get a debounced click listener
 * that passes the clicked view to the activity's single onClick(View). Eight of them are also
 * stored as fields, while the commit button is kept only here. Unbind nulls the fourteen fields,
 * removes all nine listeners and throws on a second call.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.NoScrollGridView;

/**
 * Binds the views of BusinessCooperationActivity and routes its clicks.
 */
public class BusinessCooperationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; afterwards, null marks the binding as spent.
   */
  private BusinessCooperationActivity target;

  /**
   * The nine click targets in bind order; unbind clears each listener through these, because the
   * activity fields alone would miss tvCommitView.
   */
  private View tvProvinceView;
  private View tvCityView;
  private View tvCountyView;
  private View tvTypeView;
  private View imgLogoView;
  private View imgLicenseView;
  private View imgCardFrontView;
  private View imgCardBackView;
  private View tvCommitView;

  @UiThread
  public BusinessCooperationActivity_ViewBinding(BusinessCooperationActivity target) {
    // The decor view covers the whole window, so this form must already be inflated into it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCooperationActivity_ViewBinding(final BusinessCooperationActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run top to bottom. The first missing or mistyped view throws an
    // IllegalStateException, leaving later fields unbound and fields already set in place.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", CommonEditTextItem.class);
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", CommonEditTextItem.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", CommonEditTextItem.class);
    // Clickable fields use findRequiredView and then castView on the same view, so a single lookup
    // both sets the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine handlers call the same onClick with p0, the clicked view, so any per-view
        // behaviour has to come from inspecting p0 in the activity.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_county, "field 'tvCounty' and method 'onClick'");
    target.tvCounty = Utils.castView(view, R.id.tv_county, "field 'tvCounty'", TextView.class);
    tvCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edAddress sits between the clickable texts and images but gets no listener.
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", CommonEditTextItem.class);
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onClick'");
    target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    imgLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onClick'");
    target.imgLicense = Utils.castView(view, R.id.img_license, "field 'imgLicense'", ImageView.class);
    imgLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id says card_front while the field is imgFront; the description string uses the field
    // name, which is what an error message will show.
    view = Utils.findRequiredView(source, R.id.img_card_front, "field 'imgFront' and method 'onClick'");
    target.imgFront = Utils.castView(view, R.id.img_card_front, "field 'imgFront'", ImageView.class);
    imgCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_card_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_card_back, "field 'imgBack'", ImageView.class);
    imgCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gv must be a NoScrollGridView; the typed lookup fails if the layout holds a plain GridView
    // there.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    // The commit button is click-only: no field receives it, so the description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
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
    BusinessCooperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field nulling mirrors the binding list, so adding a bound field means adding its reset here
    // too.
    target.tvTitle = null;
    target.edName = null;
    target.edUserName = null;
    target.edPhone = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvCounty = null;
    target.tvType = null;
    target.edAddress = null;
    target.imgLogo = null;
    target.imgLicense = null;
    target.imgFront = null;
    target.imgBack = null;
    target.gv = null;

    // Each listener captures target, so each one is removed before its view reference is dropped.
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvCountyView.setOnClickListener(null);
    tvCountyView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
    imgLicenseView.setOnClickListener(null);
    imgLicenseView = null;
    imgCardFrontView.setOnClickListener(null);
    imgCardFrontView = null;
    imgCardBackView.setOnClickListener(null);
    imgCardBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
