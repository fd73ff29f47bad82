/*
 * Presenter callback that hands complaint payment data, as JSON text, to the screen.
 */
package com.ixrizo.community.owner.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface OwnerComplaintView extends IBaseView {
    void payComplaintData(String jsonObject);
}
