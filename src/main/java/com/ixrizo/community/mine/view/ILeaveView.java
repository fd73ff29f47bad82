/*
 * Load-aware view callbacks: one takes a single LeaveMsgBean, the other a list of them.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.mine.bean.LeaveMsgBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface ILeaveView extends IBaseLoadView {
    void getDetail(LeaveMsgBean leaveMsgBean);

    void getList(List<LeaveMsgBean> list);
}
