/*
 * Wires CashAccountListActivity's annotated fields and click handler to its views with
 * ButterKnife. The constructor looks up each required view in the given root and stores it in the
 * activity. It also attaches debouncing click listeners to the WeChat and Alipay rows, which
 * forward to target.onClick. unbind reverses this, and only once.
 */
package com.ixrizo.community.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonItem;

public class CashAccountListActivity_ViewBinding implements Unbinder {
    private CashAccountListActivity target;

    /**
     * These views are kept only so unbind can detach the click listeners after the activity fields
     * are cleared.
     */
    private View itemWeChatView;
    private View itemAliView;

    @UiThread
    public CashAccountListActivity_ViewBinding(CashAccountListActivity target) {
        // With no root given, views are searched under the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashAccountListActivity_ViewBinding(final CashAccountListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
        // findRequiredView throws an exception naming the field and method if the id is missing
        // from the layout, rather than leaving a null.
        View view = Utils.findRequiredView(source, R.id.item_wechat, "field 'itemWeChat' and method 'onClick'");
        target.itemWeChat = Utils.castView(view, R.id.item_wechat, "field 'itemWeChat'", CommonItem.class);
        itemWeChatView = view;
        // The debouncing listener drops a click that arrives while a previous click is still
        // pending, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_alipay, "field 'itemAli' and method 'onClick'");
        target.itemAli = Utils.castView(view, R.id.item_alipay, "field 'itemAli'", CommonItem.class);
        itemAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    }

    @CallSuper
    @Override
    public void unbind() {
        CashAccountListActivity target = this.target;
        // A second unbind finds target already null and throws. Clearing this.target before
        // anything else is what makes the call one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.itemWeChat = null;
        target.itemAli = null;
        target.title = null;

        // Removing the listeners stops the anonymous classes, which capture target, from staying
        // reachable through the views.
        itemWeChatView.setOnClickListener(null);
        itemWeChatView = null;
        itemAliView.setOnClickListener(null);
        itemAliView = null;
    }
}
