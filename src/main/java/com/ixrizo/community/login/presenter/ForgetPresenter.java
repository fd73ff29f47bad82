/*
 * Declares the three password-reset steps a presenter must run for its view: request an SMS code,
 * verify it, then set the new password.
 */
package com.ixrizo.community.login.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class ForgetPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getSmsCode(String phone);
    public abstract void checkCode(String phone,String code);
    public abstract void resetPwd(String phone,String pwd);
}
