/*
 * Shows the read-only details of one errand order. onCreate styles the header, reads the "id"
 * extra from the launching intent and asks the presenter to load that order. The presenter answers
 * through takefastDetailSuf, whose TakeFastBean fields fill eight text views in a fixed order. The
 * submit-result callback of the shared view interface does nothing on this screen.
 */
package com.ixrizo.community.fastmail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.fastmail.bean.TakeFastBean;
import com.ixrizo.community.fastmail.presenter.impl.TakeFastPaoTuiPresenterImpl;
import com.ixrizo.community.fastmail.view.TakeFastPaoTuiView;

public class TakeFastDetailActivity extends LeKaActivity<TakeFastPaoTuiView, TakeFastPaoTuiPresenterImpl> implements TakeFastPaoTuiView {

    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.title)
    View v;
    /**
     * Index 0 to 7 map to tv1 to tv8 in this order, and takefastDetailSuf writes each bean field
     * to a fixed index, so reordering these ids changes which row shows which value.
     */
    @BindViews({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8,})
    TextView[] tvs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title bar gets a red background, white title text and a white back icon.
        v.setBackgroundColor(getResources().getColor(R.color.btn_red));
        tvCommentTitle.setText("跑腿预约详情");
        initGoBack(R.mipmap.back_white_icon);
        tvCommentTitle.setTextColor(getResources().getColor(R.color.white));

        // getStringExtra returns null when the extra is absent, and the value goes to the
        // presenter without a check.
        String id = getIntent().getStringExtra("id");
        presenter.getTakeFastDetailData(id);

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Replaces whatever the base setup assigned with the presenter whose detail request
        // onCreate issues.
        presenter = new TakeFastPaoTuiPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        // This layout must contain every id bound above, because each view is looked up as
        // required.
        return R.layout.fragment_take_fast_mail;
    }

    @OnClick(R.id.iv_common_back)
    public void onClick() {
        finish();
    }

    @Override
    public void takeFastPaoTuiSuf(String takeFastBeanList) {

    }

    @Override
    public void takefastDetailSuf(TakeFastBean result) {
        // Each resource is a format string with one placeholder, so the bean value is put into the
        // label, for example the name row becomes the resource text with getPeople() inserted.
        tvs[0].setText(getString(R.string.str_appointment_name, result.getPeople()));
        tvs[1].setText(getString(R.string.str_appointment_phone, result.getPhone()));
        tvs[2].setText(getString(R.string.str_paotui_address, result.getPickSite()));
        tvs[3].setText(getString(R.string.str_appointment_paotui_content, result.getContent()));
        tvs[4].setText(getString(R.string.str_paotui_money, result.getMoney()));
        tvs[5].setText(getString(R.string.str_paotui_qutime, result.getPickBegTime()));
        tvs[6].setText(getString(R.string.str_paotui_shoutime, result.getReceivingBegTime()));
        tvs[7].setText(getString(R.string.str_appointment_state, result.getStateName()));


    }
}
