/*
 * Wires a WithDrawActivity to its layout with ButterKnife. The constructor looks up each required
 * view by id and casts it into the activity's fields. It also attaches debounced click listeners
 * to the account text and the withdraw button, and both listeners call the activity's onClick.
 * unbind reverses this by nulling the fields and detaching both listeners, and it may run only
 * once per binding.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View tvAccountView;
  private View btnWithdrawView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // The raw view is kept so that unbind can still detach its listener after the activity field
    // is cleared.
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvEnableMoney = Utils.findRequiredViewAsType(source, R.id.tv_enable_money, "field 'tvEnableMoney'", TextView.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn_withdraw, "field 'btn'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAccount = null;
    target.tvTotalMoney = null;
    target.tvEnableMoney = null;
    target.edMoney = null;
    target.btn = null;
    target.img = null;

    // Listeners are removed so these views no longer hold a reference back to the activity.
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
