/*
 * Callbacks that MsgFragment implements: getMsgList delivers the messages and getUnreadState the
 * MsgStateBean. Load-finished signals come from IBaseLoadView.
 */
package com.ixrizo.community.entertainment.iview;

import com.ixrizo.community.entertainment.bean.MsgBean;
import com.ixrizo.community.entertainment.bean.MsgStateBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface IMsgView extends IBaseLoadView {


    void getUnreadState(MsgStateBean bean);

    void getMsgList(List<MsgBean> list);
}
