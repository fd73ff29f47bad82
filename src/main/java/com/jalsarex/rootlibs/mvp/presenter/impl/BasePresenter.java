package com.jalsarex.rootlibs.mvp.presenter.impl;

import android.app.Activity;
import android.content.Context;

import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * Holds the screen (v) and its context for a presenter.
 */
public abstract class BasePresenter<V extends IBaseView> {
    protected V v;
    protected Context context;

    @SuppressWarnings("unchecked")
    public void attachView(IBaseView view, Activity activity) {
        this.v = (V) view;
        this.context = activity;
    }

    /**
     * Stops the presenter's requests, so no answer reaches a screen whose views are gone. The
     * screen reference stays: a fragment whose view is rebuilt keeps the same presenter.
     */
    public void detachView() {
        cancelBiz();
    }

    /** Cancels every request the presenter has started. */
    public abstract void cancelBiz();

    protected void cancelRequest(BeanNetUnit... units) {
        if (units == null) {
            return;
        }
        for (BeanNetUnit unit : units) {
            if (unit != null) {
                unit.cancelRequest();
            }
        }
    }
}
