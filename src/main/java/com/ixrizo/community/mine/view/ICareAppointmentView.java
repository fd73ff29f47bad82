/*
 * Two callbacks, one delivering a PtAppointmentBean and one a DayCareAppointmentBean, each as a
 * single object rather than a list.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.mine.bean.DayCareAppointmentBean;
import com.ixrizo.community.mine.bean.PtAppointmentBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface ICareAppointmentView extends IBaseView {
    void getPt(PtAppointmentBean ptAppointmentBean);

    void getCareView(DayCareAppointmentBean dayCareAppointmentBean);
}
