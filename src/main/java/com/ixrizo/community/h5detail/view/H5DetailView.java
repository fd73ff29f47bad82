/*
 * Receives the HuoDongListBean that H5DetailPresenterImpl loads, through h5DetailContent.
 */
package com.ixrizo.community.h5detail.view;

import com.ixrizo.community.property.bean.HuoDongListBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface H5DetailView extends IBaseView {
    void h5DetailContent(HuoDongListBean bean);
}
