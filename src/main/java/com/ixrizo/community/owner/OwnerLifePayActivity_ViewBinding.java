/*
 * Connects OwnerLifePayActivity's annotated fields to views found under a root view and routes
 * clicks from four of them to target.onClick. The constructor looks up every required view,
 * assigns the fields and attaches listeners. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per instance.
 */
package com.ixrizo.community.owner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonItem;

public class OwnerLifePayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the bindings as cleared.
     */
    private OwnerLifePayActivity target;

    /**
     * The four click sources are kept so unbind can remove their listeners.
     */
    private View view7f080228;
    private View view7f0802c0;
    private View view7f080292;
    private View view7f080099;

    @UiThread
    public OwnerLifePayActivity_ViewBinding(OwnerLifePayActivity target) {
        // Uses the window's decor view as the root under which every view is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OwnerLifePayActivity_ViewBinding(final OwnerLifePayActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception whose message includes the description string
        // if the id is missing or has the wrong type.
        target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
        // iv_common_back is both a bound field and a click source, so it is looked up once and
        // used for both.
        view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'iv_common_back' and method 'onClick'");
        target.iv_common_back = Utils.castView(view, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
        view7f080228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
        target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
        // ll_wechat, ll_ali and btn_commit get click listeners only; the activity has no fields
        // for them.
        view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
        view7f0802c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onClick'");
        view7f080292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        view7f080099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The array order matches the activity's @BindViews order, which initData relies on (index
        // 0 time through 7 money). Required lookups never yield null, so the filtered array keeps
        // all eight entries.
        target.items = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.item_time, "field 'items'", CommonItem.class), Utils.findRequiredViewAsType(source, R.id.item_building, "field 'items'", CommonItem.class), Utils.findRequiredViewAsType(source, R.id.item_floor, "field 'items'", CommonItem.class), Utils.findRequiredViewAsType(source, R.id.item_name, "field 'items'", CommonItem.class), Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'items'", CommonItem.class), Utils.findRequiredViewAsType(source, R.id.item_area, "field 'items'", CommonItem.class), Utils.findRequiredViewAsType(source, R.id.item_pay_status, "field 'items'", CommonItem.class), Utils.findRequiredViewAsType(source, R.id.item_money, "field 'items'", CommonItem.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        OwnerLifePayActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tv_comment_title = null;
        target.iv_common_back = null;
        target.rv = null;
        target.cbWechat = null;
        target.cbAli = null;
        target.items = null;

        // Removing the listeners stops these views from calling onClick on an activity whose
        // fields are now null.
        view7f080228.setOnClickListener(null);
        view7f080228 = null;
        view7f0802c0.setOnClickListener(null);
        view7f0802c0 = null;
        view7f080292.setOnClickListener(null);
        view7f080292 = null;
        view7f080099.setOnClickListener(null);
        view7f080099 = null;
    }
}
