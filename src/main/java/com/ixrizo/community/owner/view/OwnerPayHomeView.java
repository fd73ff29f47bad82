/*
 * Single callback through which a presenter delivers the pay home list data.
 */
package com.ixrizo.community.owner.view;

import com.ixrizo.community.owner.bean.LifeIconRes;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface OwnerPayHomeView extends IBaseView {
    void payHomeListData(LifeIconRes orderList);
}
