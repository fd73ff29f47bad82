/*
 * Shows one physical-therapy appointment in detail. The appointment id arrives as the "id" intent
 * extra, onCreate passes it to the presenter, and the presenter's reply lands in getPt, which
 * writes labelled values into the bound text views.
 */
package com.ixrizo.community.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.bean.DayCareAppointmentBean;
import com.ixrizo.community.mine.bean.PtAppointmentBean;
import com.ixrizo.community.mine.presenter.impl.CareAppointmentImpl;
import com.ixrizo.community.mine.view.ICareAppointmentView;

public class PtAppointmentActivity extends LeKaActivity<ICareAppointmentView, CareAppointmentImpl> implements ICareAppointmentView {

    /**
     * Bound in order tv1 to tv10; getPt writes indexes 0 to 7.
     */
    @BindViews({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv10})
    TextView[] tv;


    String id;
    @BindView(R.id.title)
    View v;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v.setBackgroundColor(getResources().getColor(R.color.btn_red));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("理疗保健预约详情");
        initGoBack(R.mipmap.back_white_icon);
        // A missing extra gives null, which is passed on to the presenter as is.
        id = getIntent().getStringExtra("id");
        presenter.getHealthDetail(id);
    }

    @Override
    public void getCareView(DayCareAppointmentBean result) {

    }

    @Override
    public void getPt(PtAppointmentBean result) {

        // Assumes result is non-null. Each line is a fixed label followed by the raw field value.
        tv[0].setText("预约者姓名：" + result.getName());
        tv[1].setText("预约者性别：" + result.getSexName());
        tv[2].setText("预约者年龄：" + result.getAge());
        tv[3].setText("联系人：" + result.getLinkman());
        tv[4].setText("联系电话：" + result.getTelephone());
        tv[5].setText("预约服务时间：" + result.getAppTime());
        // The literal comes first, so a null flag safely shows the "no" text; any value other than
        // exactly "YES" does the same.
        tv[6].setText("有无传染性疾病：" + ("YES".equals(result.getIsDisease()) ? "有" : "无"));
        tv[7].setText("健康状况：" + result.getHealthCondition());


    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_take_fast_mail;
    }

    @Override
    protected void createPresenter() {
        // The base implementation runs first, then its presenter is replaced with a
        // CareAppointmentImpl.
        super.createPresenter();
        presenter = new CareAppointmentImpl();
    }
}
