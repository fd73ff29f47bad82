/*
 * Load-aware callback that receives one MeTrusteeshipDetailBean through getDetail.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.mine.bean.MeTrusteeshipDetailBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public interface MeTrusteeshipView extends IBaseLoadView {
    void getDetail(MeTrusteeshipDetailBean meTrusteeshipDetailBean);
}
