/*
 * Holds one text option for a list-style search filter. getSift returns that text as the option's
 * display value.
 */
package com.ixrizo.community.common.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.jalsarex.rootlibs.bean.BaseSiftTxt;

/**
 * 搜索条件-> 列表条件选择的Bean
 */
public class SimpleListOptionBean extends BaseModel implements BaseSiftTxt {

    @Override
    public String getSift() {
        return text;
    }

    private String text;

    public SimpleListOptionBean(String text) {
        this.text = text;
    }

    public SimpleListOptionBean() {
    }
}
