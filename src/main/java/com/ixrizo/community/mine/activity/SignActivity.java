/*
 * Check-in screen that draws a month calendar grid, marks the days already checked in, and lets
 * the user move between months and check in for today. Month navigation steps the display string
 * dateStr and derives the yyyy-MM key dateTo from it. It then redraws an unmarked grid at once and
 * asks the presenter for that month. The signInit callback redraws the grid with the returned days
 * and sets the button and counters. A successful check-in reloads the same month, so the marks and
 * button state always come from the presenter's answer.
 */
package com.ixrizo.community.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.widget.NoScrollGridView;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.mine.adapter.CalenderDateAdapter;
import com.ixrizo.community.mine.bean.DateInfo;
import com.ixrizo.community.mine.bean.SignBean;
import com.ixrizo.community.mine.presenter.impl.SignImpl;
import com.ixrizo.community.mine.view.ISignView;
import com.ixrizo.community.util.CalenderUtil;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignActivity extends LeKaActivity<ISignView, SignImpl> implements ISignView {
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.calendar)
    NoScrollGridView gvCalender;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv2)
    TextView tvTip;
    @BindView(R.id.tv_ledou_num)
    TextView tvLeDouNum;
    @BindView(R.id.btn_sign)
    Button btnSign;
    CalenderDateAdapter adapter;
    ArrayList<DateInfo> datas;
    /**
     * Month shown in the header, in the yyyy年MM月 form that DateUtil.changeMonth steps forward and
     * back.
     */
    String dateStr;
    String todayDate;
    /**
     * The same month as dateStr in yyyy-MM form. It is the key sent to the presenter and the month
     * that signInit draws.
     */
    String dateTo;
    int currDay;
    SignBean signBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("签到");
        tvTitle.setTextColor(-1);
        initGoBack(R.mipmap.back_white_icon);
        dateStr = DateUtil.getCurrentDate("yyyy年MM月");
        todayDate = dateStr;
        dateTo = DateUtil.getCurrentDate("yyyy-MM");
        // No grid is drawn in onCreate. The first calendar appears when signInit calls requestData
        // for dateTo.
        presenter.getSignInit(dateTo);
        tvYear.setText(dateStr);
        enableRightImage(R.mipmap.ic_introduce, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule page URL comes from the check-in data, so the icon does nothing until
                // signInit has stored a bean.
                if (signBean == null) {
                    return;
                }
                startActivity(new Intent(SignActivity.this, PensionWebViewActivity.class)
                        .putExtra(ConstUrl.getIntance().PENSION_KEY, signBean.getRuleUrl())
                        .putExtra("title", "签到说明")
                        .putExtra("type", 1));
            }
        });
        datas = new ArrayList<>();
        adapter = new CalenderDateAdapter(datas, this);
        gvCalender.setAdapter(adapter);
    }

    /**
     * 设置日期界面
     */
    public void requestData(int year, int mouth, List<Integer> selectDay) {
        datas.clear();
        // The calendar starts at the current time, which gives today's year, month (made 1-based)
        // and day for the today mark before it is moved to the target month.
        Calendar calendar = Calendar.getInstance();
        int currYear = calendar.get(Calendar.YEAR);
        int currMouth = calendar.get(Calendar.MONTH) + 1;
        currDay = calendar.get(Calendar.DATE);
        //第几年第几个月获取这个月第一天是星期几，不算第一天的前几个空位
        calendar.set(year, mouth - 1, 0);
        int emptyCount = calendar.get(Calendar.DAY_OF_WEEK);
        //若这个月第一天是周日就不添加空位
        if (emptyCount > 6) {
            emptyCount = 0;
        }
        //添加空位并且空位为非当前月
        for (int i = 0; i < emptyCount; i++) {
            datas.add(new DateInfo(false));
        }
        //添加日期
        for (int i = 0; i < CalenderUtil.getMonthLastDay(year, mouth); i++) {
            DateInfo data = new DateInfo(year, mouth, (i + 1));
            //设置今天的文本颜色
            if (currYear == year && currMouth == mouth && currDay == i + 1) {
                //当天
                data.setToday(true);
            }
            //被选中的日期
            if (!CollectionUtil.isEmpty(selectDay)) {
                //设置月份统计日历
                data.setSelect(selectDay.contains(data.getDay()) ? true : false);
            }
            datas.add(data);//用于把本月的日历添加到adapter
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_front, R.id.img_next, R.id.btn_sign})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_front:
                dateStr = DateUtil.changeMonth(dateStr, false);
                getDate(dateStr);
                break;
            case R.id.img_next:
                dateStr = DateUtil.changeMonth(dateStr, true);
                getDate(dateStr);
                break;
            case R.id.btn_sign:
                presenter.sign();
                break;
        }
    }

    public void getDate(String date) {
        tvYear.setText(dateStr);
        // Turns the header form into the key form by replacing 年 with a hyphen and dropping 月, so
        // yyyy年MM月 becomes yyyy-MM, the pattern that getYear and getMonth are then parsed with.
        dateTo = date.replace("年", "-").replace("月", "");
        requestData(DateUtil.getYear(dateTo, "yyyy-MM"), DateUtil.getMonth(dateTo, "yyyy-MM"), null);
        presenter.getSignInit(dateTo);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new SignImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_sign;
    }

    @Override
    public void signInit(SignBean bean) {
        this.signBean = bean;
        tvTip.setText(getString(R.string.str_sign_continuous, bean.getSignCont()));
        tvLeDouNum.setText(getString(R.string.str_float_no, bean.getIntegral()));
        List<Integer> days = new ArrayList<>();
        if (!CollectionUtil.isEmpty(bean.getDayList())) {
            for (SignBean.DayListBean dayListBean : bean.getDayList()) {
                days.add(dayListBean.getNumber());
            }
        }
        // An isSign of 0 means today is already checked in, so the button is disabled; any other
        // value enables it.
        if (bean.getIsSign() == 0) {
            btnSign.setEnabled(false);
            btnSign.setText("已签到");
        } else {
            btnSign.setEnabled(true);
            btnSign.setText("立即签到");
        }
        // Redraws the month held in dateTo with the checked-in day numbers collected above, so
        // marks only appear on days the presenter listed.
        requestData(DateUtil.getYear(dateTo, "yyyy-MM"), DateUtil.getMonth(dateTo, "yyyy-MM"), days);
    }

    @Override
    public void signSuc() {
        // Reloads the shown month instead of updating fields locally, so the streak, bean count,
        // marks and button state all come from the presenter's answer.
        presenter.getSignInit(dateTo);
    }

}
