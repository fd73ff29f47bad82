/*
 * Wraps one PageBean of SunLightItemBean, the element type SunLightAdapter binds, under business,
 * next to bedAppointments.
 */
package com.ixrizo.community.pension.bean;

import com.ixrizo.community.common.bean.PageBean;
import com.jalsarex.rootlibs.bean.BaseModel;

public class SunLightListBean extends BaseModel {

    /**
     * Typed only as Object, so callers must check and cast whatever was stored here.
     */
    private Object bedAppointments;
    private PageBean<SunLightItemBean> business;

    public Object getBedAppointments() {
        return bedAppointments;
    }

    public void setBedAppointments(Object bedAppointments) {
        this.bedAppointments = bedAppointments;
    }

    public PageBean<SunLightItemBean> getBusiness() {
        return business;
    }

    public void setBusiness(PageBean<SunLightItemBean> business) {
        this.business = business;
    }

}
