/*
 * Delivers a record list together with three totals as doubles, plus a string through isAccount,
 * to a load-aware view.
 */
package com.ixrizo.community.mine.view;

import com.ixrizo.community.mine.bean.RecordItemBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface IRecordView extends IBaseLoadView {
    void getRecordList(List<RecordItemBean> list, double profit, double inCome, double cast);

    void isAccount(String str);
}
