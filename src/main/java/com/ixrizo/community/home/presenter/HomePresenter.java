/*
 * Declares the home screen presenter contract for any IBaseView. It covers login, app start-up
 * config, recording a one-login, auth and agreement fetching, and push-ID registration.
 */
package com.ixrizo.community.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class HomePresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void login(String account, String pwd);

    public abstract void appInit();

    public abstract void saveOneLogin();

    public abstract void getAuthFun();

    public abstract void jpushRegister(String rid);

    public abstract void getAgreements();

}
