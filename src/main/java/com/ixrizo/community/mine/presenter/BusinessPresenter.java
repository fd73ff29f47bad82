/*
 * An abstract presenter contract that loads business types and saves a BusinessBean.
 */
package com.ixrizo.community.mine.presenter;

import com.ixrizo.community.mine.bean.BusinessBean;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BusinessPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getType();
    public abstract void saveBusiness(BusinessBean bean);
}
