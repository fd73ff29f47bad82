/*
 * Declares the message presenter contract: reading the unread state, changing a message type's
 * state and loading a paged message list.
 */
package com.ixrizo.community.entertainment.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class MsgPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getUnreadState();

    public abstract void changeMsgState(String type);

    public abstract void getMsgList(String type, boolean isRefresh);
}
