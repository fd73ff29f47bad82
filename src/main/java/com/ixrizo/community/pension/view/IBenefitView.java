/*
 * Callbacks through which a presenter delivers a list of OldFriendActBean entries or one entry's
 * detail.
 */
package com.ixrizo.community.pension.view;

import com.ixrizo.community.pension.bean.OldFriendActBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface IBenefitView extends IBaseLoadView {

    void getList(List<OldFriendActBean> list);

    void getDetail(OldFriendActBean data);
}
