/*
 * Bottom sheet that passes an address to one of two MapUtil helpers, openGaoDe or openBaidu, or
 * lets the user cancel; every choice closes the sheet.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixrizo.community.R;
import com.ixrizo.community.util.MapUtil;
import com.lxj.xpopup.core.BottomPopupView;

public class MapDialog extends BottomPopupView {

    Context context;
    /**
     * Passed unchanged to whichever helper the user picks.
     */
    String address;

    public MapDialog(@NonNull Context context, String address) {
        super(context);
        this.context = context;
        this.address = address;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_map;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_amap).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes right after the helper returns, whatever the helper did.
                MapUtil.openGaoDe(context, address);
                dismiss();
            }
        });
        findViewById(R.id.tv_baidu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MapUtil.openBaidu(context, address);
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
