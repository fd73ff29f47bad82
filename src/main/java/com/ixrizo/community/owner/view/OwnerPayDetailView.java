/*
 * Loading-aware callbacks a presenter uses to report payment records with a money figure, a fee
 * detail bean and a raw order string.
 */
package com.ixrizo.community.owner.view;

import com.ixrizo.community.owner.bean.PayFeeBean;
import com.ixrizo.community.owner.bean.RecordBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface OwnerPayDetailView extends IBaseLoadView {

    void payRecordListSuc(List<RecordBean> result, String userMoney);

    void payDetailSuc(PayFeeBean result);

    void payBackSuc(String result);
}
