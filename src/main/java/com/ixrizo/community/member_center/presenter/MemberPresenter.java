/*
 * Abstract presenter for the member screen that adds initMember to BasePresenter for any
 * IBaseView.
 */
package com.ixrizo.community.member_center.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class MemberPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void initMember();
    }
