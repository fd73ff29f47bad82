/*
 * An abstract presenter contract for account settings. It sends a verification code to a phone,
 * updates the password, loads settings, checks login and the app version, and saves a cash
 * account.
 */
package com.ixrizo.community.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class VerifyCodePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getSendVerityCodeCodeData(String cellPhone);

    public abstract void getUpDatePwdData(String phoneNum, String password, String mms, String code);

    public abstract void getSettingInfo();//获取当前用户基本信息

    public abstract void getExistLogin();

    public abstract void checkUpdateVersion();

    public abstract void saveCashAccount(String realName,String bankName,String bankNum,String bank,String price);






}
