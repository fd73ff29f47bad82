/*
 * Shows one elderly-care activity. onCreate reads an "id" extra and asks the presenter for its
 * details. When getDetail receives the ActDetailBean, it stores the bean and fills the title,
 * time, address, sign-up period, image, content and three-step progress bar. The phone and sign-up
 * clicks use that stored bean, so they do nothing until a detail has arrived.
 */
package com.ixrizo.community.pension;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.pension.bean.ActDetailBean;
import com.ixrizo.community.pension.bean.SunLightInitCaseBean;
import com.ixrizo.community.pension.bean.SunLightItemBean;
import com.ixrizo.community.pension.presenter.PersionImpl;
import com.ixrizo.community.pension.view.IPersionView;
import com.ixrizo.community.util.CallPhoneUtil;

import java.util.List;

/**
 * 文件描述: 养老活动详情
 */
public class PersionActiveDetailActivity extends LeKaActivity<IPersionView, PersionImpl> implements IPersionView {
    @BindView(R.id.tv_act_title)
    TextView tvTitle;
    @BindView(R.id.tv_act_time)
    TextView tvTime;
    @BindView(R.id.tv_communityName)
    TextView tvCommunityName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_report_time)
    TextView tvSignTime;
    @BindView(R.id.img_detail)
    ImageView imgDetail;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindViews({R.id.tv_step1, R.id.tv_step2, R.id.tv_step3})
    TextView[] tvStep;
    @BindViews({R.id.view_step1, R.id.view_step2, R.id.view_step3})
    View[] vSteps;
    @BindViews({R.id.view1, R.id.view2})
    View[] views;
    /**
     * Stays null until getDetail runs. onClick and initView both depend on it.
     */
    ActDetailBean actBean;
    /**
     * State names in stage order. Index i lines up with tvStep[i] and vSteps[i], so the order must
     * match the layout's step views.
     */
    String[] statues;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_active_detail;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Replaces whatever the base class created, so every presenter call in this screen goes to
        // a PersionImpl.
        presenter = new PersionImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("活动详情");
        // Must be filled before the detail request is sent, because initView loops over it as soon
        // as a result arrives.
        statues=new String[]{"确认名单","举办活动","结束"};
        String id=getIntent().getStringExtra("id");
        // A missing or empty id shows a toast and sends no request. actBean then stays null, so
        // the buttons do nothing.
        if(TextUtils.isEmpty(id)){
            toast("数据错误");
            return;
        }
        presenter.getHeathyDetail(id);
    }

    private void initView(){
        tvTitle.setText(actBean.getTitle());
        tvTime.setText(actBean.getActivityTime());
        tvAddress.setText(String.format(getString(R.string.act_address),actBean.getAddress()));
        tvSignTime.setText(String.format(getString(R.string.act_sign_time),actBean.getBegholdTimeStr(),actBean.getEndholdTimeStr()));
        // mark every step up to the current state as reached
        for(int i=0;i<statues.length;i++){
            // Only an exact name match counts. For example, "举办活动" matches at i=1, so steps 0 and
            // 1 and both connectors views[0] and views[1] are selected. A name matching none of
            // the three leaves everything unselected.
            if(actBean.getStateName().equals(statues[i])){
                for(int j=0;j<=i;j++){
                    tvStep[j].setSelected(true);
                    // views holds only the two connectors between the three steps. The j<2 guard
                    // keeps the index in range when the state is the last one, "结束".
                    if(j<2) views[j].setSelected(true);
                    vSteps[j].setSelected(true);
                }
            }
        }
        // If the image fails to load, the delete_zhaopian_1x drawable is shown instead.
        Glide.with(this).load(actBean.getImageUrl()).error(R.mipmap.delete_zhaopian_1x).into(imgDetail);
        tvContent.setText(actBean.getContextStr());
    }
    @OnClick({R.id.img_phone, R.id.btn_sign_up})
    public void onClick(View v) {
        // Clicks that arrive before the detail has loaded are ignored. This also covers the
        // empty-id case.
        if(actBean==null) return;
        switch (v.getId()){
            case R.id.img_phone:
                CallPhoneUtil.setCall(this,actBean.getTelePhone());
                break;
            case R.id.btn_sign_up:
                // Signs up with the id taken from the loaded bean, not the intent extra.
                presenter.signUpHealth(actBean.getId());
                break;
        }
    }

    @Override
    public void getDetail(ActDetailBean bean) {
        actBean=bean;
        initView();
    }

    /**
     * This screen does not use the remaining IPersionView callbacks, so they are left empty.
     */
    @Override
    public void getSunList(List<SunLightItemBean> list) {

    }

    @Override
    public void getInitCase(SunLightInitCaseBean bean) {

    }

    @Override
    public void suc() {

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
}
