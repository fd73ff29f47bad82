/*
 * Wires GuaranteeOrderActivity to its layout. The constructor finds each annotated view by id,
 * assigns it to the matching field, and attaches the submit button's click handler. unbind later
 * nulls those fields and detaches the handler. Binding must happen before the activity touches its
 * views, and unbind may run only once.
 */
package com.ixrizo.community.repairorder;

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

public class GuaranteeOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound and cleared by unbind, which uses it to detect a second call.
     */
    private GuaranteeOrderActivity target;

    /**
     * Kept so unbind can still remove the click listener after btnCommit has been nulled on the
     * target.
     */
    private View btnCommitView;

    @UiThread
    public GuaranteeOrderActivity_ViewBinding(GuaranteeOrderActivity target) {
        // Searches the activity's whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuaranteeOrderActivity_ViewBinding(final GuaranteeOrderActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an error naming the field when the id is not in source.
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
        // call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", CommonEditTextItem.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", CommonEditTextItem.class);
        target.edSimple = Utils.findRequiredViewAsType(source, R.id.ed_simple, "field 'edSimple'", EditText.class);
        target.edDetail = Utils.findRequiredViewAsType(source, R.id.ed_detail, "field 'edDetail'", EditText.class);
        target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gvPic'", GridView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuaranteeOrderActivity target = this.target;
        // A second unbind fails at once instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCommentTitle = null;
        target.btnCommit = null;
        target.edName = null;
        target.edPhone = null;
        target.edSimple = null;
        target.edDetail = null;
        target.gvPic = null;
        target.tvNum = null;
        target.tvNum2 = null;

        // The stored button reference is the only way left to detach the handler, since the
        // target's field was nulled above.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
