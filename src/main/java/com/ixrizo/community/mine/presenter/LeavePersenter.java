/*
 * An abstract presenter contract that loads a leave list by type, with a refresh flag, and one
 * leave detail by id.
 */
package com.ixrizo.community.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class LeavePersenter<V extends IBaseView> extends BasePresenter<V> {
    //获取请假列表
    public abstract void getLeaveList(String type,boolean isRefresh);
    //请假详情
    public abstract void getLeaveDetail(String id);
}
