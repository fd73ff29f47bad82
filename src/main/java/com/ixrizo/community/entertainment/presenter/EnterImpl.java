/*
 * Drives the entertainment screens. Each method builds a BeanNetUnit call from UserCallManager and
 * starts it with a listener whose callbacks drive progress, error layouts, toasts and the typed
 * IEnterView results. The unit is then recorded so cancelBiz can stop it. Two independent paged
 * lists are kept: the home feed in pageBean and data, and the life list in page and videos. Each
 * load advances its page number before requesting and steps it back on failure. A successful
 * saveLife chains into getAlert, whose result leaves the presenter only as an EventBus notice.
 */
package com.ixrizo.community.entertainment.presenter;

import android.text.TextUtils;

import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.entertainment.bean.AddLifeBean;
import com.ixrizo.community.entertainment.bean.EntertainmentBean;
import com.ixrizo.community.entertainment.bean.LifeTypeBean;
import com.ixrizo.community.entertainment.iview.IEnterView;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.login.UserCallManager;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the entertainment screens. Every request method overwrites the single unit field
 * and also keeps it in units, so cancelBiz cancels every request started.
 */
public class EnterImpl extends EnterPresenter<IEnterView> {
    /**
     * Most recently started request; each request method reassigns it, so it alone cannot reach
     * earlier ones.
     */
    BeanNetUnit unit;
    /**
     * Every unit started since the last cancelBiz, in start order; cancelBiz empties it.
     */
    private final List<BeanNetUnit> units = new ArrayList<>();
    /**
     * Accumulated home feed rows passed to IEnterView.getHomeData; replaced with a new list on
     * refresh or first load.
     */
    List<VideoBean> data;
    /**
     * Paging cursor for getHomeData; null until the first call.
     */
    PageBean pageBean;
    /**
     * Paging cursor for getLifeData, kept apart from pageBean so the two lists page independently.
     */
    PageBean page;
    /**
     * Accumulated life list rows, handed to the same IEnterView.getHomeData callback as the home
     * feed.
     */
    List<VideoBean> videos;

    /**
     * Skips the request entirely when there is no current user or the user id is empty, so a
     * logged-out session sends nothing. Load and error callbacks do nothing; only success has an
     * effect.
     */
    @Override
    public void getAlert(String type) {
        if (LekaUtils.getInstance().CURR_USER == null || TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId()))
            return;
        unit = new BeanNetUnit<RootResponseModel>().setCall(UserCallManager.getLegumeAlert(type))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {

                    }

                    @Override
                    public void onFail(String status, String message) {

                    }

