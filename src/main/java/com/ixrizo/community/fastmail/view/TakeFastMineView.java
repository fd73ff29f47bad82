/*
 * Load view that receives the whole accumulated TakeFastBean list after each loaded page.
 */
package com.ixrizo.community.fastmail.view;

import com.ixrizo.community.fastmail.bean.TakeFastBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface TakeFastMineView extends IBaseLoadView {

    void takeOrderListSuf(List<TakeFastBean> mData);

}
