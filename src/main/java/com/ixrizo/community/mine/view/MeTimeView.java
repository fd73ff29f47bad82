/*
 * Hands a list of MeTimeBean entries to meTimeData; unlike MeTimeDetailView it extends only
 * IBaseView.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.mine.bean.MeTimeBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

public interface MeTimeView extends IBaseView {
    void meTimeData(List<MeTimeBean> list);
}
