/*
 * Declares the operations a video-screen presenter adds on top of BasePresenter: paged general and
 * category listings with a refresh flag, plus play, praise, report-type, report, share and alert
 * requests.
 */
package com.ixrizo.community.keephealth;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.Map;

public abstract class HealthVideoPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void getVideoList(Map<String, String> params, boolean isRefresh);

    public abstract void getSchoolVideoList(Map<String, String> params, boolean isRefresh);

    public abstract void addPlayVideo(String videoId);

    public abstract void savePraise(String videoId);

    public abstract void getReportTypes();

    public abstract void saveReport(Map<String, String> params);

    public abstract void shareEnter(String videoId);

    public abstract void getAlert(String alertType);
}
