/*
 * Abstract presenter for a load view that fetches one list page, given a refresh flag, a page
 * number and an order number.
 */
package com.ixrizo.community.fastmail.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class TakeFastMinePresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void getTakeFastListData(boolean isRefresh, int p, String orderNo);
}
