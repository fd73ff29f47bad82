/*
 * Basic view that receives either one order's TakeFastBean detail or the string result of a
 * submit.
 */
package com.ixrizo.community.fastmail.view;

import com.ixrizo.community.fastmail.bean.TakeFastBean;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public interface TakeFastPaoTuiView extends IBaseView {

    void takefastDetailSuf(TakeFastBean bean);

    void takeFastPaoTuiSuf(String res);

}
