/*
 * Callback a view implements to hear of success, with time left.
 */
package com.ixrizo.community.login.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface IForgetView extends IBaseView {

    void getSuc(int leftTime);

}
