/*
 * Shows one notice in detail: a header image, plus a title and an HTML body in a WebView beneath a
 * transparent title bar. onCreate reads the "id" extra and asks the presenter for that notice.
 * getNoticeDetail fills the three views when the notice arrives. The list and paging callbacks of
 * the shared view interface do nothing here.
 */
package com.ixrizo.community.property;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.home.bean.NoticeBean;
import com.ixrizo.community.property.bean.HuoDongListBean;
import com.ixrizo.community.property.presenter.impl.PropertyHuoDongPresenterImpl;
import com.ixrizo.community.property.view.PropertyHuoDongView;

import java.util.List;

public class PropertyDynamicDetailActivity extends LeKaActivity<PropertyHuoDongView,PropertyHuoDongPresenterImpl> implements PropertyHuoDongView {
    
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_common_back)
    ImageView imgBack;
    @BindView(R.id.tv_comment_title)
    TextView tvCoTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null if the intent lacks the extra, and the value is passed on
        // unchanged.
        String id = getIntent().getStringExtra("id");
        presenter.getActivityDetail(id);
        tvCoTitle.setText("动态详情");
        tvCoTitle.setTextColor(Color.WHITE);
        rl.setBackgroundColor(Color.TRANSPARENT);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Swaps in a white back arrow to match the white title on the transparent bar.
        imgBack.setImageDrawable(getResources().getDrawable(R.mipmap.back_white_icon));
    }

    @Override
    protected void createPresenter() {
        // Whatever super sets, the presenter field ends up holding a new
        // PropertyHuoDongPresenterImpl.
        super.createPresenter();
        presenter = new PropertyHuoDongPresenterImpl();
    }

    @Override
    public void ActivitySuc(List<HuoDongListBean> huoDongListBeanList) {

    }

    @Override
    public void NoticeListSuf(List<NoticeBean> mNotice) {

    }

    @Override
    public void getNoticeDetail(NoticeBean notice) {
        Glide.with(this).load(notice.getImageUrl()).into(imgBg);
        // Loads the body as UTF-8 HTML with an empty base URL and a null history URL.
        webView.loadDataWithBaseURL("",notice.getContextStr(),"text/html","utf-8",null);
        tvTitle.setText(notice.getTitle());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_property_dynamic_detail;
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
