/*
 * ButterKnife binding that looks up the activity's views by id, stores them in its fields, and
 * attaches debounced click listeners to four of them, all calling the activity's single
 * onClick(View). Any missing id or view of the wrong type throws right away, so the binding must
 * be created after the content view exists. unbind clears the fields and detaches the listeners,
 * and it may run only once.
 */
package com.ixrizo.community.entertainment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonItem;

/**
 * Binds the views of ChooseLocationActivity and routes its clicks.
 */
public class ChooseLocationActivity_ViewBinding implements Unbinder {
  private ChooseLocationActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still detach their listeners after it
   * has cleared the activity's fields.
   */
  private View tvLeftView;
  private View tvCommentSecondView;
  private View itemCityView;
  private View itemNoView;

  @UiThread
  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target) {
    // Searches the whole window decor view, so this form works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLocationActivity_ViewBinding(final ChooseLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id tv_comment_second is stored in the field tvDone.
    view = Utils.findRequiredView(source, R.id.tv_comment_second, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_comment_second, "field 'tvDone'", TextView.class);
    tvCommentSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search_location, "field 'edSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_city, "field 'itemCity' and method 'onClick'");
    // The two CommonItem rows act as buttons and send their clicks to the same onClick as the text
    // views.
    target.itemCity = Utils.castView(view, R.id.item_city, "field 'itemCity'", CommonItem.class);
    itemCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_no, "field 'itemNo' and method 'onClick'");
    target.itemNo = Utils.castView(view, R.id.item_no, "field 'itemNo'", CommonItem.class);
    itemNoView = view;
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
    ChooseLocationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeft = null;
    target.tvDone = null;
    target.edSearch = null;
    target.rv = null;
    target.itemCity = null;
    target.itemNo = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener objects.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvCommentSecondView.setOnClickListener(null);
    tvCommentSecondView = null;
    itemCityView.setOnClickListener(null);
    itemCityView = null;
    itemNoView.setOnClickListener(null);
    itemNoView = null;
  }
}
