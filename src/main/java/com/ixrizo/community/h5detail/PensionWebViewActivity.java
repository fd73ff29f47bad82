/*
 * Shows an H5 page from the intent's content URL in a Tencent WebView with a JavaScript bridge.
 * Native code handles phone links, foreign hosts, image upload, sharing, payment results, and
 * location or logout events. onCreate reads the intent extras, sets up both WebView clients and
 * the bridge, then loads either the bare URL under a title bar (type 1) or the URL with a base
 * suffix and no title bar. Page upload requests are stored in callback fields, take() opens a
 * camera-or-gallery chooser, and onActivityResult resolves one Uri and returns it to the pending
 * callback. Events and payment results go back to the page through JsCallBack.
 */
package com.ixrizo.community.h5detail;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.bean.LocationBean;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.entertainment.bean.LifeTypeBean;
import com.ixrizo.community.entertainment.iview.IEnterView;
import com.ixrizo.community.entertainment.presenter.EnterImpl;
import com.ixrizo.community.h5orAndroid.JsCallBack;
import com.ixrizo.community.h5orAndroid.JsInterface;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.pay.PayUtils;
import com.ixrizo.community.util.WebViewUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetJavaScriptEnabled")
public class PensionWebViewActivity extends LeKaActivity<IEnterView, EnterImpl> implements IEnterView, PayUtils.PayResultListener {


    /**
     * These view fields are filled in by PensionWebViewActivity_ViewBinding for this activity's
     * layout.
     */
    @BindView(R.id.wb_pension)
    WebView mWebView;
    @BindView(R.id.title)
    View title;
    @BindView(R.id.iv_message)
    ImageView imgMsg;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;

    /**
     * URL taken from the intent under PENSION_KEY. It is used to load the page, as the host to
     * compare against in shouldOverrideUrlLoading, and as the share link.
     */
    private String content;
    private String strTitle;
    private Context mActivity;
    /**
     * 1 shows the title bar and loads content unchanged; any other value, 0 by default, hides the
     * bar and appends the base string.
     */
    int type;

    private static final String TAG = "PensionWebViewActivity";
    /**
     * Set in onActivityResult from ImageUtil.choosePicture when the result carries a data Uri. It
     * is cleared once its path has been read.
     */
    private Intent mSourceIntent;

    private static final int P_CODE_PERMISSIONS = 101;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    /**
     * Path the camera apps are told to write to. take() rebuilds it on every call, and
     * onActivityResult checks it when the result has no data Uri.
     */
    private String cameraFielPath;
    private Uri imageUri;
    /**
     * Pending upload callbacks: the single-Uri form comes from the older openFileChooser hooks and
     * the array form from onShowFileChooser. Each one is answered once and then set back to null.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int FILE_CAMERA_RESULT_CODE = 129;//打开选取照片系统的标识
    /**
     * When non-empty, this value is passed to presenter.getAlert during onCreate.
     */
    String isAlert;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pension_webview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        type = getIntent().getIntExtra("type", 0);
        isAlert = getIntent().getStringExtra("isAlert");
        content = getIntent().getStringExtra(ConstUrl.getIntance().PENSION_KEY);
        WebViewUtil.setWebView(mWebView);
        // Clears all WebStorage data before the first load, so each opening starts without stored
        // page data.
        WebStorage.getInstance().deleteAllData();
        mWebView.requestFocus();
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After every finished load, including in-page links reloaded by
                // shouldOverrideUrlLoading, the page's updateToken function is called with the
                // current user's token.
                view.loadUrl(JsCallBack.JAVA_HEAD + "updateToken('" + LekaUtils.getInstance().CURR_USER.getToken() + "')");


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("xtong", "========url=========" + url);
                String tag = "tel";
                // Any URL that contains "tel" anywhere is treated as a phone link: the text after
                // the last slash is parsed and opened with ACTION_VIEW. For example, "tel:123" has
                // no slash, so lastIndexOf returns -1, the substring starts at 0, and the whole
                // string is used.
                if (url.contains(tag)) {
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.i("add", mobile);
                    Uri uri = Uri.parse(mobile);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(content).getHost())) {
                    view.loadUrl(url);
                } else {
                    // Another site opens in the phone's app for it, when it has one, away from the
                    // bridge.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                // Every branch returns true, which tells the WebView that the app has handled the
                // URL itself.
                return true;
            }

        });


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar is hidden and network image loading is switched back on; any
                // lower value keeps the bar visible.
                if (newProgress == 100) {
                    view.getSettings().setBlockNetworkImage(false);
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);
            }

            // The openFileChooser overloads are the older upload hooks. Each one stores the
            // single-Uri callback and opens the same chooser through take().
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                PensionWebViewActivity.this.uploadMessage = valueCallback;
                take();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                PensionWebViewActivity.this.uploadMessage = valueCallback;
                Log.e("---", "openFileChooser0");
                take();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                Log.e("---", "openFileChooser1");
                PensionWebViewActivity.this.uploadMessage = valueCallback;
                take();
            }

            // Returning true means the callback will be answered later in onActivityResult.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                PensionWebViewActivity.this.uploadMessageAboveL = filePathCallback;
                take();
                return true;
            }
        });
