// Stand-in for Android-PickerView's TimePickerView: year/month/day/hour/minute/second wheels (shown
// per the type flags); returnData() hands the chosen Date, kept within the range, to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final WheelView[] wheelViews = new WheelView[6];
    private boolean ready;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          boolean[] type, String[] labels, Calendar date, Calendar start, Calendar end,
                          boolean isDialog, boolean outSideCancelable) {
        super(context, layoutRes, customListener, "timepicker", isDialog, outSideCancelable);
        this.listener = listener;
        startDate = start != null ? start : calendar(1900, 0, 1);
        endDate = end != null ? end : calendar(2100, 11, 31);
        Calendar initial = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        clamp(initial);
        int[] values = {initial.get(Calendar.YEAR), initial.get(Calendar.MONTH) + 1, initial.get(Calendar.DAY_OF_MONTH),
                initial.get(Calendar.HOUR_OF_DAY), initial.get(Calendar.MINUTE), initial.get(Calendar.SECOND)};
        // Unlike the library, the month, day and time wheels here always span their full ranges,
        // even in the first and last year of the range. A date outside the range can therefore be
        // chosen, and only clamp in returnData pulls it back to startDate or endDate.
        int[] mins = {startDate.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] maxs = {Math.max(endDate.get(Calendar.YEAR), startDate.get(Calendar.YEAR)), 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            WheelView wheel = new WheelView(context) {
                @Override
                public void setCurrentItem(int index) {
                    super.setCurrentItem(index);
                    updateDays();
                }
            };
            wheel.setLabel(labels != null && i < labels.length ? labels[i] : "");
            wheel.setAdapter(new NumericWheelAdapter(mins[i], maxs[i]));
            wheel.setCurrentItem(values[i] - mins[i]);
            wheel.setVisibility(type == null || (i < type.length && type[i]) ? View.VISIBLE : View.GONE);
            wheelViews[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        wheelViews[0].setOnValueChangedListener(change);
        wheelViews[1].setOnValueChangedListener(change);
        ready = true;
        updateDays();
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private void clamp(Calendar c) {
        if (c.before(startDate)) c.setTimeInMillis(startDate.getTimeInMillis());
        if (c.after(endDate)) c.setTimeInMillis(endDate.getTimeInMillis());
    }

    private int value(int wheel) {
        return (Integer) wheelViews[wheel].getAdapter().getItem(wheelViews[wheel].getCurrentItem());
    }

    private void updateDays() {
        if (!ready) return;
        ready = false;
        Calendar c = calendar(value(0), value(1) - 1, 1);
        int day = wheelViews[2].getCurrentItem();
        wheelViews[2].setAdapter(new NumericWheelAdapter(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wheelViews[2].setCurrentItem(day);
        ready = true;
    }

    @Override
    public void returnData() {
        if (listener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        clamp(c);
        // Here the listener always gets the picker's own rootView; the library passes the view
        // given to show(View), or null after a plain show().
        listener.onTimeSelect(c.getTime(), rootView);
    }
}
