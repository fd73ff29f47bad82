/*
 * Three callbacks: a string from verifyCode, a SettingBean, and a string from checkVersionSuf.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.mine.bean.SettingBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface VerifyCodeView extends IBaseView {
    void verifyCode(String s);

    void getSettingInfo(SettingBean settingBean);

    void checkVersionSuf(String s);
}
