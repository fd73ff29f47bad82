package com.ixrizo.community.mine.presenter;

import com.ixrizo.community.mine.bean.DocTabBean;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * OldChestFragment calls isAccount on every resume, and getPersonUserInfoDetailData on resume
 * only until the profile has loaded. It calls saveOld from the save button.
 */
public abstract class MinePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getPersonUserInfoData();

    public abstract void getPersonUserInfoDetailData();

    public abstract void getSavePersonUserInfoData(PersonUserInfoDetailRes data);

    public abstract void getAreaNameInfoData(String provinceId, String cityId, String countyId);

    public abstract void saveDoc(DocTabBean data);

    /**
     * Receives the bean after name, age, sex, photo paths and integral have been written into it.
     */
    public abstract void saveOld(PersonUserInfoDetailRes info);
    public abstract void getCommitCommunity(String name,String phone, String addess,String remark);
    public abstract void isAccount();
    public abstract void getService();
    public abstract void getProvince();
    public abstract void getCities(String pid);
}
