/*
 * Shows a bottom sheet for choosing a withdrawal account, either wechat or alipay. onCreate labels
 * each item with the state name of the matching account type in the list. A tap checks the label:
 * when it reads the "not linked" text, the account binding screen opens for that type; otherwise
 * the type string goes to the listener. Either way the sheet dismisses.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.mine.activity.CashAccountBindActivity;
import com.ixrizo.community.mine.bean.CashAccountBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class WithDrawDialog extends BottomPopupView {
    Context context;
    AccountClickListener listener;
    List<CashAccountBean.AccountListBean> list;
    public WithDrawDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public WithDrawDialog(@NonNull Context context, AccountClickListener listener, List<CashAccountBean.AccountListBean> list) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_withdraw_account;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        CommonItem itemWechat = findViewById(R.id.item_wechat);
        CommonItem itemAli = findViewById(R.id.item_alipay);
        // A null list, as from the one-argument constructor, or a null type throws inside the
        // loop. The catch logs it and leaves any labels not yet set at their layout values.
        try {
            for (CashAccountBean.AccountListBean bean : list) {
                // Duplicate entries of one type overwrite each other, so the last one wins.
                if (bean.getType().equals("WECHAT")) {
                    itemWechat.titleTv.setText(bean.getStateName());
                }
                if (bean.getType().equals("ALIPAY")) {
                    itemAli.titleTv.setText(bean.getStateName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemWechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is made from the displayed text, so a state name equal to this text
                // also sends the user to binding.
                if (itemWechat.titleTv.getText().toString().equals("暂无关联")) {
                    context.startActivity(new Intent(context, CashAccountBindActivity.class)
                            .putExtra("type", "WECHAT"));
                } else {
                    listener.getAccount("WECHAT");
                }
                // Dismisses after either branch, including after starting the binding screen.
                dismiss();
            }
        });
        itemAli.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemAli.titleTv.getText().toString().equals("暂无关联")) {
                    context.startActivity(new Intent(context, CashAccountBindActivity.class)
                            .putExtra("type", "ALIPAY"));
                } else {
                    listener.getAccount("ALIPAY");
                }
                dismiss();
            }
        });
    }

    public interface AccountClickListener {
        void getAccount(String account);
    }
}
