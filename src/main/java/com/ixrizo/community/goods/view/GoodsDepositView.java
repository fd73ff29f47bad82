/*
 * View callbacks for the deposit screen; it receives the commit response string.
 */
package com.ixrizo.community.goods.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface GoodsDepositView extends IBaseView {

    void goodsTuoguanCommit(String msg);
}
