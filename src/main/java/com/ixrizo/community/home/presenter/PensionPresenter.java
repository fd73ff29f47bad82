/*
 * Declares the pension home presenter contract. It covers paged activities by city, other home
 * data, sign-in, a version check, fetching SOS phones and sending a message to one phone.
 */
package com.ixrizo.community.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class PensionPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getPensionHomeData(boolean isRefresh, String city);

    public abstract void getHomeOtherData();

    public abstract void getSignData();

    public abstract void checkUpdateVersion();

    public abstract void getSosPhones();

    public abstract void sendMsg(String phone);

}
