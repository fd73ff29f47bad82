/*
 * Callback that delivers a list of TelephoneBean entries from the home package to a view.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.home.bean.TelephoneBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

public interface IPhoneView extends IBaseView {
    void getPhones(List<TelephoneBean> list);
}
