/*
 * An abstract presenter contract for telephone entries: list them, save or edit one TelephoneBean,
 * and delete one by id.
 */
package com.ixrizo.community.mine.presenter;

import com.ixrizo.community.home.bean.TelephoneBean;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class PhonePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getPhones();
    public abstract void saveOrEditPhone(TelephoneBean bean);
    public abstract void delPhone(String id);

}
