/*
 * Centered popup with a single confirm button; tapping it closes the popup and opens the login
 * screen from the context given to the constructor. The layout comes from getImplLayoutId, and the
 * button is looked up in onCreate, after that layout has been inflated.
 */
package com.ixrizo.community.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixrizo.community.R;
import com.ixrizo.community.login.LoginActivity;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tells the user that the account was signed in elsewhere; confirming opens the login screen.
 */
public class LoginOutDialog extends CenterPopupView {
    private final Context context;

    public LoginOutDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.x_dialog_login_out;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.x_btn_login_out_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(context, LoginActivity.class);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK; an Activity context does not need it and keeps the login
                // screen in its own task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }
}
