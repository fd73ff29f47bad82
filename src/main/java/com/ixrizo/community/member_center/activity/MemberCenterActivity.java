/*
 * Shows a membership purchase screen with three plans (year, quarter, month), an agreement link,
 * and the user's avatar, nickname and time taken from the launching intent. In onCreate the
 * activity asks its MemberImpl presenter for plan data, which comes back through getMemberInit.
 * That method stores the MemberBean and fills the price views. Tapping a plan row marks that row
 * selected and sets type. The commit button checks that a plan is chosen, the agreement box is
 * ticked and data has arrived, then opens PayActivity with the chosen price and type. The bean
 * field is the shared state read by both the commit button and the agreement link.
 */
package com.ixrizo.community.member_center.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.AppManager;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.member_center.bean.MemberBean;
import com.ixrizo.community.member_center.presenter.MemberImpl;
import com.ixrizo.community.member_center.view.IMemberView;
import com.ixrizo.community.pay.PayActivity;
import com.ixrizo.community.util.CustomClickUtil;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;

/**
 * 开通管家
 */

public class MemberCenterActivity extends LeKaActivity<IMemberView, MemberImpl> implements IMemberView {

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.cv_box)
    CheckBox cvBox;
    /**
     * Values come from the launching intent under the extras "imgUrl", "nick" and "time". They are
     * shown as given and are null when the extra is absent.
     */
    String imgUrl;
    String strNick;
    String strTime;
    /**
     * Current prices in year, quarter, month order, so index 0 is the year plan; initView relies
     * on this order.
     */
    @BindViews({R.id.tv_year_money, R.id.tv_quarter_money, R.id.tv_month_money})
    TextView[] tvMoneys;
    /**
     * Struck-through former prices, in the same year, quarter, month order; each is hidden when
     * its amount is empty or zero.
     */
    @BindViews({R.id.tv_year_no_money, R.id.tv_quarter_no_money, R.id.tv_month_no_money})
    TextView[] tvNoMoneys;
    @BindView(R.id.tv_tip)
    TextView tvServiceAgreement;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    /**
     * 0, the default, means no plan has been picked yet and blocks commit.
     */
    int type;//1:年，2：季度，3：月份
    /**
     * Plan rows in year, quarter, month order; onClick keeps exactly one of them selected.
     */
    @BindViews({R.id.ll_year, R.id.ll_quarter, R.id.ll_month})
    LinearLayout[] ll;
    /**
     * Plan data from the presenter; it stays null until getMemberInit runs, and while it is null
     * the commit button and agreement link do nothing.
     */
    MemberBean bean;
    /**
     * Static reference set to the most recently created instance in onCreate.
     */
    public static Activity memberActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must be bound by the time it
        // returns.
        super.onCreate(savedInstanceState);
        tvTitle.setText("开通管家");
        memberActivity = this;
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        initGoBack(R.mipmap.back_white_icon);
        // The agreement link is built before data arrives; it checks bean itself at click time.
        toAgreement();
        imgUrl = getIntent().getStringExtra("imgUrl");
        strTime = getIntent().getStringExtra("time");
        strNick = getIntent().getStringExtra("nick");

        // Requests plan data; the answer comes back through getMemberInit.
        presenter.initMember();
        GlideApp.with(this).load(imgUrl).transform(new CircleCornerTransform(15)).into(imgAvatar);
        tvName.setText(strNick);
        tvTime.setText(strTime);
        GlideApp.with(this).load(Const.getVipDiamond(this)).into(imgVip);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Supplies the presenter that onCreate calls initMember on.
        presenter = new MemberImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_member_center;
    }

    private void toAgreement() {//管家服务协议
        // The clickable range starts at index 6, the 《 after the six-character prefix, and runs to
        // the end at 14. Only 《管家服务协议》 responds to taps.
        final SpannableString spStr = new SpannableString("开通前请阅读《管家服务协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the agreement blue without an underline.
                ds.setColor(getResources().getColor(R.color.blue_agreement));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View tv) {
                // Ignores rapid repeat taps. It also ignores taps before plan data has loaded,
                // because the agreement content comes from bean.
                if (CustomClickUtil.isFastClick() || bean == null) {
                    return;
                }
                // Opens the web page with a fixed title, type 1, and the bean's agreement value
                // under the PENSION_KEY extra.
                startActivity(new Intent(activity, PensionWebViewActivity.class).putExtra("title", "管家服务协议")
                        .putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY, bean.getVipMemberGgreement()));
            }
        };
        spStr.setSpan(clickableSpan, 6, spStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvServiceAgreement.setHighlightColor(0);//解决点击之后背景颜色还在
        tvServiceAgreement.append(spStr);
        tvServiceAgreement.setText(spStr);
        tvServiceAgreement.setMovementMethod(LinkMovementMethod.getInstance());//只有这样才能触发点击事件
    }

    @OnClick({R.id.btn_commit, R.id.ll_year, R.id.ll_quarter, R.id.ll_month})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // The checks run in order: plan chosen, agreement ticked, data loaded. Only the
                // first two tell the user; a missing bean returns silently.
                if (type == 0) {
                    toast("请选择您要开通的管家");
                    return;
                }
                if (!cvBox.isChecked()) {
                    toast("请同意协议");
                    return;
                }
                if (bean == null) {
                    return;
                }
                // The month price is the default, so type 3 keeps it and types 1 and 2 replace it.
                // For example, type 2 sends the season price parsed as a double.
                double money = Double.valueOf(bean.getUpgradeNowMemberMoney());
                if (type == 1) {
                    money = Double.valueOf(bean.getUpgradeYearNowMemberMoney());
                } else if (type == 2) {
                    money = Double.valueOf(bean.getUpgradeSeasonNowMemberMoney());
                }
                // PayActivity receives the price as a double under "money" and the plan number
                // under "type".
                startActivity(new Intent(activity, PayActivity.class).putExtra("money",
                        money).putExtra("type", type));
                break;
            case R.id.ll_year:
                // Selecting a row clears the other two, so exactly one row looks chosen.
                ll[0].setSelected(true);
                ll[1].setSelected(false);
                ll[2].setSelected(false);
                type = 1;
                break;
            case R.id.ll_quarter:
                ll[0].setSelected(false);
                ll[1].setSelected(true);
                ll[2].setSelected(false);
                type = 2;
                break;
            case R.id.ll_month:
                type = 3;
                ll[0].setSelected(false);
                ll[1].setSelected(false);
                ll[2].setSelected(true);
                break;
        }
    }

    @Override
    public void getMemberInit(MemberBean bean) {
        // Replaces any earlier data, so a later call refreshes all prices.
        this.bean = bean;
        initView();
    }

    private void initView() {
        if (null == bean) {
            return;
        }
        // Each price gets a ¥ prefix, and only that first character (range 0 to 1) is set to 30
        // pixels. For example, a year price "199" shows as ¥199 with only the ¥ resized.
        SpannableString sp = new SpannableString("¥" + bean.getUpgradeYearNowMemberMoney());
        sp.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//大小

        SpannableString sp1 = new SpannableString("¥" + bean.getUpgradeSeasonNowMemberMoney());
        sp1.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//大小

        SpannableString sp2 = new SpannableString("¥" + bean.getUpgradeNowMemberMoney());
        sp2.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//大小
        tvMoneys[0].setText(sp);
        tvMoneys[1].setText(sp1);
        tvMoneys[2].setText(sp2);
        // A former price is shown struck through only when it is non-empty and parses to a
        // non-zero number. Otherwise INVISIBLE hides it but keeps its space, so the layout does
        // not shift. setFlags replaces the paint's flags with strike-through plus anti-aliasing.
        // Month uses index 2, quarter 1, year 0.
        if (!TextUtils.isEmpty(bean.getUpgradeMemberMoney()) && Double.valueOf(bean.getUpgradeMemberMoney()) != 0) {
            tvNoMoneys[2].getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvNoMoneys[2].setText("¥" + bean.getUpgradeMemberMoney());
            tvNoMoneys[2].setVisibility(View.VISIBLE);
        } else {
            tvNoMoneys[2].setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getUpgradeSeasonMemberMoney()) && Double.valueOf(bean.getUpgradeSeasonMemberMoney()) != 0) {
            tvNoMoneys[1].getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvNoMoneys[1].setText("¥" + bean.getUpgradeSeasonMemberMoney());
            tvNoMoneys[1].setVisibility(View.VISIBLE);
        } else {
            tvNoMoneys[1].setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getUpgradeYearMemberMoney()) && Double.valueOf(bean.getUpgradeYearMemberMoney()) != 0) {
            tvNoMoneys[0].getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvNoMoneys[0].setText("¥" + bean.getUpgradeYearMemberMoney());
            tvNoMoneys[0].setVisibility(View.VISIBLE);
        } else {
            tvNoMoneys[0].setVisibility(View.INVISIBLE);
        }
    }
}
