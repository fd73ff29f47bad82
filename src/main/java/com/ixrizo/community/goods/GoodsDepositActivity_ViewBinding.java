/*
 * Connects GoodsDepositActivity's view fields to the views with matching ids and routes clicks on
 * the commit button and the time row to its onClick. The binding keeps the activity and both
 * clickable views, so unbind can later clear every field and detach the listeners. unbind can
 * succeed only once.
 */
package com.ixrizo.community.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;

public class GoodsDepositActivity_ViewBinding implements Unbinder {
  private GoodsDepositActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View btnCommitView;

  private View itemTimeView;

  @UiThread
  public GoodsDepositActivity_ViewBinding(GoodsDepositActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDepositActivity_ViewBinding(final GoodsDepositActivity target, View source) {
    this.target = target;

    View view;
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    // The commit view is found once, cast into the field and kept for its listener; the
    // description string names the field and method in the failure message if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Debouncing drops clicks that follow too closely on an earlier one, so a double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", CommonEditTextItem.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", CommonEditTextItem.class);
    target.edSimple = Utils.findRequiredViewAsType(source, R.id.ed_simple, "field 'edSimple'", EditText.class);
    target.edDetail = Utils.findRequiredViewAsType(source, R.id.ed_detail, "field 'edDetail'", EditText.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", CommonEditTextItem.class);
    view = Utils.findRequiredView(source, R.id.ed_time, "field 'itemTime' and method 'onClick'");
    target.itemTime = Utils.castView(view, R.id.ed_time, "field 'itemTime'", CommonItem.class);
    itemTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gvPic'", GridView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDepositActivity target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentTitle = null;
    target.btnCommit = null;
    target.edName = null;
    target.edPhone = null;
    target.edSimple = null;
    target.edDetail = null;
    target.edMoney = null;
    target.itemTime = null;
    target.gvPic = null;
    target.tvNum = null;
    target.tvNum2 = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    itemTimeView.setOnClickListener(null);
    itemTimeView = null;
  }
}
