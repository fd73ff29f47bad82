/*
 * Turns each string into a CommListPopBean with that string as its title, in the same order, and
 * returns null rather than an empty list for null or empty input.
 */
package com.jalsarex.rootlibs.utils;

import com.jalsarex.rootlibs.bean.CommListPopBean;

import java.util.ArrayList;
import java.util.List;

public class RoolibUtils {

    public static List<CommListPopBean> convert2PopBeans(List<String> strings) {
        if (strings == null || strings.isEmpty()) {
            return null;
        }
        List<CommListPopBean> beans = new ArrayList<>();
        for (String text : strings) {
            CommListPopBean bean = new CommListPopBean();
            bean.setTitle(text);
            beans.add(bean);
        }
        return beans;
    }
}
