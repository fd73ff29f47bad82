/*
 * An abstract presenter contract, bound to an IBaseLoadView, for integral, LeDou and profit lists,
 * each taking a refresh flag and a start date, plus an account check.
 */
package com.ixrizo.community.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class RecordPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void getIntegral(boolean isRefresh,String startDate);
    public abstract void getLeDou(boolean isRefresh,String startDate);
    public abstract void getProfitPage(boolean isRefresh,String startDate);
    public abstract void isAccount();
}
