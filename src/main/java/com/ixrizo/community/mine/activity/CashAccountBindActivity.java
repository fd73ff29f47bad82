/*
 * Binds a withdrawal account, with the layout and rules chosen by the "type" intent extra:
 * "WECHAT" or anything else, which is treated as Alipay. On the WeChat path, ticking the box sends
 * an authorization request. The openId arrives later through an EventBus event, and submit needs
 * both the ticked box and that openId. On the Alipay path the account must be typed instead.
 * Requesting a code starts a 60-second lockout only once the presenter reports success through
 * verifyCode.
 */
package com.ixrizo.community.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.mine.bean.SettingBean;
import com.ixrizo.community.mine.presenter.impl.VerifyCodePresenterImpl;
import com.ixrizo.community.mine.view.VerifyCodeView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashAccountBindActivity extends LeKaActivity<VerifyCodeView, VerifyCodePresenterImpl> implements VerifyCodeView {
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_get_code)
    TextView tvCode;
    @BindView(R.id.item_phone)
    CommonEditTextItem itemPhone;
    @BindView(R.id.item_account)
    CommonEditTextItem itemAccount;
    @BindView(R.id.ed_code)
    CommonEditTextItem edCode;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    String type;
    @BindView(R.id.title)
    View vTitle;

    /**
     * Empty until the authorization event delivers it. Unchecking the box clears it again.
     */
    String openId;
    String account;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_bind_cash_account;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // The caller must supply this extra, since it is dereferenced directly for the title and
        // layout.
        type = getIntent().getStringExtra("type");
        tvTitle.setText(type.equals("WECHAT") ? "微信账号" : "支付宝账号");
        vTitle.setBackgroundColor(getResources().getColor(R.color.white));

        // Prefills an existing account if one was passed. The field is hidden on the WeChat path.
        account = getIntent().getStringExtra("account");
        if (!TextUtils.isEmpty(account)) {
            itemAccount.editText.setText(account);
        }
        if (type.equals("WECHAT")) {
            cb.setVisibility(View.VISIBLE);
            itemAccount.setVisibility(View.GONE);
            tvTip.setText(getString(R.string.str_withdraw_wechat_tip));
        } else {
            itemAccount.setVisibility(View.VISIBLE);
            cb.setVisibility(View.GONE);
            tvTip.setText(getString(R.string.str_withdraw_ali_tip));
        }

        // Ticking asks the WeChat SDK for user authorization. Unticking drops any openId, so a
        // submit fails until authorization is repeated.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 通过WXAPIFactory工厂，获取IWXAPI的实例
                    IWXAPI api = WXAPIFactory.createWXAPI(CashAccountBindActivity.this, "YOUR_WECHAT_APP_ID");

                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The state value tags this request so the reply can be matched to this
                    // binding flow.
                    req.state = "wechat_bind_openId";
                    api.sendReq(req);
                } else {
                    openId = "";
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean bean) {
        // One event type supplies the openId. The other unticks the box, which through the
        // checkbox listener also clears openId.
        if (bean.getTypeId() == 16405) {
            openId = bean.getMsg();
        } else if (bean.getTypeId() == 16406) {
            cb.setChecked(false);
        }
    }

    @OnClick({R.id.tv_get_code, R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(itemPhone.editText.getText().toString().trim())) {
                    toast("请输入手机号");
                    return;
                }
                presenter.getSendVerityCodeCodeData(itemPhone.editText.getText().toString().trim());
                break;

            case R.id.tv_commit:
                // A ticked box alone is not enough, because the openId arrives asynchronously and
                // may still be empty.
                if ((!cb.isChecked() || TextUtils.isEmpty(openId)) && type.equals("WECHAT")) {
                    toast("请同意授权微信openId");
                    return;
                }
                String account = itemAccount.editText.getText().toString().trim();
                // The typed account is required only when type is exactly "ALIPAY".
                if (TextUtils.isEmpty(account) && type.equals("ALIPAY")) {
                    toast("请输入账号");
                    return;
                }
                String phone = itemPhone.editText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                String code = edCode.editText.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // The account goes in the first slot for Alipay and the second for WeChat. openId
                // is passed in both cases and is empty on the Alipay path.
                if (type.equals("WECHAT")) {
                    presenter.saveCashAccount(null, account, openId, phone, code);
                } else {
                    presenter.saveCashAccount(account, null, openId, phone, code);
                }
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new VerifyCodePresenterImpl();
    }

    @Override
    public void checkVersionSuf(String json) {

    }

    @Override
    public void getSettingInfo(SettingBean bean) {

    }

    @Override
    public void verifyCode(String code) {
        // Starting the timer here means a failed send leaves the button active so the user can
        // retry.
        cdTimer.start();
        toast("发送成功");
    }

    /**
     * Runs 60 seconds with a one-second tick and shows whole seconds left. For example, 45500 ms
     * gives "45 s". The button stays disabled until onFinish re-enables it.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setEnabled(false);
            tvCode.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            tvCode.setEnabled(true);
            tvCode.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update views after the screen is gone.
        cdTimer.cancel();
    }
}
