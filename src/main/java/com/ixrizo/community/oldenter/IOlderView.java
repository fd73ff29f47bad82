package com.ixrizo.community.oldenter;

import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.keephealth.bean.VideoTypeBean;
import com.ixrizo.community.oldenter.bean.VideoCommentBean;
import com.ixrizo.community.oldenter.bean.VideoHostInfo;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

/**
 * View driven by OlderImpl. refreshStatus gets 0 after a comment is saved, 2 after a praise, and 1
 * after a follow.
 */
public interface IOlderView extends IBaseLoadView {
    void getVideoTypes(List<VideoTypeBean> list);

    void getVideos(List<VideoBean> list);

    void getVideoHostInfo(VideoHostInfo videoHostInfo);

    void getComments(List<VideoCommentBean> list);

    void refreshStatus(int i);
}
