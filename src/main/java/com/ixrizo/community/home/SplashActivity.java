/*
 * Shows a splash screen for about three seconds, then opens HomeActivity. Meanwhile it starts app
 * setup through the presenter and asks for permissions. A ThreadShow thread posts a tick to
 * mHandler every 200 ms, and the handler adds each tick to totalTime. The shared tag flag gates
 * both the thread loop and the switch. It is cleared on switching or when the user cancels the
 * permission prompt. A remote image loads in parallel and is shown only if it arrives within the
 * first 800 ms.
 */
package com.ixrizo.community.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.home.presenter.impl.HomeImpl;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;

/**
 * Description 启动图
 */

public class SplashActivity extends LeKaActivity<IBaseView, HomeImpl> implements IBaseView {

    /**
     * Request code passed to startActivityForResult when the permission prompt sends the user to
     * the app's settings page.
     */
    private final int SETTING_CODE = 4625;

    /**
     * Address of the splash image that ImageLoader fetches in onCreate; until it is shown,
     * welcome_image keeps what the layout gives it.
     */
    private String imageString = "http://splash.example:8088/defaultImage/AndroidBootPage.png";

    @BindView(R.id.img)
    ImageView welcome_image;

    /**
     * Keeps ThreadShow looping. It is cleared when the home screen opens or the user cancels,
     * which lets the background thread stop sending ticks.
     */
    private boolean tag = true;
    /**
     * Milliseconds since the ticks began, grown by 200 per handler message; it decides both the
     * screen switch and whether the image may still be shown.
     */
    private int totalTime = 0;

    // Ticks every 200 ms; opens the home screen after 3 seconds
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what == 1, the ones ThreadShow sends, advance the clock; any
            // other message passes straight to the superclass.
            if (msg.what == 1) {
                totalTime = totalTime + 200;
                // The exact match fires on the 15th tick (15 × 200 = 3000) and at no other;
                // checking tag as well keeps HomeActivity from opening after the user cancelled
                // and this activity finished.
                if (tag && totalTime == 3000) {
                    // Cleared before leaving so ThreadShow's loop ends at its next check instead
                    // of ticking on.
                    tag = false;
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    finish();
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs on the HomeImpl assigned in createPresenter, and permissions are requested
        // before the tick thread starts.
        presenter.appInit();
        initAuthority();

        new Thread(new ThreadShow()).start();

        ImageLoader.getInstance().loadImage(imageString, MApplication.options, new SimpleImageLoadingListener() {
            @SuppressLint("NewApi")
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                // Only show the downloaded image if it arrives early enough
                if (totalTime <= 800) {
                    // Reached only when totalTime is at most 800, four ticks or fewer; an image
                    // completing at 1000 ms is dropped. The Bitmap is wrapped with this activity's
                    // resources so GlideApp can centre-crop it into welcome_image.
                    Drawable drawable = new BitmapDrawable(getResources(), loadedImage);
                    GlideApp.with(SplashActivity.this)
                            .load(drawable)
                            .centerCrop()
                            .into(welcome_image);
                }
            }
        });
    }

    private void initAuthority() {
        // Asks for INTERNET and ACCESS_FINE_LOCATION under request code 4616; the listener
        // receives the granted and the refused permission names.
        requestPermission(4616, new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION}, new RequestPermissionListener() {
            @Override
            public void onPass(String[] strings) {
                for (int i = 0; i < strings.length; i++) {
                    // LekaUtils is initialised only when READ_PHONE_STATE is among the granted
                    // names; otherwise the loop does nothing.
                    if (strings[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                        LekaUtils.getInstance().init(activity);
                    }
                }
            }

            @Override
            public void onUnPass(String[] uPas) {
                // With a null or empty refused list no prompt is shown and the splash continues
                // normally.
                if (uPas == null || uPas.length == 0) {
                    return;
                }
                dialogShowRemind(0, getString(R.string.common_prompt), getString(R.string.common_authority_warn), getString(R.string.common_open), getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the app settings page with its result tied to SETTING_CODE; tag
                        // stays true here, so the ticks keep running while settings are open.
                        startActivityForResult(getAppDetailSettingIntent(), SETTING_CODE);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Clearing tag stops the tick thread and, through the handler's tag check,
                        // keeps HomeActivity from opening once this activity finishes.
                        tag = false;
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Assigned after super.createPresenter(), so this HomeImpl is the presenter whose appInit
        // onCreate calls.
        presenter = new HomeImpl();
    }

    class ThreadShow implements Runnable {
        @Override
        public void run() {
            // tag is read only at the top of each pass, so one more tick can be posted after it is
            // cleared; the handler's tag check ignores that tick.
            while (tag) {
                try {
                    Thread.sleep(200);
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
