/*
 * Abstract presenter for the repair screens: one method loads a page of orders filtered by status,
 * another loads a single order by id.
 */
package com.ixrizo.community.repairorder.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 维修台接口
 */
public abstract class RepairPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getRepairListData(boolean isRefresh, int pageIndex, String status);

    public abstract void getRepairDetail(String orderId);


}
