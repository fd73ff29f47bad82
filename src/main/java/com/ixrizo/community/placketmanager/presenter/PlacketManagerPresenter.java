/*
 * Declares the presenter contract for loading one page of the door list by page number, to be
 * reported to the attached view.
 */
package com.ixrizo.community.placketmanager.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class PlacketManagerPresenter<V extends IBaseView> extends BasePresenter<V> {
   public abstract void placketManagerListData(int currentPage);
}
