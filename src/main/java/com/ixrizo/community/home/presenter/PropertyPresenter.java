/*
 * Declares a presenter contract with three abstract operations: loading property data, fetching an
 * alert by id, and saving a property call.
 */
package com.ixrizo.community.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class PropertyPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getPropertyData();

    public abstract void getAlert(String id);

    public abstract void savePropertyCall();
}
