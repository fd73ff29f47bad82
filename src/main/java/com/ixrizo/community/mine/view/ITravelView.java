/*
 * Load-aware callbacks for a travel detail bean, a list of travel beans, and one travel bean
 * passed to getTravelRefundDetail.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.mine.bean.TravelBean;
import com.ixrizo.community.mine.bean.TravelDetailBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface ITravelView extends IBaseLoadView {
    void getTravelDetail(TravelDetailBean travelDetailBean);

    void getTravelList(List<TravelBean> list);

    void getTravelRefundDetail(TravelBean travelBean);
}
