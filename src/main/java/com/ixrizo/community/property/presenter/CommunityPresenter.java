/*
 * Abstract presenter contract for loading a city's community info and for saving a chosen
 * community by id and name.
 */
package com.ixrizo.community.property.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CommunityPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMineCommunityInfo(String city);

    public abstract void saveCommunity(String id, String commuName);
}
