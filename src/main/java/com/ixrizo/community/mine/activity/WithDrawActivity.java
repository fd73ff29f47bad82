/*
 * A withdrawal form: the user picks a WeChat or Alipay account and enters an amount, and the
 * withdraw button is enabled only when both are valid. The two conditions live in isAccount and
 * isMoney, which refresh combines. The text watcher, getAccountInfo and getAccount each update a
 * flag and then call refresh. CashAccountImpl supplies the balance, available amount and account
 * list through getAccountInfo. The account picker calls back getAccount with the chosen type, and
 * the button sends the typed amount and type to presenter.withDraw.
 */
package com.ixrizo.community.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.bean.CashAccountBean;
import com.ixrizo.community.mine.presenter.impl.CashAccountImpl;
import com.ixrizo.community.mine.view.ICashView;
import com.ixrizo.community.widget.WithDrawDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class WithDrawActivity extends LeKaActivity<ICashView, CashAccountImpl> implements ICashView,WithDrawDialog.AccountClickListener {

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_enable_money)
    TextView tvEnableMoney;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.btn_withdraw)
    Button btn;
    @BindView(R.id.img_icon)
    ImageView img;

    /**
     * Both start false, so the button stays disabled until an account is chosen and a valid amount
     * is typed.
     */
    boolean isAccount;
    boolean isMoney;
    /**
     * Stays 0 until getAccountInfo arrives, so any positive amount typed before then is rejected
     * with a toast.
     */
    double enableMoney;
    String account;
    String txtType;

    /**
     * Refilled in place by getAccountInfo; opening the account picker passes this list.
     */
    List<CashAccountBean.AccountListBean> list;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_withdraw;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CashAccountImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("提现");
        initGoBack();
        list = new ArrayList<>();
        presenter.getAccount();
        // Disabled at start; only refresh enables it again.
        btn.setEnabled(false);
        edMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s.toString())) {
                    double money;
                    try {
                        // Example with enableMoney 50: "30" sets isMoney true, "80" shows a toast
                        // and sets it false, "0" sets it false, and "." fails to parse and is
                        // caught below.
                        money = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        // incomplete input such as "."
                        isMoney = false;
                        refresh();
                        return;
                    }
                    if (money <= 0) {
                        isMoney = false;
                    } else if (money <= enableMoney) {
                        isMoney = true;
                    } else {
                        // The toast repeats on each keystroke while the amount stays above the
                        // available sum.
                        toast("您的可提现金额为"+enableMoney);
                        isMoney = false;
                    }
                }else{
                    isMoney = false;
                }
                refresh();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.tv_account, R.id.btn_withdraw})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_account:
                hideSoftKeyboard();
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .enableDrag(false)
                        .asCustom(new WithDrawDialog(WithDrawActivity.this,this::getAccount,list))
                        .show();
                break;
            case R.id.btn_withdraw:
                // Reachable only while the button is enabled, so txtType has been set and the text
                // parsed to a value above 0 and not over the available amount.
                presenter.withDraw(edMoney.getText().toString(),txtType);
                break;
        }
    }

    @Override
    public void getAccountInfo(CashAccountBean bean) {
        tvTotalMoney.setText(getString(R.string.str_withdraw_total_money,bean.getBalance()));
        tvEnableMoney.setText(getString(R.string.str_withdraw_enble_money,bean.getAvailable()));
        // isMoney is checked again because an amount may have been typed before the available sum
        // was known.
        enableMoney = bean.getAvailable();
        try {
            double money = Double.valueOf(edMoney.getText().toString());
            isMoney = money > 0 && money <= enableMoney;
        } catch (NumberFormatException e) {
            isMoney = false;
        }
        refresh();
        list.clear();
        if(!CollectionUtil.isEmpty(bean.getAccountList())){
            list.addAll(bean.getAccountList());
        }
    }

    @Override
    public void getAccount(String type) {
        txtType = type;
        isAccount = true;
        // Any type other than "WECHAT" is shown as Alipay; type must not be null, since equals is
        // called on it.
        if(type.equals("WECHAT")){
            GlideApp.with(this).load(R.mipmap.wxzf_icon).into(img);
            tvAccount.setText("微信账号");
        }else{
            GlideApp.with(this).load(R.mipmap.zfb_icon).into(img);
            tvAccount.setText("支付宝账号");
        }
        refresh();
    }

    public void refresh(){
        // The single place the button state is set, so every flag change must be followed by this
        // call.
        btn.setEnabled(isAccount&&isMoney);
    }

}
