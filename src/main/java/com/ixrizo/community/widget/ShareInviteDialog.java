/*
 * Bottom popup with three buttons: two share a web link to WeChat chat or to WeChat moments
 * through Umeng's ShareAction, and the third only closes the popup. Both share buttons go through
 * share, which builds the link card from the url given to the constructor, the app name, a fixed
 * description and the launcher icon, then closes the popup.
 */
package com.ixrizo.community.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixrizo.community.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Bottom sheet that shares the invitation link to WeChat friends or moments.
 */
public class ShareInviteDialog extends BottomPopupView {
    /**
     * ShareAction is created from an Activity, so an Activity rather than a plain Context is kept
     * here.
     */
    private final Activity activity;
    private final String shareUrl;

    public ShareInviteDialog(@NonNull Activity activity, String shareUrl) {
        super(activity);
        this.activity = activity;
        this.shareUrl = shareUrl;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.x_dialog_share_invite;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.x_share_wechat).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        findViewById(R.id.x_share_circle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        findViewById(R.id.x_share_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void share(SHARE_MEDIA media) {
        // A null url is replaced by an empty string, so UMWeb is always given a string.
        UMWeb web = new UMWeb(shareUrl == null ? "" : shareUrl);
        web.setTitle(activity.getString(R.string.app_name));
        web.setDescription("邀请您加入社区生活");
        web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        new ShareAction(activity).withMedia(web).setPlatform(media).share();
        // The popup closes as soon as the share call returns; no share callback is set, so the
        // result is never checked here.
        dismiss();
    }
}
