package com.jalsarex.rootlibs.utils;

public class StringUtil {

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** The string itself, or "" for null. */
    public static String getNotNullStr(String str) {
        return str == null ? "" : str;
    }
}
