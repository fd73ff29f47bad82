/*
 * Screen contract that adds one callback to IBaseLoadView, receiving the loaded PropertyHomeBean.
 */
package com.ixrizo.community.home.view;

import com.ixrizo.community.home.bean.PropertyHomeBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public interface PropertyView extends IBaseLoadView {
    void loadSuc(PropertyHomeBean bean);
}
