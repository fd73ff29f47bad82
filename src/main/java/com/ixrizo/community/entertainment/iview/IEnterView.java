/*
 * Callbacks for the entertainment home screen: banners, life-record types and the record list.
 * praiseResult reports a finished praise together with a row position.
 */
package com.ixrizo.community.entertainment.iview;

import com.ixrizo.community.entertainment.bean.LifeTypeBean;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface IEnterView extends IBaseLoadView {

    void getBanners(List<BannerBean> beans);

    void getType(List<LifeTypeBean> beans);

    void getHomeData(List<VideoBean> beans);

    void praiseResult(int position);
}
