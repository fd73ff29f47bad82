/*
 * An abstract presenter contract for a withdrawal taking two strings and for loading the account.
 */
package com.ixrizo.community.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CashAccountPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void withDraw(String s ,String ps);
    public abstract void getAccount();
}
