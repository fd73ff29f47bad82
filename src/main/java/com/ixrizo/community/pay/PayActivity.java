/*
 * Screen for buying a card membership: the intent's type picks the card code and tip text, and the
 * intent's money is shown as the price. The user picks Alipay or WeChat and ticks the agreement
 * box, and the pay button is enabled only when both hold. Tapping pay asks the presenter for an
 * upgrade order, and payBackSuc passes the returned order string to PayUtils for the chosen
 * channel. On a successful payment, onResult asks the presenter to upgrade the member.
 * payDetailSuc then marks success and shows a reward dialog, and finish also closes an open member
 * center screen.
 */
package com.ixrizo.community.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.AppManager;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.login.manager.UserInfoManager;
import com.ixrizo.community.member_center.activity.MemberCenterActivity;
import com.ixrizo.community.mine.bean.PerSonUserInfoRes;
import com.ixrizo.community.owner.bean.PayFeeBean;
import com.ixrizo.community.owner.bean.RecordBean;
import com.ixrizo.community.owner.presenter.impl.OwnerPayDetailPresenterImpl;
import com.ixrizo.community.owner.view.OwnerPayDetailView;
import com.ixrizo.community.pay.bean.WxPayEntity;
import com.ixrizo.community.util.CustomClickUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 支付页面
 */
