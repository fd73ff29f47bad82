/*
 * Screen for opening a VIP membership. Its agreement line is split into three clickable titles,
 * and each title opens ServiceAgreementActivity with its own title and URL. A checkbox listener
 * records its state in mIsChecked, and the open button reads that flag. When the box is unticked,
 * the button toasts the agreement text. When it is ticked, the button starts PayActivity. The back
 * icon leaves through baseFinish.
 */
package com.ixrizo.community.member_center;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.agreement.ServiceAgreementActivity;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.pay.PayActivity;
import com.ixrizo.community.util.CustomClickUtil;

public class MemberCenterActivity extends LeKaActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.iv_member_back)
    ImageView ivMemberBack;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.cv_box)
    CheckBox cvBox;


    /**
     * This flag changes only in onCheckedChanged, so it starts false and blocks the open button
     * until the box is ticked.
     */
    private boolean mIsChecked;
    /**
     * Keeps the agreement text so the same string is used for the spans and for the toast shown
     * when the box is unticked.
     */
    private String strContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The span offsets in toAgreement are fixed to this exact text. Changing the wording means
        // recounting them.
        strContent = "阅读并同意《开通VIP会员协议》《违规订单规则》《违规账号规则》";
        toAgreement(strContent);
        cvBox.setOnCheckedChangeListener(this);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_member_center;
    }

    /**
     * Wraps the text in a SpannableString with three ClickableSpan ranges. Together the ranges
     * cover everything after the five-character lead-in, and each range opens the agreement page
     * for one title.
     */
    private void toAgreement(String str) {
        SpannableString spStr = new SpannableString(str);
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Starts from the default link styling, then changes the color and drops the
                // underline, so the titles show in home_select_color without an underline.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.home_select_color));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // When CustomClickUtil.isFastClick() reports true, the tap is ignored and no
                // agreement screen is opened.
                if (CustomClickUtil.isFastClick()) return;
                startActivity(new Intent(activity, ServiceAgreementActivity.class).putExtra("title", "开通VIP会员协议")
                        .putExtra("url", ConstUrl.getIntance().VIP));
            }
        }, 5, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.home_select_color));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (CustomClickUtil.isFastClick()) return;
                startActivity(new Intent(activity, ServiceAgreementActivity.class).putExtra("title", "违规订单规则")
                        .putExtra("url", ConstUrl.getIntance().GETOUT));
            }
        }, 16, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.home_select_color));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (CustomClickUtil.isFastClick()) return;
                startActivity(new Intent(activity, ServiceAgreementActivity.class).putExtra("title", "违规账号规则")
                        .putExtra("url", ConstUrl.getIntance().GETOUT_ACCOUNT));
            }
        }, 24, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight keeps a tapped title from getting a colored background.
        tvServiceAgreement.setHighlightColor(Color.TRANSPARENT);
        tvServiceAgreement.append(spStr);
        tvServiceAgreement.setText(spStr);
        // 设置TextView可点击
        tvServiceAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * One handler serves both bound views, and the view id picks the branch.
     */
    @OnClick({R.id.iv_member_back, R.id.tv_open})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_member_back:
                baseFinish();
                break;
            case R.id.tv_open:
                // Payment starts only after the agreement box is ticked. Otherwise the whole
                // agreement text is shown as a toast and nothing else happens.
                if (!mIsChecked) {
                    toast(strContent);
                    return;
                }
                startActivity(new Intent(activity, PayActivity.class));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mIsChecked = isChecked;
    }
}
