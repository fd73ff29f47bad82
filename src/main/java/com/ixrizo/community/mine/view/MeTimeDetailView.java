/*
 * Load-aware callback that hands a list of MeTimeBean entries to meTimeDetail.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.mine.bean.MeTimeBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface MeTimeDetailView extends IBaseLoadView {
    void meTimeDetail(List<MeTimeBean> list);
}
