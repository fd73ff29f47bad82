/*
 * Callback contract a screen view implements: its presenter reports a login-or-register result, a
 * sent code, a need to bind a phone, or app-init data.
 */
package com.ixrizo.community.login.view;

import com.ixrizo.community.login.bean.AppInitBean;
import com.ixrizo.community.login.bean.AuthenticationsBean;
import com.ixrizo.community.login.bean.LoginBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface LoginView extends IBaseView {

    void loginOrRegisterSuc(LoginBean data);

    void getCodeSuc();

    void toBindPhone(AuthenticationsBean authenticationBean);

    void appInitResult(AppInitBean appInitBean);
}