public class PayActivity extends LeKaActivity<OwnerPayDetailView, OwnerPayDetailPresenterImpl> implements OwnerPayDetailView, CompoundButton.OnCheckedChangeListener, PayUtils.PayResultListener {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_cb_ali_pay)
    TextView tvAli;
    @BindView(R.id.ll_wx_pay)
    TextView tvWx;
    @BindView(R.id.cv_box)
    CheckBox cvBox;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    /**
     * isCheckPay turns true once a channel is chosen. isSuc is set by payDetailSuc and read in
     * finish.
     */
    public boolean isCheckPay, isSuc;
    @BindView(R.id.tv_tip)
    TextView tvTip;


    /**
     * strContent is the agreement text, and it is also the toast shown when pay is tapped
     * unticked. payType stays null until a channel is tapped, then holds "ALIPAY" or "WECHAT".
     * vipType is the card code sent to the presenter.
     */
    private String strContent, payType, money, vipType;
    PerSonUserInfoRes userInfo;
    /**
     * Mirrors the agreement box, updated only through onCheckedChanged.
     */
    private boolean mIsChecked;
    private PayUtils payUtils;
    int type;//1 年卡 2 季卡 其他 月卡
    /**
     * Built lazily on the first showLegDialog call and reused afterwards.
     */
    CommonNoticeDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 0, and String.valueOf on a double always keeps a decimal, so
        // 30 becomes "30.0" and absent becomes "0.0".
        money = String.valueOf(getIntent().getDoubleExtra("money", 0));
        type = getIntent().getIntExtra("type", 0);
        // The default type 0 falls into the else branch, so a missing extra means the monthly
        // card.
        if (type == 1) {
            tvTip.setText(getString(R.string.str_qifang_vip_tip, money));
            vipType = "YEAR_CARD";
        } else if (type == 2) {
            tvTip.setText(getString(R.string.str_langui_vip_tip, money));
            vipType = "SEASON_CARD";
        } else {
            tvTip.setText(getString(R.string.str_yile_vip_tip, money));
            vipType = "MONTHLY_CARD";
        }

        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        SpannableString sStr = new SpannableString("￥" + money);
        // The sign at index 0 is drawn at 23dp and the rest at 33dp, so "￥30.0" shows a small "￥"
        // before a large "30.0".
        sStr.setSpan(new AbsoluteSizeSpan(23, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStr.setSpan(new AbsoluteSizeSpan(33, true), 1, sStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvMoney.setText(sStr);
        strContent = "阅读并同意 《付款授权服务协议》";
        cvBox.setOnCheckedChangeListener(this);

        // The WeChat API must be created and registered with the app id before PayUtils can use
        // it.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(api, this, this);
        toPayAgreement(strContent);
        // Both flags start false, so this leaves the pay button disabled until a channel and the
        // agreement are chosen.
        refreshBtn();
        AppManager.getAppManager().addActivity(this);

    }


    /**
     * Makes the last 10 characters of str a link to the agreement page. For strContent those are
     * exactly "《付款授权服务协议》". str must be at least 10 characters long, or setSpan throws.
     */
    private void toPayAgreement(String str) {

        SpannableString spStr = new SpannableString(str);

        spStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue_67));
                ds.setUnderlineText(false);

            }


            @Override
            public void onClick(View widget) {
                // Ignores rapid repeat taps so the agreement page isn't opened twice.
                if (CustomClickUtil.isFastClick()) {
                    return;
                }
                // Opens the web view with the title, type 1 and the agreement URL that
                // MApplication returns for PAY_URLS.
                startActivity(new Intent(activity, PensionWebViewActivity.class).putExtra("title", "付款授权服务协议").putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getAgreement(ConstUrl.PAY_URLS)));

            }
        }, str.length() - 10, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvServiceAgreement.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        tvServiceAgreement.append(spStr);
        tvServiceAgreement.setText(spStr);
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        tvServiceAgreement.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pay;
    }

    @OnClick({R.id.iv_common_back, R.id.ll_cb_ali_pay, R.id.ll_wx_pay, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_cb_ali_pay://点击阿里支付控件
                // Selected states are toggled in pairs so the two channel views behave like radio
                // buttons.
                tvWx.setSelected(false);
                tvAli.setSelected(true);
                payType = "ALIPAY";
                isCheckPay = true;
                refreshBtn();
                break;
            case R.id.ll_wx_pay://点击微信支付控件
                tvWx.setSelected(true);
                tvAli.setSelected(false);
                payType = "WECHAT";
                isCheckPay = true;
                refreshBtn();
                break;
            case R.id.tv_pay://点击支付按钮
                // The checks run in order, channel first and then agreement, and each one toasts
                // and stops instead of ordering.
                if (StringUtil.isEmpty(payType)) {
                    toast("请选择支付方式");
                    return;
                }
                if (!mIsChecked) {
                    toast(strContent);
                    return;
                }
                // The order result comes back asynchronously through payBackSuc.
                presenter.upgradeMemberOrder(vipType, payType);
                break;

            case R.id.iv_common_back:
                baseFinish();
                break;

        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new OwnerPayDetailPresenterImpl();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reacts only to the agreement box.
        if (buttonView.getId() == R.id.cv_box) {//点击同意协议
            mIsChecked = isChecked;
            refreshBtn();
        }
    }

    /**
     * 刷新立即缴费按钮状态
     */

    public void refreshBtn() {//设置按钮是否可以点击
        // Enabled only when the agreement is ticked and a payment channel has been picked.
        tvPay.setEnabled(mIsChecked && isCheckPay);
    }

    @Override
    public void payRecordListSuc(List<RecordBean> result, String totalPay) {

    }

    @Override
    public void payDetailSuc(PayFeeBean bean) {
        // Setting isSuc first makes the later finish also close the member center. The bean's
        // total size is the count shown in the dialog.
        isSuc = true;
        showLegDialog(Const.getLeDouType("UPGRADE_MEMBER"), bean.getTotalSize());
    }

    @Override
    public void showLegDialog(String title, int num) {

        // Title and count are set only when the dialog is first built, so later calls show the
        // original text.
        if (loginDialog == null) {
            loginDialog = new CommonNoticeDialog(activity);
            View loginView = LayoutInflater.from(activity).inflate(R.layout.dialog_to_login, null);
            loginDialog.setContentView(loginView);
            TextView tvTitle = loginView.findViewById(R.id.tv_title);
            tvTitle.setText(title);
            TextView tvContent = loginView.findViewById(R.id.tv_content);
            tvContent.setText(getString(R.string.str_get_ledou, num));
            View close = loginView.findViewById(R.id.img_close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginDialog.dismiss();
                    // Closing the dialog ends this screen through the overridden finish.
                    finish();
                }
            });
        }
        // Skips show when the dialog is already visible.
        if (loginDialog != null && !loginDialog.isShowing()) {
            loginDialog.show();
        }
    }


    @Override
    public void payBackSuc(String bean) {
        /**
         * 判断支付方式， 根据支付方式在做支付
         */
        if (TextUtils.isEmpty(bean)) {
            // An empty order string cannot be handed to either channel, so the flow stops here.
            toast("数据有误");
            return;
        }
        // payType is set here, because the pay tap returns early when no channel has been chosen.
        if (payType.equals("WECHAT")) {
            payByWeChat(bean);
        } else if (payType.equals("ALIPAY")) {
            payByAliPay(bean);
        }
    }


    /**
     * These loading callbacks need no action on this screen.
     */
    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void finish() {
        // The member center is reached through its static reference and closed only after
        // payDetailSuc has set isSuc.
        if (MemberCenterActivity.memberActivity != null) {
            if (isSuc) {
                MemberCenterActivity.memberActivity.finish();
            }
        }
        super.finish();
    }

    /**
     * 调取微信支付
     *
     * @param jsonData
     */
    private void payByWeChat(String jsonData) {
        // WeChat needs the order JSON parsed into a WxPayEntity, while Alipay takes the raw
        // string.
        WxPayEntity wxPayEntity = JSONUtil.jsonToObject(jsonData, WxPayEntity.class);
        payUtils.payByWechat(wxPayEntity);
    }

    /**
     * 调取阿里支付
     *
     * @param jsonData
     */
    private void payByAliPay(String jsonData) {
        payUtils.payAlipay(jsonData);
    }


    /**
     * Alipay callbacks need no handling here, because the outcome arrives through onResult.
     */
    @Override
    public void aliPayCallBack() {

    }

    @Override
    public void aliPayCancel() {

    }

    @Override
    //true 支付成功 false 支付失败
    public void onResult(boolean result, String msg) {
        // On success, the upgrade uses the same vipType that the order was placed with. On
        // failure, msg is only shown as a toast.
        if (result) {
            presenter.upgradeMember(vipType);
        } else toast(msg);

    }
}
