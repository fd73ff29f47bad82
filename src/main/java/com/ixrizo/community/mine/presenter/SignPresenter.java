/*
 * An abstract presenter contract that loads sign-in data from a start time and performs a sign.
 */
package com.ixrizo.community.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class SignPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getSignInit(String startTime);
    public abstract void sign();
}
