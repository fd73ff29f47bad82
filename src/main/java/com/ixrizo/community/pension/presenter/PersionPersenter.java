/*
 * Declares the health-activity detail and sign-up, sunlight list, sunlight case setup and case
 * saving operations for presenters of an IBaseView; PersionImpl implements them.
 */
package com.ixrizo.community.pension.presenter;

import com.ixrizo.community.pension.bean.SunLightBean;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class PersionPersenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getHeathyDetail(String id);

    public abstract void signUpHealth(String healthId);

    public abstract void getSunlightList(boolean b, String city, String lon, String lat);

    public abstract void initSunLight(String id);

    public abstract void saveCase(SunLightBean bean);

}
