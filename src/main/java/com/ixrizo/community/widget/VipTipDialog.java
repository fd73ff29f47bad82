/*
 * Shows a centred tip with optional title, content and button, each hidden when its text is empty.
 * The button opens the given activity class, or MemberCenterActivity when none was given, then
 * dismisses. The one-argument constructor supplies default content and button text with no title.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixrizo.community.R;
import com.ixrizo.community.member_center.activity.MemberCenterActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class VipTipDialog extends CenterPopupView {
    Context context;
    String content, title, strBtn;
    Class cls;

    public VipTipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        content = "此权益仅限管家使用，请先\n开通管家权益！";
        strBtn = "开通管家";
    }

    public VipTipDialog(@NonNull Context context, String content, String btnStr, Class cls) {
        super(context);
        this.context = context;
        this.content = content;
        this.strBtn = btnStr;
        this.cls = cls;
    }

    public VipTipDialog(@NonNull Context context, String content,String title, String btnStr, Class cls) {
        super(context);
        this.context = context;
        this.content = content;
        this.strBtn = btnStr;
        this.title = title;
        this.cls = cls;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_vip_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button btnOpen = findViewById(R.id.btn_open);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvTitle = findViewById(R.id.tv_title);
        // An empty content string hides the content view.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            tvContent.setVisibility(VISIBLE);
        } else {
            tvContent.setVisibility(GONE);
        }
        // Without a title, the content is shown in bold and stands as the heading. With a title,
        // it uses normal weight.
        if (TextUtils.isEmpty(title)){
            tvTitle.setVisibility(GONE);
            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitle.setText(title);
            tvTitle.setVisibility(VISIBLE);
        }
        // An empty button text hides the button, so the launch below becomes unreachable.
        if (!TextUtils.isEmpty(strBtn)) {
            btnOpen.setText(strBtn);
            btnOpen.setVisibility(VISIBLE);
        } else {
            btnOpen.setVisibility(GONE);
        }
        btnOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default is written into the field, so later taps reuse it.
                if (cls == null)
                    cls = MemberCenterActivity.class;
                context.startActivity(new Intent(context, cls));
                dismiss();
            }
        });
    }
}
