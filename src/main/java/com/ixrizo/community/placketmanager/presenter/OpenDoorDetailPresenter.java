/*
 * Declares the presenter contract for loading the code of one door, which the concrete presenter
 * fetches and hands to its attached view.
 */
package com.ixrizo.community.placketmanager.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class OpenDoorDetailPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void placketManagerCodeData(String doorId);
}
