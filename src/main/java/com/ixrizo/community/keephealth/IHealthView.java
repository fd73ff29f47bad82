/*
 * Extends the base load view with callbacks that receive video types, a list of videos and report
 * types.
 */
package com.ixrizo.community.keephealth;

import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.keephealth.bean.VideoTypeBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface IHealthView extends IBaseLoadView {
    void getTypes(List<VideoTypeBean> data);

    void getVideos(List<VideoBean> data);

    void getReportTypes(List<VideoTypeBean> data);
}
