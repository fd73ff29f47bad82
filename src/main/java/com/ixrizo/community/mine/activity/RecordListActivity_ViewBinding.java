/*
 * Wires RecordListActivity to its layout with ButterKnife. The constructor looks up ten views by
 * id and stores them in the activity's fields. It attaches debounced click listeners to the date
 * text and the commit button, and both listeners forward to the activity's onClick with the
 * clicked view. unbind reverses this once: it nulls every field and detaches both listeners, and a
 * second call throws.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of RecordListActivity and routes its clicks.
 */
public class RecordListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private RecordListActivity target;

  private View tvDateView;
  private View btnCommitView;

  @UiThread
  public RecordListActivity_ViewBinding(RecordListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent or the view has another type.
    target.sr = Utils.findRequiredViewAsType(source, R.id.smrefresh, "field 'sr'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvGain = Utils.findRequiredViewAsType(source, R.id.tv_gain, "field 'tvGain'", TextView.class);
    target.tvExpend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'tvExpend'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The raw view is kept apart from the typed field so unbind can still detach its listener
    // after the field is cleared.
    tvDateView = view;
    // Both listeners call the same onClick, so the activity tells the date text and the commit
    // button apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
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
    RecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field resets makes any later unbind fail at the check above.
    this.target = null;

    target.sr = null;
    target.rv = null;
    target.tvTitle = null;
    target.tvTotal = null;
    target.tvGain = null;
    target.tvExpend = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.tvDate = null;
    target.btnCommit = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
