/*
 * Callbacks a load-aware view implements to take a list of app tabs and a list of app records.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.mine.bean.AppRecordBean;
import com.ixrizo.community.mine.bean.AppTabBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface IAppView extends IBaseLoadView {
    void getTab(List<AppTabBean> list);

    void getList(List<AppRecordBean> list);
}
