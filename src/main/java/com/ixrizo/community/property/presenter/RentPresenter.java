/*
 * Abstract presenter contract for rental listings: a paged list that can be refreshed, one
 * listing's detail by id, and submitting a listing together with locally picked images.
 */
package com.ixrizo.community.property.presenter;

import com.ixrizo.community.property.bean.RentLeaseBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public abstract class RentPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void getRentList(boolean isRefresh);

    public abstract void getRentDetail(String id);

    public abstract void rentalRoom(RentLeaseBean bean, List<LocalMedia> images);
}
