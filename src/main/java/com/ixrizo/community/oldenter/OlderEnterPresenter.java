/*
 * Abstract presenter listing the video operations: uploading, paged video and comment lists, host
 * info, report types, and saving reports, comments, praise and follows; OlderImpl supplies the
 * network-backed versions.
 */
package com.ixrizo.community.oldenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.Map;

public abstract  class OlderEnterPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void updateVideo(String title,String url,String icon);

    /**
     * In OlderImpl, refresh true restarts paging and false appends the next page.
     */
    public abstract void getVideoList( Map<String, String> map,boolean refresh);

    public abstract void getVideoHostInfo(String userId);

    public abstract void getReportTypes();

    public abstract void saveReport(Map<String, String> map);

    public abstract void getComments( String videoId,boolean refresh);

    public abstract void saveComment(String videoId,  String comment);

    public abstract void savePraise(String videoId);

    public abstract void saveFollow(String userId);

    public abstract void getVideoType();
}
