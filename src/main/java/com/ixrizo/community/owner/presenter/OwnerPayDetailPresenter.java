/*
 * Declares an abstract presenter with four operations. The first takes a house number, member
 * type, amount and two pay-type strings. The others take a member type, a refresh flag with a page
 * number, and a fee with a pay type.
 */
package com.ixrizo.community.owner.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class OwnerPayDetailPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void ownerPayMoney(String houseNum, String memberType, String amountPaid, String wechatPayType, String aliPayType);

    public abstract void upgradeMember(String memberType);

    public abstract void ownerPayRecordListDate(boolean isRefresh, int page);

    public abstract void upgradeMemberOrder(String totalFee, String payType);
}
