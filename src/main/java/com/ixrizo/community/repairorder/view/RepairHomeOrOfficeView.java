/*
 * View callback that receives the server's string reply after a repair booking succeeds.
 */
package com.ixrizo.community.repairorder.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface RepairHomeOrOfficeView extends IBaseView {

	void repairCommitSuc(String res);
}
