/*
 * Receives the doors of a loaded page from the list presenter, alongside the progress, toast and
 * dialog calls inherited from IBaseView.
 */
package com.ixrizo.community.placketmanager.view;

import com.ixrizo.community.owner.bean.LifeIconBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

public interface PlacketManagerView extends IBaseView {
   void placketManagerSuf(List<LifeIconBean> doors);
}
