/*
 * An abstract presenter contract for a view with a refreshable list and a tab load.
 */
package com.ixrizo.community.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class AppPersenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getList(boolean isRefresh);
    public abstract void getTab();
}
