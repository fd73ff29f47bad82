/*
 * View callbacks for the community screen: the loaded community data and a save-success signal.
 */
package com.ixrizo.community.property.view;

import com.ixrizo.community.property.bean.MineCommunityBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface ICommunityView extends IBaseView {
    void getData(MineCommunityBean bean);

    void onSuc();
}
