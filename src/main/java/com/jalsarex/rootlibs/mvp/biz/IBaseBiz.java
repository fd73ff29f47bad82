/*
 * Contract for a business-layer object whose pending request can be cancelled.
 */
package com.jalsarex.rootlibs.mvp.biz;

public interface IBaseBiz {
    void cancelRequest();
}
