/*
 * Callbacks through which a presenter delivers SunLightItemBean lists, an ActDetailBean, the
 * joining notice as a SunLightInitCaseBean, and a no-argument suc signal.
 */
package com.ixrizo.community.pension.view;

import com.ixrizo.community.pension.bean.ActDetailBean;
import com.ixrizo.community.pension.bean.SunLightInitCaseBean;
import com.ixrizo.community.pension.bean.SunLightItemBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface IPersionView extends IBaseLoadView {

    void getSunList(List<SunLightItemBean> sunList);

    void suc();

    void getDetail(ActDetailBean data);

    /*
    获取加入须知
     */
    void getInitCase(SunLightInitCaseBean data);
}
