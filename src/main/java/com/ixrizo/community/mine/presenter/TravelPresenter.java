/*
 * An abstract presenter contract, bound to an IBaseLoadView, for travel orders: a refreshable
 * list, deletion by id, and order and refund details by order id.
 */
package com.ixrizo.community.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class TravelPresenter<V extends IBaseLoadView> extends BasePresenter<V>{
    public abstract void getTravelOrderList(boolean refresh);
    public abstract void deleteTravelOrder(String id);
    public abstract void getTravelDetail(String orderId);
    public abstract void getTravelRefundDetail(String orderId);
}
