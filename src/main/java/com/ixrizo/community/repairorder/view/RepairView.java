/*
 * View for repair screens, with load-state handling from IBaseLoadView plus callbacks for an order
 * list, one order's detail and a TakeFastBean list.
 */
package com.ixrizo.community.repairorder.view;

import com.ixrizo.community.fastmail.bean.TakeFastBean;
import com.ixrizo.community.repairorder.bean.RepairBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface RepairView extends IBaseLoadView {

	void repairListSuc(List<RepairBean> list);

	void repairDetail(RepairBean bean);

	void takeOrderListSuf(List<TakeFastBean> list);

}
