/*
 * Callbacks by which a presenter delivers lists of communities, floor names and house numbers to
 * the screen that implements them.
 */
package com.ixrizo.community.owner.view;

import com.ixrizo.community.mine.bean.DetailCommentBean;
import com.ixrizo.community.owner.bean.CommunityBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

public interface OwnerIdentifyView extends IBaseView {
    void getCommunities(List<CommunityBean> result);

    void loadFloorName(List<DetailCommentBean> result);

    void loadHouseNumber(List<DetailCommentBean> result);
}
