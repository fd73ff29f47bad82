/*
 * Bottom sheet of help options for sign-in trouble: one opens the screen for users who received no
 * code, and the other shows a PhoneDialog and closes this sheet.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixrizo.community.R;
import com.ixrizo.community.login.NoCodeTipActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class LoginProblemDialog extends BottomPopupView {

    Context context;

    public LoginProblemDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_login_problem;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_no_code).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening that screen leaves this sheet showing, unlike the other option.
                context.startActivity(new Intent(context, NoCodeTipActivity.class));
            }
        });
        findViewById(R.id.tv_online).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone popup is built and shown before this sheet dismisses; it slides in
                // from the bottom and cannot be dragged away.
                new XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .enableDrag(false)
                        .asCustom(new PhoneDialog(context, "02200000000")).show();
                dismiss();
            }
        });
    }
}
