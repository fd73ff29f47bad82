package com.jalsarex.rootlibs.mvp.view;

/**
 * A screen that loads lists page by page.
 */
public interface IBaseLoadView extends IBaseView {
    /** Called before a refresh starts. */
    void onReload();

    /** Called when a load has ended, whatever its result. */
    void onLoadFinished();

    /** Called when the last page has arrived. */
    void onLoadAll();
}
