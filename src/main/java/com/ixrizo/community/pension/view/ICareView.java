/*
 * Callbacks through which a presenter delivers a list of CareBean entries or a single
 * CareDetailBean, on top of IBaseLoadView.
 */
package com.ixrizo.community.pension.view;

import com.ixrizo.community.pension.bean.CareBean;
import com.ixrizo.community.pension.bean.CareDetailBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface ICareView extends IBaseLoadView {

    void getList(List<CareBean> list);

    void getCareDetail(CareDetailBean data);
}
