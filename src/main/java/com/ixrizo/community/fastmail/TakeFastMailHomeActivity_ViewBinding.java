/*
 * Binds the views of a TakeFastMailHomeActivity to its fields and sends clicks on three of them to
 * the activity's single onClick method. One constructor takes the activity's window decor view as
 * the search root; the other takes any root view. Each constructor assigns every field before it
 * returns. unbind reverses this: it nulls the activity's fields, detaches the three click
 * listeners and leaves the binding unusable.
 */
package com.ixrizo.community.fastmail;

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
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;

public class TakeFastMailHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value means the bindings were
     * already released.
     */
    private TakeFastMailHomeActivity target;

    /**
     * These three fields hold the views that got click listeners, so unbind can detach the
     * listeners later.
     */
    private View view7f080099;
    private View view7f080153;
    private View view7f080154;

    @UiThread
    public TakeFastMailHomeActivity_ViewBinding(TakeFastMailHomeActivity target) {
        // Searching from the decor view covers the whole window, so any id in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeFastMailHomeActivity_ViewBinding(final TakeFastMailHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // the quoted text names the field in that error.
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
        target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
        // The view is looked up and cast in separate steps because the uncast reference is also
        // kept for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view7f080099 = view;
        // All three clickable views call the same target.onClick, so that method has to tell them
        // apart by the id of the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", CommonEditTextItem.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", CommonEditTextItem.class);
        target.edAddress1 = Utils.findRequiredViewAsType(source, R.id.ed_address1, "field 'edAddress1'", CommonEditTextItem.class);
        target.edAddress2 = Utils.findRequiredViewAsType(source, R.id.ed_address2, "field 'edAddress2'", CommonEditTextItem.class);
        target.edInfo = Utils.findRequiredViewAsType(source, R.id.ed_info, "field 'edInfo'", EditText.class);
        target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", CommonEditTextItem.class);
        view = Utils.findRequiredView(source, R.id.ed_time1, "field 'itemTime1' and method 'onClick'");
        target.itemTime1 = Utils.castView(view, R.id.ed_time1, "field 'itemTime1'", CommonItem.class);
        view7f080153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ed_time2, "field 'itemTime2' and method 'onClick'");
        target.itemTime2 = Utils.castView(view, R.id.ed_time2, "field 'itemTime2'", CommonItem.class);
        view7f080154 = view;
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
        // The target is read into a local and the field is cleared before the view fields are
        // nulled, so a second unbind call throws instead of running twice.
        TakeFastMailHomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCommentTitle = null;
        target.ivCommonBack = null;
        target.btnCommit = null;
        target.edName = null;
        target.edPhone = null;
        target.edAddress1 = null;
        target.edAddress2 = null;
        target.edInfo = null;
        target.edMoney = null;
        target.itemTime1 = null;
        target.itemTime2 = null;

        // Each listener captures target, so removing it drops the view's reference to the
        // activity.
        view7f080099.setOnClickListener(null);
        view7f080099 = null;
        view7f080153.setOnClickListener(null);
        view7f080153 = null;
        view7f080154.setOnClickListener(null);
        view7f080154 = null;
    }
}
