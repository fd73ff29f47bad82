/*
 * Callbacks for one SignBean of initial data and a no-argument success signal.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.mine.bean.SignBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface ISignView extends IBaseView {
    void signInit(SignBean signBeans);

    void signSuc();
}
