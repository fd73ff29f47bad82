/*
 * Callback contract a presenter uses to return a list of notices, a list of activities, or one
 * notice's detail to a screen, on top of the loading callbacks it inherits.
 */
package com.ixrizo.community.property.view;

import com.ixrizo.community.home.bean.NoticeBean;
import com.ixrizo.community.property.bean.HuoDongListBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface PropertyHuoDongView extends IBaseLoadView {
    // 通知成功
    void NoticeListSuf(List<NoticeBean> noticeBean);
    //活动成功
    void ActivitySuc(List<HuoDongListBean> huoDongListBeans);
    //通知详情
    void getNoticeDetail(NoticeBean noticeBean);
}
