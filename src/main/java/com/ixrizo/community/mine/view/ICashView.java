/*
 * Single callback that hands one CashAccountBean to a basic view.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.mine.bean.CashAccountBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface ICashView extends IBaseView {
    void getAccountInfo(CashAccountBean cashAccountBean);
}
