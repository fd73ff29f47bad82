/*
 * Builds pickers that, when the user confirms a value, format it with a fixed pattern and write it
 * into the given text view. Both public methods only choose a range, the visible columns and the
 * pattern, then hand them to build, which attaches the select listener and opens the picker at the
 * current moment. Nothing here shows the picker; the caller must do that with the returned view.
 */
package com.ixrizo.community.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the date and date-time pickers of the forms; the chosen value is written into the
 * given text view.
 */
public class ChoiceDialogUtil {

    /**
     * A date picker writing "yyyy-MM-dd".
     */
    public TimePickerView setCalenderDialog(Context context, TextView target) {
        Calendar start = Calendar.getInstance();
        // Only the year, month and day are set here; the time fields keep the current time, which
        // the date-only picker does not display.
        start.set(1900, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 10);
        // The six flags switch on the year, month, day, hour, minute and second columns in that
        // order; only the first three are on here.
        return build(context, target, "yyyy-MM-dd", new boolean[]{true, true, true, false, false, false}, start, end);
    }

    /**
     * A date and time picker writing "yyyy-MM-dd HH:mm", from now on.
     */
    public TimePickerView setTimeDialog(Context context, TextView target) {
        // The range starts at the current moment, so past times cannot be picked, and it ends one
        // year later.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        return build(context, target, "yyyy-MM-dd HH:mm", new boolean[]{true, true, true, true, true, false}, start, end);
    }

    private TimePickerView build(Context context, final TextView target, final String pattern, boolean[] type,
                                 Calendar start, Calendar end) {
        // The labels set below follow the same six-column order as the type flags; setDate opens
        // the picker at the current moment, which lies within both ranges.
        return new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A fixed Locale.CHINA keeps the digits and field order of the written text the
                // same whatever the device locale is.
                target.setText(new SimpleDateFormat(pattern, Locale.CHINA).format(date));
            }
        }).setType(type)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDate(Calendar.getInstance())
                .setRangDate(start, end)
                .build();
    }
}
