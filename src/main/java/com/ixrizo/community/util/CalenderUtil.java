package com.ixrizo.community.util;

import java.util.Calendar;

/**
 * Calendar helpers of the sign-in calendar.
 */
public class CalenderUtil {

    /**
     * Number of days of a month (month 1..12).
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
