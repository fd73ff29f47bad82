/*
 * Declares the care operations (paged list with city and coordinate filters, detail fetch and
 * appointment submission) for presenters of an IBaseLoadView; CareImpl implements them.
 */
package com.ixrizo.community.pension.presenter;

import com.ixrizo.community.pension.bean.CareCaseBean;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class CarePresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void getCareList(boolean refresh, String city, String lon, String lat);

    public abstract void getCareDetail(String id);

    public abstract void appointment(CareCaseBean bean);


}
