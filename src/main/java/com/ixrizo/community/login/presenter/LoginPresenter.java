/*
 * Sets out the requests a login and registration presenter must support for any IBaseView through
 * BasePresenter. These are SMS codes for a phone, password login with a push flag and device
 * identifiers, app initialisation, a login check with activity and sharer ids, and registration
 * from a token. The last binds a phone and password to an account given by wxUnionId or qqOpenId.
 */
package com.ixrizo.community.login.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class LoginPresenter <V extends IBaseView> extends BasePresenter<V> {
    /**
     * 注册获取验证码
     * @param phone
     */
    public abstract void getCode(String phone);


    /**
     * 用户名密码登录
     */
    public abstract void loginByPassword(boolean isJpush,String Uuid,String packageName);


    /**
     * 注册获取验证码
     * @param phone
     */
    public abstract void getSmsCode(String phone);

    public abstract void  getSendUserCodeCodeData(String phone);


    //app初始化接口
    public abstract void  appInit();
    //登录校验绑定手机号
    public abstract void   checkLogin(String activityId, String shareUserId, boolean isJpush);
    //注册
    public abstract void   registerAccountPassword(String token, String phone,String code);
    //绑定校验账户密码
    public abstract void   bindPhone(String wxUnionId, String qqOpenId, String phone,String password,String vipExpireTime, String shareUserId);

}
