/*
 * Bottom popup that shows the given phone numbers in a grid. Tapping a number starts a call
 * through CallPhoneUtil and passes the number to the optional listener; the popup stays open
 * afterwards. Cancel just dismisses, while the setting button opens ContactPhoneActivity and then
 * dismisses.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;

import com.ixrizo.community.R;
import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.home.bean.TelephoneBean;
import com.ixrizo.community.mine.activity.ContactPhoneActivity;
import com.ixrizo.community.pension.adapter.SosPhoneAdapter;
import com.ixrizo.community.util.CallPhoneUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalsarex.rootlibs.utils.DisplayUtil;

import java.util.List;

/**
 * @Description: 呼叫弹出框
 */
public class CallPopWindow extends BottomPopupView {
    ClickPhoneListener listener;
    Context context;
    PageBean<TelephoneBean> page;
    /**
     * Shared with the adapter; grid positions index straight into this list, so it must not change
     * behind the adapter.
     */
    List<TelephoneBean> phones;
    SosPhoneAdapter adapter;

    public CallPopWindow(@NonNull Context context, List<TelephoneBean> phones, ClickPhoneListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.phones = phones;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_call;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        page = new PageBean<TelephoneBean>();
        View rl = findViewById(R.id.rl);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ContactPhoneActivity.class));
                dismiss();
            }
        });
        GridView gv = (GridView) findViewById(R.id.gv);
        adapter = new SosPhoneAdapter(phones, context);
        gv.setAdapter(adapter);
        // The listener is given the root view and 290dp converted to pixels for this context's
        // display.
        rl.getViewTreeObserver().addOnGlobalLayoutListener(new OnViewGlobalLayoutListener(rl, DisplayUtil.dp2px(context, 290)));

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The call is placed before the listener is told, and the popup is not dismissed.
                CallPhoneUtil.toCall(context, phones.get(position).getPhone());
                if (listener != null) {
                    listener.sendMsg(phones.get(position).getPhone());
                }
            }
        });
    }

    /**
     * Receives the number of the tapped phone entry.
     */
    public interface ClickPhoneListener {
        void sendMsg(String phone);
    }

}
