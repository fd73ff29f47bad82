/*
 * Binds the owner identification form: eleven fields in the activity are filled from a root view,
 * three of them as two-element arrays, and seven views get listeners that all call onClick with
 * the clicked view. Every lookup is required, so a missing id or wrong widget type stops
 * construction with IllegalStateException. unbind must be called once: it nulls the fields,
 * removes each listener in clickViews and releases the target.
 */
package com.ixrizo.community.owner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;

/**
 * Binds the views of OwnerIdentificationActivity and routes its clicks.
 */
public class OwnerIdentificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind tests it to reject a second call.
   */
  private OwnerIdentificationActivity target;

  /** The views whose clicks go to onClick (the ids its switch handles). */
  private View[] clickViews;

  @UiThread
  public OwnerIdentificationActivity_ViewBinding(OwnerIdentificationActivity target) {
    // The decor view is the search root, so this form only works once the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerIdentificationActivity_ViewBinding(final OwnerIdentificationActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", CommonEditTextItem.class);
    target.edId = Utils.findRequiredViewAsType(source, R.id.ed_identify, "field 'edId'", CommonEditTextItem.class);
    target.edBedNum = Utils.findRequiredViewAsType(source, R.id.ed_bed_num, "field 'edBedNum'", CommonEditTextItem.class);
    target.edOwnerName = Utils.findRequiredViewAsType(source, R.id.ed_owner_name, "field 'edOwnerName'", CommonEditTextItem.class);
    target.llFloor = Utils.findRequiredViewAsType(source, R.id.ll_floor, "field 'llFloor'", LinearLayout.class);
    target.tvHorse = Utils.findRequiredViewAsType(source, R.id.tv_horse_num, "field 'tvHorse'", EditText.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", EditText.class);
    // arrayFilteringNull drops null entries, but both lookups are required and never return null,
    // so imgs always has two items: index 0 is img_front and index 1 is img_back.
    target.imgs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.img_front, "field 'imgs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgs'", ImageView.class));
    // Same pattern: tvTypes[0] is tv_community and tvTypes[1] is tv_yl; items on the next line
    // holds item_community then item_type.
    target.tvTypes = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvTypes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_yl, "field 'tvTypes'", TextView.class));
    target.items = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.item_community, "field 'items'", CommonItem.class), Utils.findRequiredViewAsType(source, R.id.item_type, "field 'items'", CommonItem.class));
    // Six of these ids name views already stored in tvTypes, imgs and items; btn_commit is reached
    // only through its listener. The order here only sets the order of clickViews, e.g.
    // clickViews[4] is the commit button.
    int[] clickIds = {R.id.tv_community, R.id.tv_yl, R.id.img_front, R.id.img_back, R.id.btn_commit, R.id.item_community, R.id.item_type};
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
      // Each listener captures target, which keeps the activity reachable until unbind removes it.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerIdentificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edName = null;
    target.edId = null;
    target.edBedNum = null;
    target.edOwnerName = null;
    target.llFloor = null;
    target.tvHorse = null;
    target.tvFloor = null;
    target.imgs = null;
    target.tvTypes = null;
    target.items = null;

    // Relies on the constructor having filled all seven slots; clearing the listeners ends their
    // hold on the activity.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
