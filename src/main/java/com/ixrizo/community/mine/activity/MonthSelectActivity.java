/*
 * Shows a year and month picker and returns the chosen value. The caller passes a "date" extra of
 * year and month joined by "-", which becomes the label and sets both wheels. The year wheel runs
 * from 2020 to the current year and the month wheel from 1 to 12. Each wheel's listener rewrites
 * the label as year-MM and keeps the current year from going past the current month. The "完成"
 * button returns the label text as the "date" extra with RESULT_OK.
 */
package com.ixrizo.community.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;

import java.util.Calendar;

public class MonthSelectActivity extends LeKaActivity {
    @BindView(R.id.wv_year)
    WheelView pvTime;
    @BindView(R.id.wv_month)
    WheelView pvTime1;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_month)
    TextView tvTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("选择时间");
        initGoBack();
        // Returns whatever the label shows, so if no wheel was moved the incoming date goes back
        // unchanged.
        enableRightButton("完成", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("date",tvTime.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
            }
        },true);
        // init splits this on "-" and parses both parts as integers, so a null or differently
        // shaped extra fails there.
        String date = getIntent().getStringExtra("date");
        tvTime.setText(date);
        init(date);

    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_month_select;
    }
    public void init(String date) {
        Calendar cal = Calendar.getInstance();
        final int year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, so April gives 3.
        final int month = cal.get(Calendar.MONTH);
        String[] split = date.split("-");
        // Inclusive range, so wheel index = year − 2020; e.g. 2023 sits at index 3.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(2020, year);
        // Final copies let the anonymous listeners below read the year and month adapters.
        final NumericWheelAdapter finalNumericWheelAdapter = numericWheelAdapter1;
        pvTime.setAdapter(numericWheelAdapter1);//2020-今年
        pvTime.setCyclic(false);//不循环
        pvTime.setCurrentItem(Integer.valueOf(split[0]) - 2020);

        numericWheelAdapter1 = new NumericWheelAdapter(1, 12);
        pvTime1.setAdapter(numericWheelAdapter1);
        pvTime1.setCyclic(false);
        // Month wheel index = month − 1, so "03" selects index 2.
        pvTime1.setCurrentItem(Integer.valueOf(split[1])-1);

        final NumericWheelAdapter finalNumericWheelAdapter1 = numericWheelAdapter1;

        pvTime.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int selectedYear = (int) finalNumericWheelAdapter.getItem(index);
                //滚动到今年时
                if (selectedYear == year) {
                    //月不能大于当月
                    if (pvTime1.getCurrentItem() > month - 1) {
                        pvTime1.setCurrentItem(month);
                    }
                }
                int selectedMonth = (int) finalNumericWheelAdapter1.getItem(pvTime1.getCurrentItem());
                String format;
                // Zero-padding makes 3 → "03", so the label keeps the same yyyy-MM shape that init
                // parses.
                if (selectedMonth < 10) {
                    format = "0" + selectedMonth;
                } else {
                    format = String.valueOf(selectedMonth);
                }
                tvTime.setText(selectedYear + "-" + format);
            }
        });
        // Mirrors the year listener but reads the year from the year wheel's current item instead
        // of the callback index.
        pvTime1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int selectedYear = (int) finalNumericWheelAdapter.getItem(pvTime.getCurrentItem());
                //滚动到今年时
                if (selectedYear == year) {
                    //月不能大于当月
                    if (pvTime1.getCurrentItem() > month - 1) {
                        pvTime1.setCurrentItem(month);
                    }
                }
                int selectedMonth = (int) finalNumericWheelAdapter1.getItem(pvTime1.getCurrentItem());
                String format;
                if (selectedMonth < 10) {
                    format = "0" + selectedMonth;
                } else {
                    format = String.valueOf(selectedMonth);
                }
                tvTime.setText(selectedYear + "-" + format);
            }
        });


    }
}
