/*
 * Abstract presenter for submitting a deposit commit bean, made generic over the view type it is
 * bound to.
 */
package com.ixrizo.community.goods.presenter;

import com.ixrizo.community.goods.bean.TuoGuanCommitBean;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class GoodsDepositPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getCommitTuoGuanData(TuoGuanCommitBean bean);
}
