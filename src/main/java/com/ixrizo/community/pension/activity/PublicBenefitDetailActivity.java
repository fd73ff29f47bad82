/*
 * Shows a public-benefit activity and lets the user sign up for it. onCreate reads the "id" extra,
 * sets the header and sets up the banner loader. onResume asks BenefitImpl for the details each
 * time the screen comes to the front, so returning to it reloads the counts and sign-up state.
 * getDetail stores the bean and fills the views through initView. The phone, address and sign-up
 * clicks all read that stored bean.
 */
package com.ixrizo.community.pension.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.pension.bean.OldFriendActBean;
import com.ixrizo.community.pension.presenter.BenefitImpl;
import com.ixrizo.community.pension.view.IBenefitView;
import com.ixrizo.community.util.CallPhoneUtil;
import com.ixrizo.community.widget.MapDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

/**
 * @function 公益活动详情
 */
public class PublicBenefitDetailActivity extends LeKaActivity<IBenefitView, BenefitImpl> implements IBenefitView {
    @BindView(R.id.btn_enter_for)
    Button btnSure;
    @BindView(R.id.xbanner)
    XBanner xBanner;
    /**
     * The order of these ids sets the tvs indexes used in initView, from 0 for the title to 8 for
     * the sign-up end time.
     */
    @BindViews({R.id.tv_title, R.id.tv_inducation, R.id.tv_act_time, R.id.tv_address, R.id.tv_act_host,
            R.id.tv_phone, R.id.tv_need_volunteer, R.id.tv_has_volunteer, R.id.tv_enter_for_time})
    TextView[] tvs;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;

    String id, title;
    /**
     * Null until getDetail runs; every click branch checks it before use.
     */
    OldFriendActBean bean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_public_benefit;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        tvTitle.setText("活动详情");
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerBean listBean = (BannerBean) model;
                GlideApp.with(activity)
                        .load(listBean.getXBannerUrl())
                        .placeholder(R.mipmap.baner_bg_defull)
                        .centerCrop()
                        .into((ImageView) view);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so the details are fetched again each time the
        // screen returns.
        presenter.getDetail(id);
    }

    @OnClick({R.id.tv_phone, R.id.tv_address, R.id.btn_enter_for})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                if (bean == null) return;
                CallPhoneUtil.setCall(this, bean.getTelephone());
                break;
            case R.id.tv_address:
                if (bean == null) return;
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .enableDrag(false)
                        .asCustom(new MapDialog(this, bean.getAddress()))
                        .show();
                break;
            case R.id.btn_enter_for:
                // The login check runs first; when toLogin() returns true, no sign-up is sent.
                if (toLogin()) return;
                if (bean == null) return;
                // Signs up with the loaded bean's id rather than the id from the intent.
                presenter.commitBenefit(bean.getId());
                break;
        }
    }


    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new BenefitImpl();
    }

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
    public void getDetail(OldFriendActBean bean) {
        this.bean = bean;
        initView(bean);
    }

    @Override
    public void getList(List<OldFriendActBean> list) {

    }

    private void initView(OldFriendActBean bean) {
        tvs[0].setText(bean.getTitle());
        tvs[1].setText(getString(R.string.act_introduce, bean.getContextStr()));
        tvs[2].setText(getString(R.string.act_start_time, bean.getDateTime()));
        tvs[3].setText(getString(R.string.act_address, bean.getAddress()));
        tvs[4].setText(getString(R.string.act_host, bean.getCorpora()));
        tvs[5].setText(getString(R.string.act_phone, bean.getTelephone()));
        // Index 6 holds the number of volunteers needed and index 7 the number already signed up,
        // each put into its string resource.
        tvs[6].setText(getString(R.string.act_need_volunteer, bean.getPeopleNumber()));
        tvs[7].setText(getString(R.string.act_has_volunteer, bean.getNumber()));
        tvs[8].setText(getString(R.string.act_sign_time, bean.getEndHoldTime()));
        // The banner is replaced only when preheat images exist, so an empty list keeps the
        // previous images.
        if (!CollectionUtil.isEmpty(bean.getPreheatFigure())) {
            xBanner.setBannerData(bean.getPreheatFigure());
        }
        // The button is enabled only when the state equals "NOW", and a null state throws here.
        // The label comes from getStateName whatever the state.
        btnSure.setEnabled(bean.getState().equals("NOW"));
        btnSure.setText(bean.getStateName());
    }
}
