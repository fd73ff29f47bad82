/*
 * Backs a video screen by sending network requests through BeanNetUnit and turning each callback
 * into progress, toast, list or event updates. The two paged listing methods share one page
 * counter and one accumulated video list, so a refresh from either resets both and a load-more
 * from either continues the same count. Each page number is raised before its request is sent and
 * lowered again, through the captured page object, if the request fails. Every request replaces
 * the stored unit, and cancelBiz cancels whichever request was stored last. The other methods send
 * single requests, and some of them ignore every outcome.
 */
package com.ixrizo.community.keephealth;

import android.text.TextUtils;

import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.keephealth.bean.VideoTypeBean;
import com.ixrizo.community.login.UserCallManager;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HealthImpl extends HealthVideoPresenter<IHealthView> {

    /**
     * Holds only the most recently started request, because every method overwrites it, so earlier
     * requests can no longer be cancelled through cancelBiz.
     */
    BeanNetUnit unit;

    /**
     * Paging cursor shared by getVideoList and getSchoolVideoList; it is null until the first call
     * and replaced on every refresh.
     */
    PageBean page;
    /**
     * Videos accumulated across pages; after each successful page the whole list, not just the new
     * page, is passed to getVideos.
     */
    List<VideoBean> videos;

    @Override
    public void getVideoList(Map<String, String> params, final boolean isRefresh) {
        // A refresh, or the very first call, starts a new cursor and a new list, while a load-more
        // keeps both.
        if (isRefresh || page == null) {
            page = new PageBean();
            videos = new ArrayList<>();
        }
        // Captured so that a failure rolls back the cursor that issued this request, even if a
        // refresh has since replaced page with a new one.
        final PageBean requestPage = page;
        // Incremented before sending: if pageNo was 3, page 4 is requested and the counter already
        // reads 4, and a failure sets it back to 3 so the next call asks for page 4 again.
        page.setPageNo(page.getPageNo()+1);
        // Writes into the caller's map, so the map keeps the last requested page index after the
        // call.
        params.put("pageIndex", String.valueOf(page.getPageNo()));
        unit = new BeanNetUnit<PageBean<VideoBean>>()
                .setCall(UserCallManager.getVideoList(params))
                .request(new NetBeanListener<PageBean<VideoBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onSuc(PageBean<VideoBean> bean) {
                        // The list was already replaced on refresh, but clearing here also drops
                        // items that another response appended before this one arrived.
                        if (isRefresh)
                            videos.clear();
                        // An empty page shows the empty layout on refresh and signals that
                        // everything is loaded on load-more; the cursor is not rolled back, so a
                        // later load-more asks for the page after the empty one.
                        if (CollectionUtil.isEmpty(bean.getList())){
                            if (isRefresh)
                                v.showNullMessageLayout(null);
                            else
                                v.onLoadAll();
                        }else
                            videos.addAll(bean.getList());
                        // Also reached for empty results, so the view gets the accumulated list,
                        // possibly empty, after every success.
                        v.getVideos(videos);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // Undoes the increment on the captured cursor so that a retry requests the
                        // same page again.
                        requestPage.setPageNo(requestPage.getPageNo()-1);
                        v.toast(message);
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Rolls back the cursor but, unlike the other failure paths, shows no
                        // toast and does not call onLoadFinished itself.
                        requestPage.setPageNo(requestPage.getPageNo()-1);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        requestPage.setPageNo(requestPage.getPageNo()-1);
                        v.toast(msg);
                        v.onLoadFinished();
                    }
                });
    }

    @Override
    public void getSchoolVideoList(Map<String, String> params, final boolean isRefresh) {
        // Uses the same cursor and list as getVideoList, so a refresh here also discards anything
        // loaded there.
        if (isRefresh || page == null) {
            page = new PageBean();
            videos = new ArrayList<>();
        }
        final PageBean requestPage = page;
        page.setPageNo(page.getPageNo()+1);
        params.put("pageIndex", String.valueOf(page.getPageNo()));
        // Fixes the category for this listing and overwrites any videoBigType that the caller put
        // in params.
        params.put("videoBigType", "BUSINESS_SCHOOL");
        unit = new BeanNetUnit<PageBean<VideoBean>>()
                .setCall(UserCallManager.getVideoSchoolList(params))
                .request(new NetBeanListener<PageBean<VideoBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onSuc(PageBean<VideoBean> bean) {
                        if (isRefresh)
                            videos.clear();
                        // The empty-page handling and the rollbacks below follow the same rules as
                        // in getVideoList.
                        if (CollectionUtil.isEmpty(bean.getList())){
                            if (isRefresh)
                                v.showNullMessageLayout(null);
                            else
                                v.onLoadAll();
                        }else
                            videos.addAll(bean.getList());
                        v.getVideos(videos);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        requestPage.setPageNo(requestPage.getPageNo()-1);
                        v.toast(message);
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        requestPage.setPageNo(requestPage.getPageNo()-1);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        requestPage.setPageNo(requestPage.getPageNo()-1);
                        v.toast(msg);
                        v.onLoadFinished();
                    }
                });
    }

    @Override
    public void addPlayVideo(String videoId) {
        // Records a play for the video; every callback is empty, so success and all failures are
        // ignored.
        unit = new BeanNetUnit()
                .setCall(UserCallManager.playVideo(videoId))
                .request(new NetBeanListener() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }

                    @Override
                    public void onSuc(Object bean) {

                    }

                    @Override
                    public void onFail(String status, String message) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {

                    }
                });
    }

    @Override
    public void savePraise(final String videoId) {
        unit = new BeanNetUnit()
                .setCall(UserCallManager.savePraise(videoId))
                .request(new NetBeanListener() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Only the progress indicator is hidden here, and onSuc is empty, so a
                        // successful praise causes no further update.
                        v.hideProgress();
                    }

                    @Override
                    public void onSuc(Object bean) {

                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        // The retry action calls savePraise again with the same id, which starts a
                        // new request and replaces unit.
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                savePraise(videoId);
                            }
                        });
                    }
                });
    }

    @Override
    public void getReportTypes() {
        unit = new BeanNetUnit<PageBean<VideoTypeBean>>()
                .setCall(UserCallManager.getReportType())
                .request(new NetBeanListener<PageBean<VideoTypeBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onSuc(PageBean<VideoTypeBean> bean) {
                        // Only the list part of the paged response is handed on.
                        v.getReportTypes(bean.getList());
                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        // System errors are only shown as a toast, while network errors show
                        // nothing.
                        v.toast(msg);
                    }
                });
    }

    @Override
    public void saveReport(Map<String, String> params) {
        unit = new BeanNetUnit()
                .setCall(UserCallManager.saveVideoAbout(params))
                .request(new NetBeanListener(){
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onSuc(Object bean) {
                        // Shows a fixed message; the response body is not used.
                        v.toast("举报成功");
                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.toast(msg);
                    }
                });
    }

    @Override
    public void shareEnter(String videoId) {
        // Registers a share with the type "VIDEO"; every callback is empty, so the result is
        // ignored.
        unit = new BeanNetUnit()
                .setCall(UserCallManager.shareEnter(videoId, "VIDEO"))
                .request(new NetBeanListener() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }

                    @Override
                    public void onSuc(Object bean) {

                    }

                    @Override
                    public void onFail(String status, String message) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {

                    }
                });
    }

    @Override
    public void getAlert(final String alertType) {
        // Sends nothing and posts no event when CURR_USER is null or its user id is empty.
        if (LekaUtils.getInstance().CURR_USER == null || TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId()))
            return;
        unit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.getLegumeAlert(alertType))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }

                    @Override
                    public void onSuc(RootResponseModel bean) {
                        // Publishes the result through EventBusUtil with the event code 20482, the
                        // requested alert type and the response's legumeNumber; failures post
                        // nothing.
                        EventBusUtil.post(new EventNoticeBean(20482, alertType, bean.legumeNumber));
                    }

                    @Override
                    public void onFail(String status, String message) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {

                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the request held in unit, which is the last one started by any method of
        // this class.
        cancelRequest(unit);
    }
}
