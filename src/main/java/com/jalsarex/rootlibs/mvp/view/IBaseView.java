package com.jalsarex.rootlibs.mvp.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

/**
 * What a presenter may ask of its screen. BaseActivity and RootFragment implement all of it.
 */
public interface IBaseView {
    void showProgress();

    void hideProgress();

    void toast(CharSequence msg);

    void toast(int resId);

    void toastLong(CharSequence msg);

    void toastLong(int resId);

    void baseFinish();

    void baseFinish(int resultCode);

    void baseFinish(int resultCode, Intent data);

    /** Empty page over the screen; the retry button shows only with a listener. */
    void showNullMessageLayout(ThrowLayout.OnRetryListener listener);

    /** Network-error page over the screen. */
    void showNetErrorLayout(ThrowLayout.OnRetryListener listener);

    /** Server-error page over the screen with the given message. */
    void showSysErrLayout(String errMsg, ThrowLayout.OnRetryListener listener);

    void hideExpectionPages();

    void dialogShowNetError(DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative);

    void dialogShowSystemError(String errMsg, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative);

    void dialogShowMessage(int resId, String title, String content, String btnTxt);

    void dialogShowMessage(int resId, String title, String content, String btnTxt, int positionId);

    void dialogShowMessage(int resId, String title, String msg, String btnText, int positionId,
                           DialogInterface.OnClickListener positive, boolean canCancel, boolean canTouchOutside);

    CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String positiveText, String cancelText,
                                        DialogInterface.OnClickListener positive, DialogInterface.OnClickListener cancel);

    CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String positiveText, String cancelText,
                                        DialogInterface.OnClickListener positive, DialogInterface.OnClickListener cancel,
                                        int positionId, boolean canCancel, boolean canTouchOutside);

    /** True when a user is logged in. */
    boolean checkLogin();

    boolean checkLogin(int requestCode);

    void toggleSoftInput();

    void backgroundAlpha(float bgAlpha);
}
