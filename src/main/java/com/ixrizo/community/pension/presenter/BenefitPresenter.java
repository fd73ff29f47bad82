/*
 * Declares the benefit detail, submission and paged-list operations for presenters of an
 * IBaseLoadView; BenefitImpl implements them.
 */
package com.ixrizo.community.pension.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class BenefitPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void getDetail(String id);

    public abstract void commitBenefit(String id);

    public abstract void getList(boolean b, String city);

}
