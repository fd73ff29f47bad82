/*
 * Declares an abstract presenter for an IBaseView-bound view with one operation that takes a
 * title, content text and a list of LocalMedia picks.
 */
package com.ixrizo.community.owner.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

public abstract class OwnerComplaintPresenter<V extends IBaseView> extends BasePresenter<V>{

    public abstract void getOwnerComplaintDate(String title,String content,List<LocalMedia> picList);
}
