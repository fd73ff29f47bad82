/*
 * Binds the form views of an OldChestFragment from a root view and routes clicks on the save view
 * and two images to its onClick(View). Besides single fields, it fills two arrays: the two radio
 * buttons, and the two images whose listeners are set here. unbind() clears the fields, including
 * both arrays, then detaches the three listeners, and throws if called again.
 */
package com.ixrizo.community.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonEditTextItem;

/**
 * Binds the views of OldChestFragment and routes its clicks.
 */
public class OldChestFragment_ViewBinding implements Unbinder {
  private OldChestFragment target;

  private View tvSaveView;
  private View img1View;
  private View img2View;

  @UiThread
  public OldChestFragment_ViewBinding(final OldChestFragment target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'edName'", CommonEditTextItem.class);
    target.edAge = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'edAge'", CommonEditTextItem.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // img1 and img2 get a listener here and are looked up again at the end for the imgs array.
    // Both lookups return the same view, so imgs[0] is the view whose clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'onClick'");
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The array order is fixed: rbs[0] is rb_male, rbs[1] is rb_female, imgs[0] is img1 and
    // imgs[1] is img2. No entry can be null, because each lookup throws when its view is missing.
    target.rbs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbs'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbs'", RadioButton.class));
    target.imgs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.img1, "field 'imgs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img2, "field 'imgs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    OldChestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edAge = null;
    target.tvSave = null;
    target.tvExplain = null;
    target.tvIntegral = null;
    target.rbs = null;
    target.imgs = null;

    // The stored references are the only path left to these listeners, because the fragment's imgs
    // field was nulled above.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
  }
}
