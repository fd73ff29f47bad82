package com.jalsarex.rootlibs.mvp.presenter;

/**
 * Callbacks shared by every request listener.
 */
public interface IBaseListener {
    void onLoadStart();

    void onLoadFinished();

    void onNetErr();

    void onSysErr(int httpCode, String msg);
}
