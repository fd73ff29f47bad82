package com.jalsarex.rootlibs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** Month forms changeMonth accepts; the result keeps the form of its input. */
    private static final String[] MONTH_FORMATS = {"yyyy年MM月", "yyyy-MM", "yyyy/MM", "yyyyMM"};

    public static String date2Str(Date date) {
        return date2Str(date, DEFAULT_FORMAT);
    }

    public static String date2Str(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** Now, in the given format. */
    public static String getCurrentDate(String format) {
        return date2Str(new Date(), format);
    }

    /** The month after (next) or before the given month, in the same form, e.g. "2020年01月". */
    public static String changeMonth(String month, boolean next) {
        for (String format : MONTH_FORMATS) {
            Date date = parse(month, format);
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.MONTH, next ? 1 : -1);
                return date2Str(calendar.getTime(), format);
            }
        }
        return month;
    }

    /** The year of a date string; 0 if it cannot be read. */
    public static int getYear(String date, String format) {
        return field(date, format, Calendar.YEAR, 0);
    }

    /** The month (1-12) of a date string; 0 if it cannot be read. */
    public static int getMonth(String date, String format) {
        return field(date, format, Calendar.MONTH, 1);
    }

    /** True when the given "HH:mm" time of today is still later than now. */
    public static boolean compareDateForNow(String time) {
        Date parsed = parse(time, "HH:mm");
        if (parsed == null) {
            return false;
        }
        Calendar hm = Calendar.getInstance();
        hm.setTime(parsed);
        Calendar target = Calendar.getInstance();
        target.set(Calendar.HOUR_OF_DAY, hm.get(Calendar.HOUR_OF_DAY));
        target.set(Calendar.MINUTE, hm.get(Calendar.MINUTE));
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);
        return target.getTimeInMillis() > System.currentTimeMillis();
    }

    private static int field(String date, String format, int field, int offset) {
        Date parsed = parse(date, format);
        if (parsed == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar.get(field) + offset;
    }

    private static Date parse(String date, String format) {
        if (StringUtil.isEmpty(date)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        sdf.setLenient(false);
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
