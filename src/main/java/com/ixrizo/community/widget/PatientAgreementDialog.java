/*
 * Shows a centred popup asking the user to accept a disclaimer, with a checkbox and a tappable
 * link to the disclaimer text. getInstance keeps one shared dialog and replaces it when a
 * different context asks; onDetachedFromWindow clears it when this instance leaves the window.
 * onCreate builds the link text and wires two buttons. Agree reports true to the listener only
 * while the box is checked, and cancel reports false; both then dismiss.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalsarex.rootlibs.utils.CToast;

public class PatientAgreementDialog extends CenterPopupView {
    Context context;
    AgreementListener listener;
    /**
     * Shared instance; getInstance returns it while it is asked for by the same context.
     */
    static PatientAgreementDialog dialog;

    private PatientAgreementDialog(@NonNull Context context, AgreementListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * A new screen gets a new dialog: one kept from a closed screen would show on that screen and
     * call back its listener.
     */
    public static PatientAgreementDialog getInstance(Context context, AgreementListener listener) {
        if (dialog == null || dialog.context != context) {
            dialog = new PatientAgreementDialog(context, listener);
        }
        // The listener is replaced even when the dialog is reused, so callbacks go to the latest
        // caller.
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // getInstance may already have replaced the shared dialog with one for another context.
        // Clearing only when the field still points here keeps that newer dialog.
        if (dialog == this) {
            dialog = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_checkbox_agreement;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        SpannableStringBuilder sp = new SpannableStringBuilder("请阅读并同意该板块");
        sp.append("《免责条款》");
        // The span starts at the prefix length, so only the appended title is styled. The prefix
        // is 9 characters and the title 6, so the span covers 9 to 15.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_47)), "请阅读并同意该板块".length(), sp.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Recolours the link and drops the underline that the default link style draws.
                ds.setColor(getResources().getColor(R.color.blue_47));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                context.startActivity(new Intent(context, PensionWebViewActivity.class)
                        .putExtra("title", "免责条款")
                        .putExtra("type", 1)
                        .putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getAgreement(ConstUrl.ONLINE_HEALTH)));
            }
        }, "请阅读并同意该板块".length(), sp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        CheckBox cb = findViewById(R.id.cb);
        TextView tvAgreement = findViewById(R.id.tv_service_agreement);
        tvAgreement.setText(sp);
        // Without this, a tapped link gets a coloured highlight behind it.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btn_agree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchecked box leaves the dialog open and sends no callback.
                if (!cb.isChecked()) {
                    CToast.showShort(context, "请先勾选同意免责条款");
                    return;
                }
                if (listener != null) listener.getState(true);
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.getState(false);
                }
                dismiss();
            }
        });
    }

    public interface AgreementListener {
        void getState(boolean b);
    }
}
