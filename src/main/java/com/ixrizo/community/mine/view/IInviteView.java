/*
 * Single callback that hands one InviteBean to a basic view.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.mine.bean.InviteBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface IInviteView extends IBaseView {
    void getInviteBean(InviteBean inviteBean);
}
