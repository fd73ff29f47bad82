/*
 * Single callback that passes a list of LifeTypeBean entries from the entertainment package to a
 * view.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.entertainment.bean.LifeTypeBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

public interface IBusinessView extends IBaseView {
    void getType(List<LifeTypeBean> list);
}
