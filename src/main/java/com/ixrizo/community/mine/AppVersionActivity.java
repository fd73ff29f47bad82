/*
 * Shows the app version and an update entry driven by a JSON string passed in the launching intent
 * under "updateStr". The fields isUpdate, compulsoryUpgrading and upgradingUrl are read once in
 * onCreate. isUpdate shows the unread dot and decides what a tap on the row does: open an update
 * dialog or toast that the app is current. Confirming the dialog dismisses it and starts the
 * download from upgradingUrl through LekaUtils.startDownApk.
 */
package com.ixrizo.community.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.LekaUtils;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;

public class AppVersionActivity extends LeKaActivity {
    @BindView(R.id.img_unread)
    ImageView imgNew;
    @BindView(R.id.rl_app)
    RelativeLayout rlApp;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    String updateStr;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_app_version;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        updateStr = getIntent().getStringExtra("updateStr");
        // The version text is a fixed string and is not read from the installed package.
        tvVersion.setText("Version 1.0.1");
        // These three values are read once and captured by the click listener, so later taps still
        // use the update data the activity was started with.
        boolean isUpdate = JSONUtil.getOneOfJsBooleanValue(updateStr, "isUpdate");
        boolean compulsoryUpgrading = JSONUtil.getOneOfJsBooleanValue(updateStr, "compulsoryUpgrading");
        String upgradingUrl = JSONUtil.getOneOfJsonValue(updateStr, "upgradingUrl");
        imgNew.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        rlApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isUpdate) {
                    CommonNoticeDialog versionDialog = new CommonNoticeDialog(AppVersionActivity.this);
                    versionDialog.setTitle("版本更新");
                    versionDialog.setMessage("乐伽社区版本更新了~~~~~");
                    versionDialog.setPosiText("确定");
                    versionDialog.setNegText("取消");
                    // For a compulsory upgrade, the dialog gets null as its cancel text and does
                    // not close on an outside touch.
                    if (compulsoryUpgrading) {
                        versionDialog.setNegText(null);
                        versionDialog.setCanceledOnTouchOutside(false);
                    }
                    versionDialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The dialog is dismissed before the download starts, so it is closed
                            // by the time the download is under way.
                            LekaUtils.startDownApk(activity, upgradingUrl, "乐伽社区", null);
                        }
                    });
                    // Cancelling only closes the dialog, and the unread dot stays visible.
                    versionDialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    versionDialog.show();
                } else {
                    toast("已经是最新版本了！");
                }
            }
        });
    }
}
