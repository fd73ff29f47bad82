/*
 * Shows the mall web page in a web view, keeps links to other hosts out of it, and passes payment
 * results back to the page's script. init sets up the view, attaches a JavaScript bridge,
 * registers on EventBus and loads the stored path; onEvent loads a changed path later. loadedUrl
 * is the shared state: loadMall skips a reload when the path is unchanged, and the link filter
 * compares hosts against it. onDestroyView unregisters and clears it so the next view starts
 * fresh.
 */
package com.ixrizo.community.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.DefaultPresenterImpl;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.h5orAndroid.JsCallBack;
import com.ixrizo.community.h5orAndroid.JsInterface;
import com.ixrizo.community.pay.PayUtils;
import com.ixrizo.community.util.WebViewUtil;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Mall tab of HomeActivity: the mall base path (SHOP_BASE_URL, refreshed by event 16385) in a web
 * view. Without a path a notice is shown instead.
 */
public class ShopFragment extends LeKaFragment<IBaseView, DefaultPresenterImpl> implements PayUtils.PayResultListener {

    @BindView(R.id.wb_shop)
    WebView mWebView;
    @BindView(R.id.tv_shop_empty)
    TextView tvEmpty;

    /**
     * Path last passed to loadUrl by loadMall; null before the first load and after onDestroyView.
     * It both suppresses repeat loads and supplies the host that links may stay on.
     */
    private String loadedUrl;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_shop;
    }

    @Override
    protected void init() {
        super.init();
        WebViewUtil.setWebView(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the mall's own host opens in this view, which holds the bridge. Other
                // addresses open in the phone's app for them, when it has one.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(loadedUrl).getHost())) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // resolveActivity returns null when no app can open the address; the link is
                    // then dropped with no message, instead of startActivity throwing.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                // Returning true in both branches stops the web view from loading the url on its
                // own; the same-host case has already called loadUrl.
                return true;
            }
        });
        // Added before the first loadUrl below, so the page can find the bridge under BRIDGE_NAME
        // as soon as the mall first loads.
        mWebView.addJavascriptInterface(new JsInterface(activity, mWebView, this), JsInterface.BRIDGE_NAME);
        // The guard keeps a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadMall(MApplication.getInstance().getMallBaseUrl());
    }

    private void loadMall(String url) {
        // Null or empty path: the notice is shown and the web view hidden; loadedUrl and the
        // current page are left as they are.
        if (TextUtils.isEmpty(url)) {
            tvEmpty.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        // Same path as last time: only visibility changes, so an event carrying the path already
        // shown does not reload the page.
        if (!url.equals(loadedUrl)) {
            loadedUrl = url;
            mWebView.loadUrl(url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean bean) {
        // mWebView is null once the view's bindings are cleared; the check then ignores the event.
        if (bean.getTypeId() == 16385 && mWebView != null) {
            // An empty path in the event keeps the stored one.
            loadMall(TextUtils.isEmpty(bean.getMsg()) ? MApplication.getInstance().getMallBaseUrl() : bean.getMsg());
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in init; unregistering here stops onEvent from reaching
        // views that are being torn down.
        EventBus.getDefault().unregister(this);
        // A new view loads the mall again.
        loadedUrl = null;
        super.onDestroyView();
    }

    @Override
    public void aliPayCallBack() {
    }

    @Override
    public void aliPayCancel() {
        // A cancel reaches the page as a failed payment, with no toast, unlike the failure path in
        // onResult.
        new JsCallBack().getPayRes(mWebView, false);
    }

    @Override
    public void onResult(boolean result, String msg) {
        // The page gets "1" or "0" through appCallBack for every result. A success also sends
        // getPayRes(true); a failure shows msg natively instead.
        new JsCallBack().appCallBack(mWebView, result ? "1" : "0");
        if (result) {
            new JsCallBack().getPayRes(mWebView, true);
        } else {
            toast(msg);
        }
    }
}
