/*
 * An abstract presenter contract that fetches health or day-care appointment details, each looked
 * up by order id.
 */
package com.ixrizo.community.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CareAppointmentPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getHealthDetail(String orderId);
    public abstract void getDayCareDetail(String orderId);
}
