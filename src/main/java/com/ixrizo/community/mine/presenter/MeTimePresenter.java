/*
 * An abstract presenter contract with a single request that loads time data, taking a refresh
 * flag.
 */
package com.ixrizo.community.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 我的时间银行
 */
public abstract class MeTimePresenter<V extends IBaseView> extends BasePresenter<V> {


    public abstract void getMeTimeData(boolean isrefresh);
}
