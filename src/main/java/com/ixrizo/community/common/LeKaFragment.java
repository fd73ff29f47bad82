/*
 * Base fragment matching the base activity: init does nothing, and each fragment gets a
 * DefaultPresenterImpl cast to P unless a subclass overrides createPresenter.
 */
package com.ixrizo.community.common;

import com.jalsarex.rootlibs.mvp.fragment.BaseFragment;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class LeKaFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseFragment<V, P> {


    @Override
    protected void init() {


    }

    @Override
    protected void createPresenter() {
        DefaultPresenterImpl defaultPresenter = new DefaultPresenterImpl();
        this.presenter = (P) defaultPresenter;
    }


}
