/*
 * Shows the settings screen. It reads the saved account and an exit-hiding flag from the default
 * shared preferences, shows a fixed version label, and asks the presenter to check for an app
 * update. The JSON received in checkVersionSuf toggles the new-version marker and is kept so the
 * update screen can be opened with it. Clicks on the bound rows go through one onClick, which
 * drops rapid repeats and then opens a web page, the update screen or the password screen,
 * requests logout, or closes the activity.
 */
package com.ixrizo.community.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.mine.presenter.impl.VerifyCodePresenterImpl;
import com.ixrizo.community.mine.view.VerifyCodeView;
import com.ixrizo.community.util.CommonUtil;
import com.ixrizo.community.util.CustomClickUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;

public class SettingActivity extends LeKaActivity<VerifyCodeView, VerifyCodePresenterImpl> implements VerifyCodeView {

    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @BindView(R.id.ll_bind_zfb)
    LinearLayout llBindZfb;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_modify_pwd)
    LinearLayout llModifyPwd;
    @BindView(R.id.tv_exist)
    TextView tvExist;

    @BindView(R.id.iv_common_back)
    ImageView tvCommentBack;

    @BindView(R.id.img_new)
    ImageView imgNew;

    /**
     * Holds the raw version-check JSON. It stays null until checkVersionSuf runs and is passed
     * as-is to AppVersionActivity, so a tap made before then sends a null extra.
     */
    String updateStr;
    private boolean isHideExit;
    private String account;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("设置");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        // The account is null when nothing was saved under "Account", and that null is what the
        // exit request later sends.
        account = sp.getString("Account",null);
        isHideExit =  sp.getBoolean(CommonUtil.SET_EXIT_HIDE,false);
        // The flag defaults to false, so the exit button stays visible unless
        // CommonUtil.SET_EXIT_HIDE was stored as true.
        tvExist.setVisibility(isHideExit ? View.GONE : View.VISIBLE);
        tvVersionName.setText("版本1.0.1");
        // Starts the update check, whose JSON result later sets imgNew and updateStr in
        // checkVersionSuf.
        presenter.checkUpdateVersion();
    }

    @Override
    protected void createPresenter() {
        presenter = new VerifyCodePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }


    @Override
    public void verifyCode(String type) {

    }

    @Override
    public void checkVersionSuf(String str) {
        updateStr = str;
        // isUpdate alone decides the marker: true shows imgNew, false hides it.
        boolean isUpdate=JSONUtil.getOneOfJsBooleanValue(str, "isUpdate");
        JSONUtil.getOneOfJsBooleanValue(str, "compulsoryUpgrading");
        JSONUtil.getOneOfJsonValue(str, "upgradingUrl");
        imgNew.setVisibility(isUpdate ?
                View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_bind_zfb, R.id.ll_address, R.id.ll_app_update, R.id.ll_modify_pwd, R.id.tv_exist, R.id.iv_common_back})
    public void onClick(View view){
        // Taps that CustomClickUtil flags as too fast are dropped before the id switch, so none of
        // the actions below fires twice in quick succession.
        if (CustomClickUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.ll_address:
                // The address page URL is RECEIVINGADDRESS followed by ConstUrl's base string,
                // passed under PENSION_KEY together with the extra "type" set to 1.
                startActivity(new Intent(SettingActivity.this, PensionWebViewActivity.class).
                        putExtra(ConstUrl.getIntance().PENSION_KEY, ConstUrl.getIntance().RECEIVINGADDRESS + ConstUrl.getIntance().getBase()).putExtra("type",1));
                break;
            case R.id.ll_bind_zfb:
                toast("绑定支付宝");
                break;
            case R.id.ll_app_update:
                startActivity(new Intent(SettingActivity.this,AppVersionActivity.class).putExtra("updateStr",updateStr));
                break;
            case R.id.ll_modify_pwd:
                startActivity(new Intent(activity,ModifyPwdActivity.class));
                break;
            case R.id.tv_exist:
               // Sends the account read in onCreate, which may be null; the activity does not
               // finish here.
               presenter.getExistLogin(account);
                break;
            case R.id.iv_common_back:
                baseFinish();
                break;
        }
    }
}
