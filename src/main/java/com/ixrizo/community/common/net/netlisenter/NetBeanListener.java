/*
 * Receives a request's typed result on success, or its error code and message.
 */
package com.ixrizo.community.common.net.netlisenter;

import com.jalsarex.rootlibs.mvp.presenter.IBaseListener;

public interface NetBeanListener<T> extends IBaseListener {
    void onSuc(T result);

    void onFail(String errCode, String errMsg);

}
