/*
 * Carries out the view-side work for one Activity and holds the lazily made pieces that persist
 * between calls: a reusable progress Dialog, the ThrowLayout and its parent. showPage finds a
 * parent (the one from setThrowParent, else R.id.rl_throw_parent, else the activity's content
 * frame), adds the ThrowLayout once and then only switches its page; hidePages hides it without
 * removing it. The dialog helpers go through remind(), which fills in defaults and shows a
 * CommonNoticeDialog. Most calls that need the activity return early or give null when it is null,
 * and dialogs are skipped while it is finishing.
 */
package com.jalsarex.rootlibs.mvp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.jalsarex.rootlibs.R;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

/**
 * The IBaseView work shared by BaseActivity and RootFragment: toasts, the progress dialog, the
 * ThrowLayout pages, the notice dialogs, the login check and the soft keyboard.
 */
public class BaseViewDelegate {
    /** Preference holding the login token; empty or absent means nobody is logged in. */
    private static final String PREF_TOKEN = "Authorization";

    private final Activity activity;
    /**
     * Null means showPage searches the activity for a parent while no ThrowLayout exists yet.
     */
    private ViewGroup throwParent;
    private ThrowLayout throwLayout;
    private Dialog progressDialog;

    public BaseViewDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Where the ThrowLayout goes; by default the activity's content frame. */
    public void setThrowParent(ViewGroup parent) {
        // Moving to another parent detaches an attached ThrowLayout and forgets it, so the next
        // showPage builds a fresh one in the new parent; setting the same parent again keeps it.
        if (throwParent != parent && throwLayout != null && throwLayout.getParent() != null) {
            ((ViewGroup) throwLayout.getParent()).removeView(throwLayout);
            throwLayout = null;
        }
        throwParent = parent;
    }

    private boolean alive() {
        // Dialogs are shown only while the activity exists and is not finishing, since a closing
        // screen's window can no longer host one.
        return activity != null && !activity.isFinishing();
    }

    public String string(int resId) {
        return activity == null ? null : activity.getString(resId);
    }

    public void toast(CharSequence msg) {
        CToast.showShort(activity, msg);
    }

    public void toastLong(CharSequence msg) {
        // Null or empty text shows no toast.
        if (activity != null && msg != null && msg.length() > 0) {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }
    }

    public void showProgress() {
        if (!alive()) {
            return;
        }
        // Built once with the library's dialog style and progress layout, then reused; an outside
        // touch does not close it.
        if (progressDialog == null) {
            progressDialog = new Dialog(activity, R.style.rl_dialog);
            progressDialog.setContentView(R.layout.rl_dialog_progress);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // The isShowing check makes repeated showProgress calls show a single dialog.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window is already gone
            }
        }
    }

    public void finish(Integer resultCode, Intent data) {
        if (activity == null) {
            return;
        }
        // With a null code no setResult is made, so a result set earlier by the screen stays.
        if (resultCode != null) {
            activity.setResult(resultCode, data);
        }
        activity.finish();
    }

    public void showPage(int page, String msg, ThrowLayout.OnRetryListener listener) {
        ViewGroup parent = throwParent;
        if (parent == null && activity != null) {
            // a screen may mark the part its page covers (R.id.rl_throw_parent), so the rest stays usable
            parent = activity.findViewById(R.id.rl_throw_parent);
        }
        if (parent == null && activity != null) {
            parent = activity.findViewById(android.R.id.content);
        }
        // With no parent found the call is dropped and no page is shown.
        if (parent == null) {
            return;
        }
        // Created once, added as the parent's last child filling it, and reused by later calls.
        if (throwLayout == null) {
            throwLayout = new ThrowLayout(parent.getContext());
            parent.addView(throwLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        throwLayout.show(page, msg, listener);
    }

    public void hidePages() {
        if (throwLayout != null) {
            throwLayout.hide();
        }
    }

    public CommonNoticeDialog remind(int resId, String title, String msg, String positiveText, String cancelText,
                                     DialogInterface.OnClickListener positive, DialogInterface.OnClickListener cancel,
                                     int positionId, boolean canCancel, boolean canTouchOutside) {
        // Returns null instead of a dialog while the activity is absent or finishing, so callers
        // of dialogShowRemind can get null.
        if (!alive()) {
            return null;
        }
        CommonNoticeDialog dialog = new CommonNoticeDialog(activity);
        dialog.setIcon(resId);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        // positionId is used as a Gravity value, with 0 meaning centre; for example Gravity.LEFT
        // gives a left-aligned message.
        dialog.setMessageGravity(positionId == 0 ? Gravity.CENTER : positionId);
        // An empty positive text falls back to the library's OK string; the negative text is
        // passed as given, including null.
        dialog.setPosiText(StringUtil.isEmpty(positiveText) ? string(R.string.rl_ok) : positiveText);
        dialog.setNegText(cancelText);
        dialog.setPositiveBtnListener(positive);
        dialog.setCancelBtnListener(cancel);
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canTouchOutside);
        dialog.show();
        return dialog;
    }

    public void netErrorDialog(DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // Fixed texts with the same defaults as dialogShowRemind: no icon, centred, cancelable by
        // back but not by an outside touch.
        remind(0, string(R.string.rl_prompt), string(R.string.rl_net_error), string(R.string.rl_retry),
                string(R.string.rl_cancel), positive, negative, 0, true, false);
    }

    public void sysErrorDialog(String errMsg, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // An empty errMsg is replaced by the library's generic system error text.
        remind(0, string(R.string.rl_prompt), StringUtil.isEmpty(errMsg) ? string(R.string.rl_sys_error) : errMsg,
                string(R.string.rl_retry), string(R.string.rl_cancel), positive, negative, 0, true, false);
    }

    /** A user counts as logged in while the login token preference is set. */
    public boolean isLoggedIn() {
        // Reads the app's default SharedPreferences; with no activity it answers false.
        return activity != null && !StringUtil.isEmpty(
                PreferenceManager.getDefaultSharedPreferences(activity).getString(PREF_TOKEN, null));
    }

    private InputMethodManager imm() {
        return activity == null ? null : (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void toggleSoftInput() {
        InputMethodManager imm = imm();
        if (imm != null) {
            // Flag 0 when showing and HIDE_NOT_ALWAYS when hiding, so the keyboard flips between
            // shown and hidden.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = imm();
        if (imm == null) {
            return;
        }
        // imm() was non-null, so activity is too; with nothing focused, the decor view's token
        // still names the window to hide the keyboard from.
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    public void showSoftKeyboard(EditText editText) {
        InputMethodManager imm = imm();
        if (imm == null || editText == null) {
            return;
        }
        // Focus comes first, since the input method shows for the focused view; SHOW_IMPLICIT
        // marks the request as not made directly by the user.
        editText.requestFocus();
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Dims (below 1) or restores (1) the whole window. */
    public void backgroundAlpha(float bgAlpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // The changed attributes take effect only once written back with setAttributes.
        activity.getWindow().setAttributes(lp);
    }
}
