/*
 * Gives a fragment the IBaseView behaviour through one BaseViewDelegate, built on first use for
 * the host activity and dropped on each attach. onCreateView wraps the subclass layout in a new
 * FrameLayout, points the delegate's error pages at that frame and binds ButterKnife fields
 * against it; onViewCreated then runs init(). The short dialog and finish overloads fill in
 * defaults and reach the delegate's full forms.
 */
package com.jalsarex.rootlibs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalsarex.rootlibs.R;
import com.jalsarex.rootlibs.mvp.view.BaseViewDelegate;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import butterknife.ButterKnife;

/**
 * Base fragment: inflates attachLayoutRes() inside a frame (which also holds the ThrowLayout
 * pages), binds the views, calls init() once the view exists, and does the IBaseView work.
 */
public abstract class RootFragment extends Fragment implements IBaseView {
    protected Activity activity;
    private BaseViewDelegate delegate;

    protected abstract int attachLayoutRes();

    /** Called each time the view has been created and bound. */
    protected void init() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        // Cleared so the next delegate() call builds a new one for the activity this attach
        // brings, not a previous host.
        delegate = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the container but not attached to it, so the content gets layout params
        // for the container's type while the frame is the view returned.
        View content = inflater.inflate(attachLayoutRes(), container, false);
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The frame takes those params so it sizes in the container as the content layout asked;
        // with a null container there are none and the frame keeps its defaults.
        if (content.getLayoutParams() != null) {
            root.setLayoutParams(content.getLayoutParams());
        }
        // The content fills the frame, and the frame is where the delegate later adds the
        // ThrowLayout.
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Error pages then cover only this fragment; when the view is rebuilt, the delegate
        // detaches a ThrowLayout still attached to the old frame.
        delegate().setThrowParent(root);
        // Binding against the frame reaches the annotated views inside the content, since the
        // content is its child.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init() runs after super, when getView() already returns the frame, so settitle() and
        // bound fields work inside it.
        init();
    }

    private BaseViewDelegate delegate() {
        // Falls back to getActivity() when onAttach has not stored the host; a delegate built
        // while no activity is known keeps null, and its string() and finish() then return early.
        if (delegate == null) {
            delegate = new BaseViewDelegate(activity != null ? activity : getActivity());
        }
        return delegate;
    }

    public void settitle(String title) {
        // Looks only inside this fragment's view, so it does nothing before onCreateView or when
        // the layout has no TextView with that id.
        View root = getView();
        View titleView = root == null ? null : root.findViewById(R.id.tv_comment_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses a progress dialog still showing so it does not outlive the fragment.
        delegate().hideProgress();
        super.onDestroy();
    }

    // ---- IBaseView ----

    @Override
    public void showProgress() {
        delegate().showProgress();
    }

    @Override
    public void hideProgress() {
        delegate().hideProgress();
    }

    @Override
    public void toast(CharSequence msg) {
        delegate().toast(msg);
    }

    @Override
    public void toast(int resId) {
        // string() gives null when the delegate has no activity.
        delegate().toast(delegate().string(resId));
    }

    @Override
    public void toastLong(CharSequence msg) {
        delegate().toastLong(msg);
    }

    @Override
    public void toastLong(int resId) {
        delegate().toastLong(delegate().string(resId));
    }

    @Override
    public void baseFinish() {
        // A null result code leaves any result set earlier untouched and just finishes the host
        // activity.
        delegate().finish(null, null);
    }

    @Override
    public void baseFinish(int resultCode) {
        delegate().finish(resultCode, null);
    }

    @Override
    public void baseFinish(int resultCode, Intent data) {
        delegate().finish(resultCode, data);
    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener listener) {
        delegate().showPage(ThrowLayout.PAGE_EMPTY, null, listener);
    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener listener) {
        delegate().showPage(ThrowLayout.PAGE_NET_ERROR, null, listener);
    }

    @Override
    public void showSysErrLayout(String errMsg, ThrowLayout.OnRetryListener listener) {
        delegate().showPage(ThrowLayout.PAGE_SYS_ERROR, errMsg, listener);
    }

    @Override
    public void hideExpectionPages() {
        delegate().hidePages();
    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        delegate().netErrorDialog(positive, negative);
    }

    @Override
    public void dialogShowSystemError(String errMsg, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        delegate().sysErrorDialog(errMsg, positive, negative);
    }

    @Override
    public void dialogShowMessage(int resId, String title, String content, String btnTxt) {
        // positionId 0 makes the delegate centre the message.
        dialogShowMessage(resId, title, content, btnTxt, 0);
    }

    @Override
    public void dialogShowMessage(int resId, String title, String content, String btnTxt, int positionId) {
        // Defaults: no button listener, cancelable by back and by touching outside.
        dialogShowMessage(resId, title, content, btnTxt, positionId, null, true, true);
    }

    @Override
    public void dialogShowMessage(int resId, String title, String msg, String btnText, int positionId,
                                  DialogInterface.OnClickListener positive, boolean canCancel, boolean canTouchOutside) {
        delegate().remind(resId, title, msg, btnText, null, positive, null, positionId, canCancel, canTouchOutside);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String positiveText, String cancelText,
                                               DialogInterface.OnClickListener positive, DialogInterface.OnClickListener cancel) {
        // Defaults: centred message, cancelable by back but not by touching outside.
        return dialogShowRemind(resId, title, msg, positiveText, cancelText, positive, cancel, 0, true, false);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String positiveText, String cancelText,
                                               DialogInterface.OnClickListener positive, DialogInterface.OnClickListener cancel,
                                               int positionId, boolean canCancel, boolean canTouchOutside) {
        return delegate().remind(resId, title, msg, positiveText, cancelText, positive, cancel, positionId, canCancel, canTouchOutside);
    }

    @Override
    public boolean checkLogin() {
        return checkLogin(0);
    }

    /** True when a user is logged in (the login token preference is set); it opens nothing. */
    @Override
    public boolean checkLogin(int requestCode) {
        // requestCode is not used; the answer comes only from the delegate's token check.
        return delegate().isLoggedIn();
    }

    @Override
    public void toggleSoftInput() {
        delegate().toggleSoftInput();
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        delegate().backgroundAlpha(bgAlpha);
    }
}
