/*
 * Receives the door's code string once the detail presenter has loaded it.
 */
package com.ixrizo.community.placketmanager.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface OpenDoorDetailView extends IBaseView {
   void  placketManagerCodeSuf(String data);
}
