/*
 * Presenter whose cancelBiz does nothing, created as the default presenter by the base activity
 * and fragment.
 */
package com.ixrizo.community.common;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 默认 Presenter 实现
 *
 */
public class DefaultPresenterImpl extends BasePresenter<IBaseView> {
    @Override
    public void cancelBiz() {

    }
}
