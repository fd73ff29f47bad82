/*
 * Builds each screen in a fixed order in onCreate: a BaseViewDelegate for the IBaseView work, the
 * content view unless attachLayoutRes() is 0, ButterKnife binding, then createPresenter() and
 * attaching the presenter with this activity as view and context. onDestroy closes the progress
 * dialog and cancels and detaches the presenter. Permission requests keep their listener in a
 * SparseArray keyed by request code until onRequestPermissionsResult splits the answer into
 * granted and denied names. The other IBaseView methods pass through to the delegate, with the
 * short overloads supplying defaults.
 */
package com.jalsarex.rootlibs.mvp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalsarex.rootlibs.R;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.BaseViewDelegate;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the views, creates and attaches the presenter,
 * and does the IBaseView work. The title-bar helpers look up, in the screen's own layout,
 * R.id.iv_common_back (back), R.id.tv_comment_title (title), R.id.tv_common_right (right text
 * button) and R.id.iv_common_right (right image); a screen without them is left alone.
 */
public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends AppCompatActivity implements IBaseView {
    protected P presenter;
    protected Activity activity;
    private BaseViewDelegate delegate;
    /**
     * Pending permission listeners by request code; a second request with the same code before the
     * answer replaces the first listener, and each entry is removed when its answer arrives.
     */
    private final SparseArray<RequestPermissionListener> permissionListeners = new SparseArray<>();

    protected abstract int attachLayoutRes();

    /** Assigns presenter; it may stay null. */
    protected abstract void createPresenter();

    /** Status bar hook for subclasses; the base changes nothing. */
    protected void setStatusBar() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Made first so the IBaseView methods work for the rest of onCreate.
        delegate = new BaseViewDelegate(this);
        if (attachLayoutRes() != 0) {   // 0: the screen sets its own content view
            setContentView(attachLayoutRes());
        }
        // Runs after setContentView, because binding looks the annotated views up in the layout
        // just set.
        ButterKnife.bind(this);
        // The presenter is made after binding and attached only if createPresenter() assigned one;
        // a null presenter is allowed here and in onDestroy.
        createPresenter();
        if (presenter != null) {
            presenter.attachView(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a progress dialog still showing before the window goes away.
        delegate.hideProgress();
        if (presenter != null) {
            // Cancels outstanding requests so their answers do not reach a destroyed screen.
            presenter.cancelBiz();
            presenter.detachView();
        }
        super.onDestroy();
    }

    // ---- title bar ----

    public void initGoBack() {
        initGoBack(0, null);
    }

    public void initGoBack(int backIconRes) {
        initGoBack(backIconRes, null);
    }

    /** Wires the back button: the icon when not 0, the listener or else finish(). */
    public void initGoBack(int backIconRes, View.OnClickListener back) {
        View backView = findViewById(R.id.iv_common_back);
        if (backView == null) {
            return;
        }
        // A back view that is not an ImageView keeps its look; only its visibility and click are
        // set.
        if (backIconRes != 0 && backView instanceof ImageView) {
            ((ImageView) backView).setImageResource(backIconRes);
        }
        backView.setVisibility(View.VISIBLE);
        // Without a listener, a tap closes the screen with no result set.
        backView.setOnClickListener(back != null ? back : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void settitle(String title) {
        View titleView = findViewById(R.id.tv_comment_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    public void enableRightButton(String text, View.OnClickListener listener, boolean enable) {
        // The button is shown and wired only if the id is a TextView; a null listener leaves it
        // with no click action.
        View right = findViewById(R.id.tv_common_right);
        if (right instanceof TextView) {
            ((TextView) right).setText(text);
            right.setOnClickListener(listener);
            right.setEnabled(enable);
            right.setVisibility(View.VISIBLE);
        }
    }

    public void enableRightImage(int resId, View.OnClickListener listener) {
        View right = findViewById(R.id.iv_common_right);
        if (right instanceof ImageView) {
            ((ImageView) right).setImageResource(resId);
            right.setOnClickListener(listener);
            right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * color is a colour value for setTextColor, not a resource id.
     */
    public void rightBtnColor(int color) {
        View right = findViewById(R.id.tv_common_right);
        if (right instanceof TextView) {
            ((TextView) right).setTextColor(color);
        }
    }

    // ---- keyboard ----

    public void hideSoftKeyboard() {
        delegate.hideSoftKeyboard();
    }

    public void showSoftKeyboard(EditText editText) {
        delegate.showSoftKeyboard(editText);
    }

    // ---- permissions ----

    /**
     * Asks for the permissions not yet granted, then calls the listener with both parts:
     * onPass(granted) and onUnPass(denied) (denied may be empty).
     */
    public void requestPermission(int requestCode, String[] permissions, RequestPermissionListener listener) {
        // Collects permissions not yet granted; only whether any exist decides if the system is
        // asked.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // All already granted, or none asked for: the listener is answered at once with every
        // permission passed and an empty denied array, and nothing is stored.
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onPass(permissions);
                listener.onUnPass(new String[0]);
            }
            return;
        }
        // A null listener is stored too; the result callback finds null and does nothing.
        permissionListeners.put(requestCode, listener);
        // The full array is requested, not only the missing ones, so already granted permissions
        // come back granted and land in onPass.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes this class did not register, or registered with a null listener, are left to the
        // super call above.
        RequestPermissionListener listener = permissionListeners.get(requestCode);
        if (listener == null) {
            return;
        }
        // Removed before calling out, so each request is answered once.
        permissionListeners.remove(requestCode);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing result counts as denied, as when grantResults comes back empty after an
            // interrupted request. Example: {CAMERA, RECORD_AUDIO} with {GRANTED, DENIED} gives
            // onPass([CAMERA]) and onUnPass([RECORD_AUDIO]).
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permissions[i]);
        }
        // onPass always runs before onUnPass, and both run even when one array is empty.
        listener.onPass(granted.toArray(new String[0]));
        listener.onUnPass(denied.toArray(new String[0]));
    }

    /** The system settings page of this app, where the user can grant permissions. */
    public Intent getAppDetailSettingIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds the URI package:<this app's package name>, which the settings action uses to open
        // this app's page; the caller must start the intent.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        return intent;
    }

    // ---- IBaseView ----

    @Override
    public void showProgress() {
        delegate.showProgress();
    }

    @Override
    public void hideProgress() {
        delegate.hideProgress();
    }

    @Override
    public void toast(CharSequence msg) {
        delegate.toast(msg);
    }

    @Override
    public void toast(int resId) {
        // Resolved with this activity's own getString before reaching the delegate.
        delegate.toast(getString(resId));
    }

    @Override
    public void toastLong(CharSequence msg) {
        delegate.toastLong(msg);
    }

    @Override
    public void toastLong(int resId) {
        delegate.toastLong(getString(resId));
    }

    @Override
    public void baseFinish() {
        // Leaves the current result as it is; the overloads with a code call setResult first.
        delegate.finish(null, null);
    }

    @Override
    public void baseFinish(int resultCode) {
        delegate.finish(resultCode, null);
    }

    @Override
    public void baseFinish(int resultCode, Intent data) {
        delegate.finish(resultCode, data);
    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener listener) {
        delegate.showPage(ThrowLayout.PAGE_EMPTY, null, listener);
    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener listener) {
        delegate.showPage(ThrowLayout.PAGE_NET_ERROR, null, listener);
    }

    @Override
    public void showSysErrLayout(String errMsg, ThrowLayout.OnRetryListener listener) {
        delegate.showPage(ThrowLayout.PAGE_SYS_ERROR, errMsg, listener);
    }

    @Override
    public void hideExpectionPages() {
        delegate.hidePages();
    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        delegate.netErrorDialog(positive, negative);
    }

    @Override
    public void dialogShowSystemError(String errMsg, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        delegate.sysErrorDialog(errMsg, positive, negative);
    }

    @Override
    public void dialogShowMessage(int resId, String title, String content, String btnTxt) {
        // positionId 0 is read by the delegate as a centred message.
        dialogShowMessage(resId, title, content, btnTxt, 0);
    }

    @Override
    public void dialogShowMessage(int resId, String title, String content, String btnTxt, int positionId) {
        // Defaults: no button listener, cancelable by back and by an outside touch.
        dialogShowMessage(resId, title, content, btnTxt, positionId, null, true, true);
    }

    @Override
    public void dialogShowMessage(int resId, String title, String msg, String btnText, int positionId,
                                  DialogInterface.OnClickListener positive, boolean canCancel, boolean canTouchOutside) {
        delegate.remind(resId, title, msg, btnText, null, positive, null, positionId, canCancel, canTouchOutside);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String positiveText, String cancelText,
                                               DialogInterface.OnClickListener positive, DialogInterface.OnClickListener cancel) {
        // Defaults: centred message, cancelable by back but not by an outside touch; gives null if
        // the screen is finishing.
        return dialogShowRemind(resId, title, msg, positiveText, cancelText, positive, cancel, 0, true, false);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String positiveText, String cancelText,
                                               DialogInterface.OnClickListener positive, DialogInterface.OnClickListener cancel,
                                               int positionId, boolean canCancel, boolean canTouchOutside) {
        return delegate.remind(resId, title, msg, positiveText, cancelText, positive, cancel, positionId, canCancel, canTouchOutside);
    }

    @Override
    public boolean checkLogin() {
        return checkLogin(0);
    }

    /** True when a user is logged in (the login token preference is set); it opens nothing. */
    @Override
    public boolean checkLogin(int requestCode) {
        // requestCode is ignored; the result is only the delegate's token check.
        return delegate.isLoggedIn();
    }

    @Override
    public void toggleSoftInput() {
        delegate.toggleSoftInput();
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        delegate.backgroundAlpha(bgAlpha);
    }
}
