/*
 * Abstract presenter for submitting a home or office repair booking. The implementation turns the
 * contact fields, title, content and picked media into one request.
 */
package com.ixrizo.community.repairorder.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.List;

/**
 * 维修台提交预约接口
 */
public abstract class RepairHomeOrOfficePresenter <V extends IBaseView> extends BasePresenter<V> {

    public abstract  void getCommitData(String name, String phone, String title, String content, List<LocalMedia> imgPaths);

}
