/*
 * Center popup with a rating bar and two buttons: cancel only closes it, while commit truncates
 * the rating to a whole number, passes it as text to the listener, and closes.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.ixrizo.community.R;
import com.lxj.xpopup.core.CenterPopupView;

public class GradePopWindow extends CenterPopupView {

    GradePopClickListener clickListener;
    RatingBar ratBar;
    Button btnCancel, btnCommit;

    public GradePopWindow(@NonNull Context context, GradePopClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    /**
     * Lets the caller swap the content layout before showing; that layout must still contain
     * btn_cancel, btn_commit and ratbar, because initPopupContent looks them up.
     */
    public GradePopWindow bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.pop_grade;
    }

    @Override
    protected int getImplLayoutId() {
        // A bound id of zero means none was set, so the default layout is used.
        return bindLayoutId != 0 ? bindLayoutId : R.layout.pop_grade;
    }

    @Override
    protected void initPopupContent() {
        btnCancel = findViewById(R.id.btn_cancel);
        btnCommit = findViewById(R.id.btn_commit);
        ratBar = findViewById(R.id.ratbar);
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                float rating = ratBar.getRating();
                // The cast drops the fraction: a rating of 3.5 is sent as "3".
                int rat = (int) rating;
                if (clickListener != null)
                    clickListener.onPopClickListener(String.valueOf(rat));
                dismiss();
            }
        });
    }

    public interface GradePopClickListener {
        void onPopClickListener(String rating);
    }

}
