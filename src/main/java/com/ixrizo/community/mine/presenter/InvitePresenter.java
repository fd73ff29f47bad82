/*
 * An abstract presenter contract that initialises invite data and submits an entered invite code.
 */
package com.ixrizo.community.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class InvitePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void initInvite();
    public abstract void saveCode(String inviteCode);
}
