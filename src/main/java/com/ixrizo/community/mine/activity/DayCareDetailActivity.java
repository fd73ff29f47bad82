/*
 * Shows the details of one day-care center appointment whose id arrives as the "id" extra.
 * onCreate styles the red title bar with white text and a white back icon, then asks
 * CareAppointmentImpl for the record. The presenter calls back getCareView, which writes ten
 * labelled lines into the tv array in a fixed order.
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

public class DayCareDetailActivity extends LeKaActivity<ICareAppointmentView, CareAppointmentImpl> implements ICareAppointmentView {

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    String id;
    /**
     * The order matters: tv[0] is R.id.tv1 and tv[9] is R.id.tv10, and getCareView writes by
     * index.
     */
    @BindViews({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7,
            R.id.tv8, R.id.tv9, R.id.tv10})
    TextView[] tv;
    @BindView(R.id.title)
    View title;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_take_fast_mail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setBackgroundColor(getResources().getColor(R.color.btn_red));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("日照中心预约详情");
        initGoBack(R.mipmap.back_white_icon);
        // A missing extra gives a null id, which is passed to the presenter unchanged.
        id = getIntent().getStringExtra("id");
        presenter.getDayCareDetail(id);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CareAppointmentImpl();
    }

    @Override
    public void getCareView(DayCareAppointmentBean careAppointmentBean) {
        // Each line is a fixed label, such as 入住人姓名 ("resident name"), joined directly to the raw
        // bean value with no other formatting.
        tv[0].setText("入住人姓名：" + careAppointmentBean.getName());
        tv[1].setText("入住人性别：" + careAppointmentBean.getSexName());
        tv[2].setText("入住人年龄：" + careAppointmentBean.getAge());
        tv[3].setText("联系人：" + careAppointmentBean.getPeople());
        tv[4].setText("联系电话：" + careAppointmentBean.getTelPhone());
        tv[5].setText("备用联系人：" + careAppointmentBean.getPeople2());
        tv[6].setText("备用联系电话：" + careAppointmentBean.getTelPhone2());
        tv[7].setText("当前状态：" + careAppointmentBean.getHealthStateName());
        // Putting the literal first yields "无" (none) for null or any value other than "HAS", and
        // "有" (has) only for "HAS".
        tv[8].setText("有无传染性疾病：" + ("HAS".equals(careAppointmentBean.getHasInfectiousDiseases()) ? "有" : "无"));
        tv[9].setText("健康状况：" + careAppointmentBean.getHealthDesc());
    }

    @Override
    public void getPt(PtAppointmentBean ptAppointmentBean) {

    }
}
