/*
 * Abstract presenter for a basic view with two requests: one loads an order's detail by order
 * number, the other submits a TakeFastCommitBean.
 */
package com.ixrizo.community.fastmail.presenter;

import com.ixrizo.community.fastmail.bean.TakeFastCommitBean;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class TakeFastPaoTuiPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getTakeFastDetailData(String orderNo);
    public abstract void getTakeFastCommitData(TakeFastCommitBean takeFastCommitBean);
}
