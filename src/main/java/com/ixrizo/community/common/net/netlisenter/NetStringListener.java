/*
 * Receives a request's response as a raw string.
 */
package com.ixrizo.community.common.net.netlisenter;

import com.jalsarex.rootlibs.mvp.presenter.IBaseListener;

public interface NetStringListener extends IBaseListener {
    void onResponse(String result);
}
