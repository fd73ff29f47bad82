/*
 * Shows a bottom popup with a phone number put into the str_phone string format. Tapping the
 * number starts a call through CallPhoneUtil, dismisses the popup, then notifies the optional
 * listener. Cancel only dismisses.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixrizo.community.R;
import com.ixrizo.community.util.CallPhoneUtil;
import com.lxj.xpopup.core.BottomPopupView;

public class PhoneDialog extends BottomPopupView {
    String phone;
    Context context;
    CallListener listener;

    public interface CallListener {
        void onCall();
    }

    /**
     * Without a listener, tapping the number still calls and dismisses.
     */
    public PhoneDialog(@NonNull Context context, String phone) {
        super(context);
        this.context = context;
        this.phone = phone;
    }

    public PhoneDialog(@NonNull Context context, String phone, CallListener listener) {
        super(context);
        this.context = context;
        this.phone = phone;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_phone;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvPhone = findViewById(R.id.tv_phone);
        tvPhone.setText(context.getString(R.string.str_phone, phone));
        tvPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhoneUtil.toCall(context, phone);
                dismiss();
                // The listener runs after the call has been started and the popup dismissed.
                if (listener != null) listener.onCall();
            }
        });
    }
}
