/*
 * Shows one trusteeship appointment, identified by the "id" extra, with its text fields and a grid
 * of attached images. onCreate styles the red title bar, asks MeTrusteeshipPresenterImpl for the
 * record and sets up a GridAdapter over the pics list. The presenter answers through getDetail.
 * getDetail fills seven formatted lines from string resources and turns each image URL into a
 * LocalMedia entry in pics, then refreshes the grid.
 */
package com.ixrizo.community.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.widget.NoScrollGridView;
import com.ixrizo.community.entertainment.adapter.GridAdapter;
import com.ixrizo.community.mine.bean.MeTrusteeshipDetailBean;
import com.ixrizo.community.mine.presenter.impl.MeTrusteeshipPresenterImpl;
import com.ixrizo.community.mine.view.MeTrusteeshipView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MeTrusteeshipDetailActivity extends LeKaActivity<MeTrusteeshipView, MeTrusteeshipPresenterImpl> implements MeTrusteeshipView {


    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.tv_user_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;


    /**
     * Both fields share one list: the adapter is built over pics, so getDetail adds to that list
     * in place.
     */
    GridAdapter adapter;
    List<LocalMedia> pics;
    @BindView(R.id.title)
    View title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("托管预约详情");
        initGoBack(R.mipmap.back_white_icon);
        title.setBackgroundColor(getResources().getColor(R.color.btn_red));
        tvCommentTitle.setTextColor(getResources().getColor(R.color.white));


        // A missing extra gives a null id, which is passed to the presenter unchanged.
        String id = getIntent().getStringExtra("id");
        presenter.getMeTrusteeshipData(id);
        pics = new ArrayList<>();
        adapter = new GridAdapter(pics, this, false, null, 0);
        gv.setAdapter(adapter);
    }

    @Override
    protected void createPresenter() {
        presenter = new MeTrusteeshipPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_metrusteeship_detail;
    }

    @Override
    public void getDetail(MeTrusteeshipDetailBean meTrusteeshipDetailBean) {
        // Each line fills a string resource's format arguments with bean values.
        tvName.setText(getString(R.string.str_appointment_name, meTrusteeshipDetailBean.getPeople()));
        tvPhone.setText(getString(R.string.str_appointment_phone, meTrusteeshipDetailBean.getPhone()));
        tvContent.setText(getString(R.string.str_appointment_tuoguan_content, meTrusteeshipDetailBean.getName()));
        tvDetail.setText(getString(R.string.str_appointment_detail, meTrusteeshipDetailBean.getDescriptive()));
        // str_tuoguan_time takes two arguments: the date first, then the time.
        tvTime.setText(getString(R.string.str_tuoguan_time, meTrusteeshipDetailBean.getTrusteeshipDate(), meTrusteeshipDetailBean.getTrusteeshipTime()));
        tvMoney.setText(getString(R.string.str_tuoguan_money, meTrusteeshipDetailBean.getMoney()));
        tvState.setText(getString(R.string.str_appointment_state, meTrusteeshipDetailBean.getRepairStateName()));


        // Each URL is stored as a LocalMedia compress path, which is the form the grid's list
        // holds here. pics is appended to and is not cleared first.
        List<MeTrusteeshipDetailBean.ImageUrlBean> imageUrl = meTrusteeshipDetailBean.getImageUrl();
        for (MeTrusteeshipDetailBean.ImageUrlBean img : imageUrl) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(img.getUrl());
            pics.add(localMedia);
        }
        // One refresh after the loop redraws the grid with all the added images.
        adapter.notifyDataSetChanged();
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
