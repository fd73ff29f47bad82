/*
 * Declares an abstract presenter for identity data with four operations. One takes a
 * PersonUserInfoDetailRes. The other three take a community id, a floor name, or a province, city
 * and district as lookup keys.
 */
package com.ixrizo.community.owner.presenter;

import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class OwnerIdentifyPresenter<V extends IBaseView> extends BasePresenter<V>{

    public abstract void getIdentifyInfoData(PersonUserInfoDetailRes userInfoDetail);

    public  abstract void queryFloorByCommunity(String communityId);

    public abstract void queryHouseNumberByFloorName(String floorName);

    public abstract void queryCommunities(String province, String city, String district);
}
