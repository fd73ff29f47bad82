/*
 * View contract for the member screen that receives the loaded member bean.
 */
package com.ixrizo.community.member_center.view;

import com.ixrizo.community.member_center.bean.MemberBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface IMemberView extends IBaseView {
    public void getMemberInit(MemberBean bean);
}