                    @Override
                    public void onSuc(RootResponseModel bean) {
                        // Publishes the result over EventBus with the requested type and the
                        // legumeNumber from the response rather than calling the view, so any
                        // subscriber can react.
                        EventBusUtil.post(new EventNoticeBean(20482, type, bean.legumeNumber));
                    }
                });
        units.add(unit);
    }

    @Override
    public void cancelBiz() {
        // This cancels every request started by this presenter.
        for (BeanNetUnit u : units) {
            // cancelRequest comes from BasePresenter; units whose requests already finished are
            // passed to it too.
            cancelRequest(u);
        }
        // Clearing keeps the list from growing across screens and stops a second cancelBiz from
        // cancelling the same units again.
        units.clear();
    }

    /**
     * Progress and error layouts cover the submission; on success the view shows a long toast and
     * finishes before the alert request is sent.
     */
    @Override
    public void saveLife(AddLifeBean bean) {
        unit = new BeanNetUnit().setCall(UserCallManager.saveLife(bean))
                .request(new NetBeanListener<Object>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, null);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onSuc(Object o) {
                        v.toastLong("提交成功！审核通过后将发布，可在“我的作品”中查看！");
                        v.baseFinish();
                        // This replaces unit; a later cancelBiz cancels the alert request too.
                        getAlert("ARTICLE_RELEASE");
                    }
                });
        units.add(unit);
    }

    /**
     * Network errors are ignored here, while system errors and failures only toast; success hands
     * the type list to IEnterView.getType.
     */
    @Override
    public void getVideoType(String type) {
        unit = new BeanNetUnit<PageBean<LifeTypeBean>>().setCall(UserCallManager.getVideoType(type))
                .request(new NetBeanListener<PageBean<LifeTypeBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onSuc(PageBean<LifeTypeBean> pageBean) {
                        ((IEnterView) v).getType(pageBean.getList());
                    }
                });
        units.add(unit);
    }

    @Override
    public void getHomeData(final boolean isRefresh, String cityName) {

        // A refresh or first call starts a new cursor and a new list, so earlier rows are dropped
        // before the response arrives. Example: after several load-more calls reach page 3, a
        // refresh discards that cursor and counts again from a new PageBean.
        if (isRefresh || pageBean == null) {
            pageBean = new PageBean();
            data = new ArrayList<>();
        }
        // The page number advances before the request, so each call asks for the page after the
        // last one loaded. A failed request steps it back.
        pageBean.setPageNo(pageBean.getPageNo() + 1);
        // Captured so the failure callbacks undo the step on the PageBean this request advanced,
        // even if a refresh has since replaced pageBean.
        final PageBean requested = pageBean;
        unit = new BeanNetUnit<PageBean<VideoBean>>().setCall(UserCallManager.getEntertainmentHome(cityName, pageBean.getPageNo()))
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
                    public void onNetErr() {
                        // Undoes the advance so the next call retries the same page; for example,
                        // a failed request for page 4 leaves the cursor at 3.
                        requested.setPageNo(requested.getPageNo() - 1);
                        v.onLoadFinished();
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        requested.setPageNo(requested.getPageNo() - 1);
                        v.toast(msg);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        requested.setPageNo(requested.getPageNo() - 1);
                        v.toast(message);
                        v.onLoadFinished();
                    }

                    // The onSuc parameter shadows the pageBean field, so pageBean inside this
                    // method is the response page, not the cursor.
                    @Override
                    public void onSuc(PageBean<VideoBean> pageBean) {
                        if (isRefresh) {
                            data.clear();
                        }
                        // An empty page during load-more means no more rows, so the view is told
                        // everything is loaded; an empty refresh just delivers the empty list.
                        if (!CollectionUtil.isEmpty(pageBean.getList())) {
                            data.addAll(pageBean.getList());
                        } else if (!isRefresh) {
                            v.onLoadAll();
                        }
                        ((IEnterView) v).getHomeData(data);
                    }
                });
        units.add(unit);
    }

    /**
     * Success hands the commercial rotations list to IEnterView.getBanners; network or system
     * errors replace the content with error layouts.
     */
    @Override
    public void getHomeBanner() {
        unit = new BeanNetUnit<EntertainmentBean>().setCall(UserCallManager.getEnterBanner())
                .request(new NetBeanListener<EntertainmentBean>() {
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
                    public void onNetErr() {
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, null);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onSuc(EntertainmentBean entertainmentBean) {
                        ((IEnterView) v).getBanners(entertainmentBean.getCommercialRotations());
                    }
                });
        units.add(unit);
    }

    /**
     * System errors are ignored; success reports only the position back through praiseResult.
     */
    @Override
    public void praise(String id, final int position) {
        unit = new BeanNetUnit().setCall(UserCallManager.lifePraise(id))
                .request(new NetBeanListener<Object>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // The retry listener repeats praise with the same id and position, so the
                        // eventual praiseResult still targets the original row.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                praise(id, position);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {

                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onSuc(Object o) {
                        v.praiseResult(position);
                    }
                });
        units.add(unit);
    }

    @Override
    public void getLifeData(boolean isRefresh, String title, String lifeType, String cityName) {
        // Same cursor pattern as getHomeData, but on page and videos, so the life list and home
        // feed never disturb each other.
        if (isRefresh || page == null) {
            page = new PageBean();
            videos = new ArrayList<>();
        }
        page.setPageNo(page.getPageNo() + 1);
        // Captured for the same reason as in getHomeData: failures step back the cursor this
        // request advanced.
        final PageBean requested = page;
        // A non-empty title sets the page size to 100000 so a search returns all matches in one
        // page; the size stays on this PageBean until a refresh or first load replaces it.
        if (!TextUtils.isEmpty(title))
            page.setPageSize(100000);
        unit = new BeanNetUnit<PageBean<VideoBean>>().setCall(UserCallManager
                .getLifeData(title, lifeType, cityName, null, String.valueOf(page.getPageNo()), String.valueOf(page.getPageSize())))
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
                    public void onNetErr() {
                        requested.setPageNo(requested.getPageNo() - 1);
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        // System errors only step the cursor back, with no message for the user.
                        requested.setPageNo(requested.getPageNo() - 1);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        requested.setPageNo(requested.getPageNo() - 1);
                        v.toast(message);
                    }

                    @Override
                    public void onSuc(PageBean<VideoBean> pageBean) {
                        if (isRefresh) {
                            videos.clear();
                        }
                        // Empty results split three ways: a refresh without a title shows the
                        // empty layout, while load-more or an empty search refresh reports all
                        // loaded. Example: refreshing a search for a title with no matches calls
                        // onLoadAll, not showNullMessageLayout.
                        if (!CollectionUtil.isEmpty(pageBean.getList())) {
                            videos.addAll(pageBean.getList());
                        } else if (isRefresh && TextUtils.isEmpty(title)) {
                            v.showNullMessageLayout(null);
                        } else {
                            v.onLoadAll();
                        }
                        ((IEnterView) v).getHomeData(videos);
                    }
                });
        units.add(unit);
    }

    /**
     * Unlike getVideoType, system errors are ignored here and network errors show the error
     * layout.
     */
    @Override
    public void getLifeType() {
        unit = new BeanNetUnit<PageBean<LifeTypeBean>>().setCall(UserCallManager.getLifeType())
                .request(new NetBeanListener<PageBean<LifeTypeBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {

                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onSuc(PageBean<LifeTypeBean> pageBean) {
                        // An empty type list never reaches the view, so the previous types stay
                        // shown.
                        if (!CollectionUtil.isEmpty(pageBean.getList()))
                            ((IEnterView) v).getType(pageBean.getList());
                    }
                });
        units.add(unit);
    }
}
