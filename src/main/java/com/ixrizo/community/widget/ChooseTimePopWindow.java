/*
 * Shows a bottom sheet where the user picks a day (today, tomorrow or the day after) and one of
 * five two-hour slots from 09:00 to 19:00. The choice is reported through TimeSelect and the sheet
 * then closes. The initial setup and each tap on a day tab rebuild the shared data list through
 * initTime and refresh the adapter, while the day field tracks which tab is active. When a pickup
 * day and time were passed in, a slot at or before that pickup moment is refused with a toast. A
 * previous choice (selectDay plus times) is restored as the preselected tab and row.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixrizo.community.R;
import com.ixrizo.community.goods.adapter.ChooseTimeAdapter;
import com.ixrizo.community.goods.bean.ChooseTimeBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseTimePopWindow extends BottomPopupView {

    TextView tvToday, tvTomorrow, tvDayAfterT;
    Context context;
    ListView lv;
    List<ChooseTimeBean> data;
    ChooseTimeAdapter adapter;
    //收货时间规则
    public static String TIME0 = "09:00";
    public static String TIME1 = "11:00";
    public static String TIME2 = "13:00";
    public static String TIME3 = "15:00";
    public static String TIME4 = "17:00";
    public static String TIME5 = "19:00";
    /**
     * Day keys are stored in day, compared with selectDay and earlyDay, and passed to the
     * callback; callers must pass these exact strings for restoring and comparing to match.
     */
    public static String TODAY = "today";
    public static String TOMORROW = "tomorrow";
    public static String DAY_AFTER_TOMORROW = "afterDay";

    /**
     * Pickup day key and time text, set only by the seven-argument constructor; a tapped slot is
     * checked against them only when both are non-empty.
     */
    String earlyTime, earlyDay;
    /**
     * Day key and slot text of a previous choice; when selectDay is empty the popup picks its own
     * default tab.
     */
    String selectDay;
    String times;
    /**
     * Day key of the tab now shown; each tab listener updates it, and it is read when a row is
     * tapped.
     */
    String day;
    TimeSelect timeSelect;
    /**
     * Chooses the title, and is handed unchanged to the adapter and back to the callback.
     */
    int type;

    public ChooseTimePopWindow(@NonNull Context context, String selectDay, String times, TimeSelect timeSelect, int type) {
        super(context);
        this.context = context;
        this.selectDay = selectDay;
        this.times = times;
        this.timeSelect = timeSelect;
        this.type = type;
    }

    /**
     * Same as the five-argument form, but also records the pickup moment that the chosen slot must
     * come after.
     */
    public ChooseTimePopWindow(@NonNull Context context, String selectDay, String times, TimeSelect timeSelect, int type, String earlyDay, String earlyTime) {
        super(context);
        this.context = context;
        this.selectDay = selectDay;
        this.times = times;
        this.timeSelect = timeSelect;
        this.type = type;
        this.earlyTime = earlyTime;
        this.earlyDay = earlyDay;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_choose_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvToday = findViewById(R.id.tv_today);
        tvTomorrow = findViewById(R.id.tv_tomorrow);
        tvDayAfterT = findViewById(R.id.tv_day_after_tomorrow);
        lv = findViewById(R.id.lv);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // Types 0, 1 and 2 select one of three title prompts; any other value keeps the layout's
        // own title text.
        if (type == 0) {
            tvTitle.setText("请选择托管时间");
        } else if (type == 1) {
            tvTitle.setText("请选择收货时间");
        } else if (type == 2) {
            tvTitle.setText("请选择送货时间");
        }
        // The adapter holds this same list object, so later clear, addAll and notifyDataSetChanged
        // calls update the rows without rebinding.
        data = new ArrayList<>();
        adapter = new ChooseTimeAdapter(data, context, type);
        lv.setAdapter(adapter);
        findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Computed once here and captured by every tab listener, so it keeps its creation-time
        // value while later1 to later4 are recomputed in each initTime call.
        boolean later5 = DateUtil.compareDateForNow(TIME5);

        // With no previous choice, the default tab is today when later5 is true and tomorrow
        // otherwise.
        if (TextUtils.isEmpty(selectDay)) {
            //初始化数据
            if (later5) {
                day = TODAY;
                tvToday.setSelected(true);
                tvTomorrow.setSelected(false);
                tvDayAfterT.setSelected(false);
                data.clear();
                data.addAll(initTime(TODAY, later5, times, selectDay));
            } else {
                day = TOMORROW;
                tvToday.setSelected(false);
                tvTomorrow.setSelected(true);
                tvDayAfterT.setSelected(false);
                data.clear();
                data.addAll(initTime(TOMORROW, later5, times, selectDay));
            }
        } else {
            // Restores the previous tab; a selectDay matching none of the three keys leaves every
            // tab unselected but still becomes day.
            day = selectDay;
            tvToday.setSelected(selectDay.equals(TODAY) ? true : false);
            tvTomorrow.setSelected(selectDay.equals(TOMORROW) ? true : false);
            tvDayAfterT.setSelected(selectDay.equals(DAY_AFTER_TOMORROW) ? true : false);
            data.clear();
            data.addAll(initTime(selectDay, later5, times, selectDay));
        }
        adapter.notifyDataSetChanged();
        // Each tab listener repeats the same steps: set day, select only its own tab, rebuild data
        // for that day, then refresh the list.
        tvToday.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                day = TODAY;
                tvToday.setSelected(true);
                tvTomorrow.setSelected(false);
                tvDayAfterT.setSelected(false);
                data.clear();
                data.addAll(initTime(TODAY, later5, times, selectDay));
                adapter.notifyDataSetChanged();
            }
        });
        tvTomorrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                day = TOMORROW;
                tvToday.setSelected(false);
                tvTomorrow.setSelected(true);
                tvDayAfterT.setSelected(false);
                data.clear();
                data.addAll(initTime(TOMORROW, later5, times, selectDay));
                adapter.notifyDataSetChanged();
            }
        });
        tvDayAfterT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                day = DAY_AFTER_TOMORROW;
                tvToday.setSelected(false);
                tvTomorrow.setSelected(false);
                tvDayAfterT.setSelected(true);
                data.clear();
                data.addAll(initTime(DAY_AFTER_TOMORROW, later5, times, selectDay));
                adapter.notifyDataSetChanged();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Disabled rows ignore taps; for today these are the slots whose end-time flag was
                // false.
                if (!data.get(i).isEnable()) {
                    return;
                }
                // On the same day, the pickup time and the slot text are compared as plain
                // strings, so any slot whose text sorts at or before the pickup time is refused,
                // e.g. with pickup 11:00, a slot text starting 09:00 or 11:00 is rejected.
                if (!TextUtils.isEmpty(earlyDay) && !TextUtils.isEmpty(earlyTime)) {
                    //存在取货时间时,收货时间不能早于取货时间
                    if (earlyDay.equals(day) && (earlyTime.compareTo(data.get(i).toString()) >= 0)) {
                        CToast.showShort(context, "收货时间不能早于取货时间");
                        return;
                    } else if ((earlyDay.equals(TOMORROW) && day.equals(TODAY)) || (earlyDay.equals(DAY_AFTER_TOMORROW) && (day.equals(TODAY) || day.equals(TOMORROW)))) {
                        CToast.showShort(context, "收货时间不能早于取货时间");
                        return;
                    }
                }
                // The callback receives the active day key, the slot's toString text and the type;
                // the popup dismisses even when no callback was given.
                if (timeSelect != null) {
                    timeSelect.onSelected(day, data.get(i).toString(), type);
                }
                dismiss();
            }
        });
    }

    /**
     * Builds five fresh beans from 09:00–11:00 through 17:00–19:00, all enabled, then adjusts them
     * by day and by whether a previous choice exists. later1 to later4 come from compareDateForNow
     * on each slot's end time. For today a slot is enabled only when its end-time flag is true,
     * and now marks the slot whose own end flag is true while the previous slot's end flag is
     * false.
     */
    private List<ChooseTimeBean> initTime(String day, boolean later5, String strTime, String selectDay) {
        List<ChooseTimeBean> times = new ArrayList<>();

        boolean later1 = DateUtil.compareDateForNow(TIME1);
        boolean later2 = DateUtil.compareDateForNow(TIME2);
        boolean later3 = DateUtil.compareDateForNow(TIME3);
        boolean later4 = DateUtil.compareDateForNow(TIME4);
        ChooseTimeBean timeBean = new ChooseTimeBean();
        timeBean.setStartTime(TIME0);
        timeBean.setEndTime(TIME1);
        timeBean.setEnable(true);
        ChooseTimeBean timeBean1 = new ChooseTimeBean();
        timeBean1.setStartTime(TIME1);
        timeBean1.setEndTime(TIME2);
        timeBean1.setEnable(true);
        ChooseTimeBean timeBean2 = new ChooseTimeBean();
        timeBean2.setStartTime(TIME2);
        timeBean2.setEndTime(TIME3);
        timeBean2.setEnable(true);
        ChooseTimeBean timeBean3 = new ChooseTimeBean();
        timeBean3.setStartTime(TIME3);
        timeBean3.setEndTime(TIME4);
        timeBean3.setEnable(true);
        ChooseTimeBean timeBean4 = new ChooseTimeBean();
        timeBean4.setStartTime(TIME4);
        timeBean4.setEndTime(TIME5);
        timeBean4.setEnable(true);
        // With a previous choice, today still gets the enable and now flags, but only the row
        // whose text equals strTime on the selectDay tab is selected.
        if (!TextUtils.isEmpty(strTime) && !TextUtils.isEmpty(selectDay)) {
            if (day.equals(TODAY)) {
                timeBean.setEnable(later1);
                timeBean.setNow(later1);
                timeBean1.setNow(!later1 && later2);
                timeBean2.setNow(!later2 && later3);
                timeBean3.setNow(!later3 && later4);
                timeBean4.setNow(!later4 && later5);

                timeBean1.setEnable(later2);
                timeBean2.setEnable(later3);
                timeBean3.setEnable(later4);
                timeBean4.setEnable(later5);
            }
            if (!TextUtils.isEmpty(selectDay)) {
                timeBean.setSelected(strTime.equals(timeBean.toString()) && day.equals(selectDay));
                timeBean1.setSelected(strTime.equals(timeBean1.toString()) && day.equals(selectDay));
                timeBean2.setSelected(strTime.equals(timeBean2.toString()) && day.equals(selectDay));
                timeBean3.setSelected(strTime.equals(timeBean3.toString()) && day.equals(selectDay));
                timeBean4.setSelected(strTime.equals(timeBean4.toString()) && day.equals(selectDay));
            }

        } else if (day.equals(TODAY)) {
            // No previous choice and today: the selected row is the now row, the first slot still
            // open. Example: later1 false and later2 true make 11:00–13:00 now and selected, and
            // disable 09:00–11:00.
            timeBean.setSelected(later1);
            timeBean.setEnable(later1);
            timeBean.setNow(later1);
            timeBean1.setNow(!later1 && later2);
            timeBean2.setNow(!later2 && later3);
            timeBean3.setNow(!later3 && later4);
            timeBean4.setNow(!later4 && later5);

            timeBean1.setSelected(!later1 && later2);
            timeBean2.setSelected(!later2 && later3);
            timeBean3.setSelected(!later3 && later4);
            timeBean4.setSelected(!later4 && later5);

            timeBean1.setEnable(later2);
            timeBean2.setEnable(later3);
            timeBean3.setEnable(later4);
            timeBean4.setEnable(later5);
        }

        // For tomorrow or the day after with no previous choice, neither branch ran, so all five
        // stay enabled with selected and now left as the beans were created. Rows are added in
        // time order, so list position i is the i-th slot.
        times.add(timeBean);
        times.add(timeBean1);
        times.add(timeBean2);
        times.add(timeBean3);
        times.add(timeBean4);
        return times;
    }


    /**
     * Receives the day key, the slot text and the popup type once an enabled slot passes the
     * pickup check.
     */
    public interface TimeSelect {
        void onSelected(String day, String time, int type);
    }
}
