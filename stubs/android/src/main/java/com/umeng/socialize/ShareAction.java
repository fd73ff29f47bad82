// Stand-in for Umeng's ShareAction: shares a web page to WeChat through the served WeChat OpenSDK (SendMessageToWX with a WXWebpageObject).
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static final int THUMB_SIZE = 120;

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows a chooser of the display list on the main thread (callers such as a page's bridge may be on another); the chosen target is shared at once. */
    public void open() {
        final SHARE_MEDIA[] list = displayList != null ? displayList : SHARE_MEDIA.values();
        final String[] names = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            names[i] = list[i] == SHARE_MEDIA.WEIXIN_CIRCLE ? "微信朋友圈" : "微信好友";
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A plain AlertDialog stands in here for Umeng's own share board.
                new AlertDialog.Builder(activity)
                        .setTitle("分享到")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                platform = list[which];
                                share();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    /** Reports onStart, then onResult when WeChat took the request, else onError. */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        Throwable error;
        try {
            error = send();
        } catch (RuntimeException e) {
            error = e;
        }
        // This stub reports onResult as soon as WeChat accepts the request and never calls
        // onCancel, while Umeng picks onResult, onError or onCancel from WeChat's reply once the
        // user returns to the app.
        if (listener != null) {
            if (error == null) {
                listener.onResult(platform);
            } else {
                listener.onError(platform, error);
            }
        }
    }

    private Throwable send() {
        if (web == null) {
            return new IllegalStateException("没有分享内容");
        }
        String appId = PlatformConfig.weixinAppId;
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId);
        if (!api.isWXAppInstalled()) {
            return new IllegalStateException("未安装微信");
        }
        api.registerApp(appId);
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(web.toUrl()));
        msg.title = web.getTitle();
        msg.description = web.getDescription();
        UMImage thumb = web.getThumbImage();
        if (thumb != null) {
            Bitmap bitmap = thumb.asBitmap(THUMB_SIZE);
            if (bitmap != null) {
                msg.setThumbImage(bitmap);
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = platform == SHARE_MEDIA.WEIXIN_CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            return new IllegalStateException("微信未接受分享请求");
        }
        return null;
    }
}
