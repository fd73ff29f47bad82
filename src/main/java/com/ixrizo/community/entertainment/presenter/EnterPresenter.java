/*
 * Declares the requests an entertainment presenter serves for a view of type V: the home feed and
 * banner, praise, the life list and life types, video types, saving a life post and the alert
 * query. EnterImpl supplies them on top of BasePresenter.
 */
package com.ixrizo.community.entertainment.presenter;

import com.ixrizo.community.entertainment.bean.AddLifeBean;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class EnterPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getHomeData(boolean isRefresh, String cityName);

    public abstract void getHomeBanner();

    public abstract void praise(String id, int collectionPosition);

    public abstract void getLifeData(boolean isRefresh, String title, String lifeType, String cityName);

    public abstract void getLifeType();

    public abstract void saveLife(AddLifeBean bean);

    public abstract void getVideoType(String type);

    public abstract void getAlert(String type);
}
