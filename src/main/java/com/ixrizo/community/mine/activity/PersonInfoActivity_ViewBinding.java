/*
 * Binds PersonInfoActivity's profile form: editable name fields, a phone row, birthday and region
 * texts, several CommonItem rows, images, and two radio buttons gathered into one array. Four
 * views (the avatar, birthday, region and save text) send clicks to the activity's onClick(View);
 * the save text is kept only in this binding. Unbind nulls the twenty fields, removes the four
 * listeners and throws if it has already run.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonItem;

/**
 * Binds the views of PersonInfoActivity and routes its clicks.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * Holders for the four click views, kept so unbind can reach tvSaveView, which has no activity
   * field.
   */
  private View imgAvatarView;
  private View tvBirthView;
  private View tvRegionView;
  private View tvSaveView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    // The avatar is both a field and a click target; its lookup description names both, so an
    // error points at either use.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", EditText.class);
    // edPhone is typed as CommonItem, not EditText like edName and edUsername, so the layout must
    // hold that custom widget at this id.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", CommonItem.class);
    // Id tv_birth fills tvBirthday, while the listener holder keeps the id's name.
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birth, "field 'tvBirthday'", TextView.class);
    tvBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIdState = Utils.findRequiredViewAsType(source, R.id.tv_id_state, "field 'tvIdState'", TextView.class);
    target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", LinearLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", CommonItem.class);
    target.itemId = Utils.findRequiredViewAsType(source, R.id.item_id, "field 'itemId'", CommonItem.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.itemCommunity = Utils.findRequiredViewAsType(source, R.id.item_community, "field 'itemCommunity'", CommonItem.class);
    // itemFloor reads R.id.item_number, another field whose name differs from its id.
    target.itemFloor = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'itemFloor'", CommonItem.class);
    target.itemOwnerName = Utils.findRequiredViewAsType(source, R.id.item_owner_name, "field 'itemOwnerName'", CommonItem.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", CommonItem.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    // Click-only view with no activity field, so unbind clears it through tvSaveView alone.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both radio buttons are required lookups, so neither can be null, and arrayFilteringNull
    // yields a two-element array with rb_male at index 0 and rb_female at index 1.
    target.rbs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbs'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbs'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgAvatar = null;
    target.imgVip = null;
    target.edName = null;
    target.edUsername = null;
    target.edPhone = null;
    target.tvBirthday = null;
    target.tvRegion = null;
    target.tvIdState = null;
    target.llId = null;
    target.itemName = null;
    target.itemId = null;
    target.img1 = null;
    target.img2 = null;
    target.itemCommunity = null;
    target.itemFloor = null;
    target.itemOwnerName = null;
    target.itemType = null;
    target.title = null;
    // Nulling rbs drops the whole array reference; no element is cleared one by one.
    target.rbs = null;

    // Each of the four listeners captures target, so removing them breaks the link from those
    // views back to the activity.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    tvBirthView.setOnClickListener(null);
    tvBirthView = null;
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
