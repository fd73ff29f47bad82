/*
 * Declares the operations a detail screen's presenter offers, for any view type that extends
 * IBaseLoadView. DetailImpl implements each method as one network request whose outcome is
 * reported back to the view.
 */
package com.ixrizo.community.entertainment.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class DetailPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void getDetail(String id);

    public abstract void praise(String id);

    public abstract void collect(String id, String type);

    public abstract void follow(String hostId);

    public abstract void shareEnter(String id, String type);

    public abstract void saveComment(String lifeId, String comment, String commentId, String replyId);

    /**
     * In DetailImpl, isRefresh restarts paging with fresh state, while false asks for the page
     * after the last one requested.
     */
    public abstract void getComments(boolean isRefresh, String lifeId, String commentId);

    public abstract void getSecondComments(String lifeId, String commentId, int position);

    public abstract void report(String commentId, String typeId, String type, String content);

    public abstract void deleteComment(String id);

    public abstract void getLifeData(String userId);

    public abstract void getLifeInfo(String userId);

    public abstract void deleteLifeText(String id);

    public abstract void getAlert(String type);
}
