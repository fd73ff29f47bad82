/*
 * An abstract presenter contract that loads time detail data from a flag, a start time string and
 * an integer type.
 */
package com.ixrizo.community.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class MeTimeDetailPresenter<V extends IBaseView> extends BasePresenter<V> {


    public abstract void getMeTimeDetailData(boolean is,String starttime,int type);
}
