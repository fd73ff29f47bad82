/*
 * Shows a bottom share sheet with three entries: a chat share, a moments share and a report. It
 * wires each entry directly to a listener supplied by the caller, and the close icon dismisses.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixrizo.community.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareMorePopWindow extends BottomPopupView {
    View.OnClickListener reportListener, shareWxCircleListener, shareWxListener;

    public ShareMorePopWindow(@NonNull Context context) {
        super(context);
    }

    public ShareMorePopWindow(@NonNull Context context, View.OnClickListener shareWxListener,
                              View.OnClickListener shareWxCircleListener,
                              View.OnClickListener reportListener) {
        super(context);
        this.shareWxListener = shareWxListener;
        this.shareWxCircleListener = shareWxCircleListener;
        this.reportListener = reportListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // With the one-argument constructor these listeners are null, so the three entries react
        // to no taps. The entries never dismiss the sheet themselves, so the supplied listeners
        // must do it if needed.
        findViewById(R.id.view_share_weixin).setOnClickListener(shareWxListener);
        findViewById(R.id.view_share_weixincircle).setOnClickListener(shareWxCircleListener);
        findViewById(R.id.view_share_report).setOnClickListener(reportListener);
        findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
