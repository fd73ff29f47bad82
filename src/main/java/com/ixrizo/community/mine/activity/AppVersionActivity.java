/*
 * About screen that shows a fixed version label, the result of an update check, and links to
 * information pages. The "updateStr" extra is JSON, read for isUpdate, compulsoryUpgrading and
 * upgradingUrl. isUpdate shows a badge and decides whether tapping the app row opens an update
 * dialog or shows a toast saying the app is current. Confirming the dialog starts an APK download
 * from upgradingUrl. In compulsory mode the cancel label is cleared and outside taps do not close
 * the dialog. Each information row opens PensionWebViewActivity with a title, type 1 and a page
 * address taken from MApplication.getAgreement.
 */
package com.ixrizo.community.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;

public class AppVersionActivity extends LeKaActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.img_unread)
    ImageView imgNew;
    @BindView(R.id.rl_app)
    RelativeLayout rlApp;
    /**
     * Raw JSON from the launching intent; it is parsed once in onCreate.
     */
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
        // The label is a fixed string set here, not read from the installed package.
        tvVersion.setText("Version 2.0.3");
        // The values are final locals so the anonymous click listener below can capture them; they
        // are read once and do not change while the screen is open.
        final boolean isUpdate = JSONUtil.getOneOfJsBooleanValue(updateStr, "isUpdate");
        final boolean compulsoryUpgrading = JSONUtil.getOneOfJsBooleanValue(updateStr, "compulsoryUpgrading");
        final String upgradingUrl = JSONUtil.getOneOfJsonValue(updateStr, "upgradingUrl");
        imgNew.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        rlApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an update, a tap only shows a toast that the app is already current.
                if (isUpdate) {
                    final CommonNoticeDialog versionDialog = new CommonNoticeDialog(AppVersionActivity.this);
                    versionDialog.setTitle("版本更新");
                    versionDialog.setMessage("版本更新了~~~~~");
                    versionDialog.setPosiText("确定");
                    versionDialog.setNegText("取消");
                    // For a compulsory upgrade, the cancel label is set to null and taps outside
                    // the dialog are ignored, leaving confirm as the offered choice.
                    if (compulsoryUpgrading) {
                        versionDialog.setNegText(null);
                        versionDialog.setCanceledOnTouchOutside(false);
                    }
                    versionDialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog closes before the download starts, so it does not stay
                            // over the screen during the download.
                            dialog.dismiss();
                            // Passes the update URL and the app-name string resource to the
                            // download helper.
                            LekaUtils.startDownApk(activity, upgradingUrl, getString(R.string.app_name), null);
                        }
                    });
                    // Cancel only closes the dialog, so tapping the app row again opens a new one.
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

    /**
     * All five rows share this handler; the cases differ only in the page title and the key passed
     * to getAgreement.
     */
    @OnClick({R.id.item_user_agreement, R.id.item_privacy_policy,
            R.id.item_company, R.id.item_qualification, R.id.item_exceptions})
    public void onClick(View view) {
        // Any other id falls to the default case and does nothing.
        switch (view.getId()) {
            case R.id.item_user_agreement:
                startActivity(new Intent(AppVersionActivity.this, PensionWebViewActivity.class)
                        .putExtra("title", "用户协议").putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY,
                                MApplication.getInstance().getAgreement(ConstUrl.USER_AGREEMENT)));
                break;
            case R.id.item_privacy_policy:
                startActivity(new Intent(AppVersionActivity.this, PensionWebViewActivity.class)
                        .putExtra("title", "隐私政策").putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY,
                                MApplication.getInstance().getAgreement(ConstUrl.PRIVATE_POLICY)));
                break;
            case R.id.item_company:
                startActivity(new Intent(AppVersionActivity.this, PensionWebViewActivity.class)
                        .putExtra("title", "企业介绍").putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY,
                                MApplication.getInstance().getAgreement(ConstUrl.ENTERPRISE)));
                break;
            case R.id.item_qualification:
                startActivity(new Intent(AppVersionActivity.this, PensionWebViewActivity.class)
                        .putExtra("title", "平台资质").putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY,
                                MApplication.getInstance().getAgreement(ConstUrl.QUALIFICATION)));
                break;
            // The disclaimer row takes its page address from the ONLINE_HEALTH key.
            case R.id.item_exceptions:
                startActivity(new Intent(AppVersionActivity.this, PensionWebViewActivity.class)
                        .putExtra("title", "免责条款").putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY,
                                MApplication.getInstance().getAgreement(ConstUrl.ONLINE_HEALTH)));
                break;
            default:
                break;
        }
    }
}
