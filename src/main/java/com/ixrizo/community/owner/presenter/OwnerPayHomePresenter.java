/*
 * Declares an abstract presenter with a single no-argument load operation for its IBaseView-bound
 * view.
 */
package com.ixrizo.community.owner.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class OwnerPayHomePresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void loadOwnerPayHomeDate();
}
