/*
 * Looks up the views of HealthDocIndexActivity by id, assigns them to its annotated fields, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view; the two-argument one searches the given root. Calling unbind a second time on the same
 * instance throws.
 */
package com.ixrizo.community.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class HealthDocIndexActivity_ViewBinding implements Unbinder {
  private HealthDocIndexActivity target;

  @UiThread
  public HealthDocIndexActivity_ViewBinding(HealthDocIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDocIndexActivity_ViewBinding(HealthDocIndexActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout, so binding fails at once
    // instead of leaving a null field.
    target.v1 = Utils.findRequiredView(source, R.id.tv1, "field 'v1'");
    target.tvConsult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tvConsult'", TextView.class);
    target.rvConsult = Utils.findRequiredViewAsType(source, R.id.rv_consult, "field 'rvConsult'", RecyclerView.class);
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratbar, "field 'ratingBar'", RatingBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.v = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.tv_flag, "field 'v'"),
        Utils.findRequiredView(source, R.id.btn_phone, "field 'v'"),
        Utils.findRequiredView(source, R.id.btn_online, "field 'v'"));
    // Because required lookups never return null, the filter keeps all six views in the listed
    // order, which fixes the tvs indexes that initView relies on.
    target.tvs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pencent, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_professional1, "field 'tvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDocIndexActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are nulled.
    this.target = null;

    target.v1 = null;
    target.tvConsult = null;
    target.rvConsult = null;
    target.imgMy = null;
    target.ratingBar = null;
    target.tvTitle = null;
    target.v = null;
    target.tvs = null;
  }
}
