/*
 * Shows whether a WeChat and an Alipay withdrawal account are linked, and opens
 * CashAccountBindActivity to bind either one. The two link flags arrive as intent extras and are
 * kept in fields, and initView turns them into the right-hand label of each row. Tapping a row
 * launches the bind screen for a result, using WECHAT or ALI as the request code. onActivityResult
 * then copies the returned "account" extra into the matching field and repaints the labels.
 */
package com.ixrizo.community.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.widget.CommonItem;

public class CashAccountListActivity extends LeKaActivity {

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.item_wechat)
    CommonItem itemWeChat;
    @BindView(R.id.item_alipay)
    CommonItem itemAli;

    /**
     * These hold the link flags from the caller or the bind screen. Only the exact string "YES"
     * counts as linked; null or any other value shows an empty label.
     */
    String alipayAccount;
    String weChatAccount;

    /**
     * These are the request codes for startActivityForResult. onActivityResult tells the two bind
     * flows apart by them, so they must stay distinct.
     */
    public static int WECHAT = 0;
    public static int ALI = 1;
    @BindView(R.id.title)
    View title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("提现账户管理");
        initGoBack();
        title.setBackgroundColor(getResources().getColor(R.color.white));
        alipayAccount = getIntent().getStringExtra("alipayAccount");
        weChatAccount = getIntent().getStringExtra("weChatAccount");
        initView();
    }

    private void initView() {
        // For example, "YES" shows 已关联 ("linked"), while null, "" or "yes" each give an empty
        // label. The isEmpty check keeps equals off a null reference.
        itemAli.rightText.setText(!TextUtils.isEmpty(alipayAccount) && alipayAccount.equals("YES") ? "已关联" : "");
        itemWeChat.rightText.setText(!TextUtils.isEmpty(weChatAccount) && weChatAccount.equals("YES") ? "已关联" : "");
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
    }

    @OnClick({R.id.item_wechat, R.id.item_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_wechat:
                startActivityForResult(new Intent(CashAccountListActivity.this, CashAccountBindActivity.class)
                        .putExtra("type", "WECHAT"), WECHAT);
                break;
            case R.id.item_alipay:
                startActivityForResult(new Intent(CashAccountListActivity.this, CashAccountBindActivity.class)
                        .putExtra("type", "ALIPAY"), ALI);
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_cash_account;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any result that carries data overwrites the flag. A null
        // intent leaves the old flag in place.
        if (requestCode == WECHAT) {
            if (data != null) {
                weChatAccount = data.getStringExtra("account");
            }
        } else if (requestCode == ALI) {
            if (data != null) {
                alipayAccount = data.getStringExtra("account");
            }
        }
        // This repaints in every case, so the labels always match the current fields.
        initView();
    }
}
