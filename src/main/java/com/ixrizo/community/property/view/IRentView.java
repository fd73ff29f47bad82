/*
 * Load-capable view callbacks for rentals: the accumulated listing list and a single listing's
 * detail.
 */
package com.ixrizo.community.property.view;

import com.ixrizo.community.property.bean.RentLeaseBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface IRentView extends IBaseLoadView {
    void getList(List<RentLeaseBean> data);

    void getDetail(RentLeaseBean bean);
}
