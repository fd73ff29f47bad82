/*
 * Declares the two actions of the detail screen, loading detail data and signing up, both keyed by
 * a string id.
 */
package com.ixrizo.community.h5detail.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class H5DetailPresenter <V extends IBaseView> extends BasePresenter<V> {
    public abstract void getH5DetailData(String id);


    public abstract void signUp(String id);
}