// 是否提示公共页面
        if (!TextUtils.isEmpty(isAlert)) {
            presenter.getAlert(isAlert);
        }
        // The bridge is added before either loadUrl below, so the first page can already reach it
        // under BRIDGE_NAME.
        mWebView.addJavascriptInterface(new JsInterface(activity, mWebView, this), JsInterface.BRIDGE_NAME);
        if (type == 1) {
            initGoBack(0, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            strTitle = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(strTitle)) {
                title.setVisibility(View.VISIBLE);
                tvTitle.setText(strTitle);
                // The share button appears only when a title is present and isShare is true.
                boolean isShare = getIntent().getBooleanExtra("isShare", false);
                if (isShare) {
                    imgMsg.setVisibility(View.VISIBLE);
                    imgMsg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_share_black));
                    imgMsg.setOnClickListener(new View.OnClickListener() {
                        //点击分享的点击事件
                        @Override
                        public void onClick(View v) {
                            // Shares the content URL to the two WeChat targets with a fixed title
                            // and description and the app icon as the thumbnail.
                            UMWeb web = new UMWeb(content);
                            web.setTitle("医疗在线");// 标题
                            //缩略图
                            UMImage thumb = new UMImage(PensionWebViewActivity.this, R.mipmap.ic_launcher);
                            web.setThumb(thumb);
                            web.setDescription("医疗在线");// 描述
                            new ShareAction(PensionWebViewActivity.this).withMedia(web)
                                    .setDisplayList(
                                            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .open();
                        }
                    });
                }
            }
            // onCreate runs on the main thread, so runOnUiThread runs the load at once instead of
            // posting it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl(content);
                }
            });
        } else {
            title.setVisibility(View.GONE);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The string from ConstUrl.getBase() is appended directly to content, with no
                    // separator added.
                    mWebView.loadUrl(content + ConstUrl.getIntance().getBase());
                }
            });

            Log.e("xtong", "----url----11111111==== " + mWebView.getUrl());
        }
        // Creates the cookie sync manager and flushes it after the load has started.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void take() {
        // Builds the camera output path in a MyApp folder under the public Pictures directory,
        // named IMG_ plus the current milliseconds plus .jpg. The folder is created if it is
        // missing.
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        cameraFielPath = imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        File file = new File(cameraFielPath);
        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Creates one explicit capture intent for each camera app found, each told to write to
        // that path. On N and later the path is passed as a FileProvider content Uri under the
        // package name plus ".fileprovider"; on earlier versions it is a file Uri.
        List<ResolveInfo> listCam = getPackageManager().queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            Intent cameraIntent = new Intent(captureIntent);
            cameraIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            cameraIntent.setPackage(packageName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(PensionWebViewActivity.this, getPackageName() + ".fileprovider", file);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            cameraIntents.add(cameraIntent);
        }

        // 创建调取系统文件的Intent
        Intent intent = new Intent();
        // For the gallery, below API 19 a GET_CONTENT intent for image types is used; otherwise
        // ACTION_PICK runs on the external images collection.
        if (Build.VERSION.SDK_INT < 19) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        Intent chooserIntent = Intent.createChooser(intent, "选择模式");
        // The camera intents are added as extra initial choices, so a single chooser offers the
        // gallery picker and every camera app.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));

        startActivityForResult(chooserIntent, FILE_CAMERA_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If no page upload is pending there is nothing to answer, so results from any other
        // request are also ignored.
        if (this.uploadMessage == null && this.uploadMessageAboveL == null) {
            return;
        }

        // On cancel or failure the pending callback is still answered with null, so the page's
        // upload request is closed rather than left open.
        if (resultCode != RESULT_OK) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            return;
        }

        Uri results = null;

           // The Uri is chosen in this order: the result's data Uri; otherwise the camera file, if
           // it exists. When a data Uri was present, it is then replaced by a file Uri built from
           // ImageUtil.retrievePath.
           if (requestCode == FILE_CAMERA_RESULT_CODE) {
                if (null != data && null != data.getData()) {
                    results = data.getData();
                    mSourceIntent = ImageUtil.choosePicture();
                }

                if (null == results && hasFile(cameraFielPath)) {
                    File file = new File(cameraFielPath);
                    results = Uri.fromFile(file);
                }
                if (mSourceIntent != null) {
                    results = Uri.fromFile(new File(ImageUtil.retrievePath(PensionWebViewActivity.this, mSourceIntent, data)));
                    mSourceIntent = null;
                }

                // Only one callback is answered, and the array form takes precedence. If no source
                // produced a Uri, the array form receives a one-element array holding null.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{results});
                    uploadMessageAboveL = null;
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(results);
                    uploadMessage = null;
                }
            }


    }

    private boolean hasFile(String cameraFielPath) {
        File file = new File(cameraFielPath);
        return file.exists();
    }


    /**
     * Main-thread EventBus handler. Ids 12292 and 16401 pass the event's longitude, latitude,
     * province, city and district to the page. Ids 12289, 12321 and 20481 tell the page to remove
     * its token. Any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean bean) {
        switch (bean.getTypeId()) {
            case 12292:
            case 16401://定位 XY
                LocationBean location = bean.getLocationBean();
                String x = location.getLongitude();
                String y = location.getLatitude();
                String provinceCity = location.getProvince();
                String city = location.getCity();
                String areaName = location.getDistrict();
                new JsCallBack().getPosXy(mWebView, x, y, provinceCity, city, areaName);
                break;
            case 12289:
            case 12321:
            case 20481:
                new JsCallBack().removeToken(mWebView);
                break;
            default:
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Replaces whatever presenter the base class set up with an EnterImpl.
        presenter = new EnterImpl();
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the WebView and clears the field before super.onDestroy. An exception
        // thrown here is caught and logged.
        try {
            if (mWebView != null) {
                mWebView.stopLoading();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        super.onDestroy();
    }

    /**
     * The IEnterView data callbacks below have empty bodies on this page.
     */
    @Override
    public void getHomeData(List<VideoBean> list) {

    }

    @Override
    public void getBanners(List<BannerBean> banner) {

    }

    @Override
    public void praiseResult(int position) {

    }

    @Override
    public void getType(List<LifeTypeBean> data) {

    }

    @Override
    public void aliPayCallBack() {


    }

    /**
     * A cancelled payment is reported to the page as a failed pay result.
     */
    @Override
    public void aliPayCancel() {
        new JsCallBack().getPayRes(mWebView, false);

    }

    /**
     * The page always receives appCallBack with "1" for success or "0" for failure. On failure the
     * message is also toasted; on success getPayRes(true) is sent as well.
     */
    @Override
    public void onResult(boolean result, String msg) {
        Log.e("---", "onPayResul = t" + result);
        String payResult = result ? "1" : "0";
        new JsCallBack().appCallBack(mWebView, payResult);
        if (!result) {
            toast(msg);
        } else {
            new JsCallBack().getPayRes(mWebView, true);

        }
    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onReload() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only when there is nothing to go back to
        // does the activity's default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Injects a script that limits every img to full width with auto height, so images scale down
     * to fit the view.
     */
    private void imgReset() {
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

}
