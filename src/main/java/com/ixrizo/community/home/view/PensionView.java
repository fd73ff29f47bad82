/*
 * Callbacks a pension home screen receives on top of IBaseLoadView: the home data, phone and
 * activity lists, the rate string from signSuc and a version-check result.
 */
package com.ixrizo.community.home.view;

import com.ixrizo.community.home.bean.PensionBeanRes;
import com.ixrizo.community.home.bean.TelephoneBean;
import com.ixrizo.community.pension.bean.OldFriendActBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface PensionView extends IBaseLoadView {
    void loadSuc(PensionBeanRes pensionHomeBean);

    void getPhones(List<TelephoneBean> phones);

    void getActs(List<OldFriendActBean> acts);

    void signSuc(String rate);


    void checkVersionSuf(String data);
}
