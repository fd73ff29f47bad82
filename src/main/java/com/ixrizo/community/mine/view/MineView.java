/*
 * Callbacks carrying data for one view: a service bean, account and province strings, person
 * detail and home data, a list of cities, chest init data, and a no-argument saveCommunityInfo
 * signal. personDetailInfo and personAreaNameInfo take the same PersonUserInfoDetailRes type, and
 * the parameter named list is a single object.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.location.bean.CityBean;
import com.ixrizo.community.mine.bean.ChestInitBean;
import com.ixrizo.community.mine.bean.MineHomeDataBean;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.ixrizo.community.mine.bean.ServiceBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

public interface MineView extends IBaseView {
    void getService(ServiceBean serviceBean);

    void getAccount(String account);

    void personDetailInfo(PersonUserInfoDetailRes list);

    void personInfo(MineHomeDataBean mineHomeDataBean);

    void personAreaNameInfo(PersonUserInfoDetailRes personUserInfoDetailRes);

    void getProvince(String s);

    void getCities(List<CityBean> list);

    void getChestInit(ChestInitBean listBeans);

    void saveCommunityInfo();
}
