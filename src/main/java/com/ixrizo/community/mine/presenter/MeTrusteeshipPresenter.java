/*
 * An abstract presenter contract with a single request that loads trusteeship data for the given
 * juser string.
 */
package com.ixrizo.community.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 我的托管
 */
public abstract class MeTrusteeshipPresenter<V extends IBaseView> extends BasePresenter<V> {


    public abstract void getMeTrusteeshipData(String juser);
}
