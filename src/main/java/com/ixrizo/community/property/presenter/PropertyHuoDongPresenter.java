/*
 * Declares the presenter contract for the property activity screens: paged loading of activities
 * and of the dynamic list, each with a refresh flag, plus a detail lookup by id.
 */
package com.ixrizo.community.property.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class PropertyHuoDongPresenter<V extends IBaseLoadView> extends BasePresenter<V> {

    public abstract void propertyActivity(boolean isRefresh, int pageIndex);

    public abstract void propertyDynamicList(boolean isRefresh, int pageIndex);

    public abstract void getActivityDetail(String id);

}
