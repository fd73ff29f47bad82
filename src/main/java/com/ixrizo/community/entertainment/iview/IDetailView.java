/*
 * Callbacks for a life-record detail screen. The presenter delivers the record, the host info,
 * related records, and first- and second-level comments. It also signals when collect, follow,
 * comment saving and praise have completed. getCommentSecond passes a position along with its
 * list.
 */
package com.ixrizo.community.entertainment.iview;

import com.ixrizo.community.entertainment.bean.LifeCommentBean;
import com.ixrizo.community.entertainment.bean.LifeCommentSecondBean;
import com.ixrizo.community.entertainment.bean.LifeRecordTextBean;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.oldenter.bean.VideoHostInfo;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface IDetailView extends IBaseLoadView {

    void getRecordDetail(LifeRecordTextBean bean);

    void getInfo(VideoHostInfo videoHostInfo);

    void getLifeData(List<VideoBean> beans);

    void collect();
    void follow();

    void getCommentFirst(List<LifeCommentBean> beans);

    void getCommentSecond(List<LifeCommentSecondBean> bean, int position);

    void saveComment();

    void praise();
}
