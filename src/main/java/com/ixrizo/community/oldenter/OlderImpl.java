/*
 * Presenter for the video views: each public method builds a BeanNetUnit around one
 * UserCallManager call, starts it, and routes the listener's callbacks to the IOlderView v,
 * showing progress on start and hiding it on finish. Videos and comments are paged, each with its
 * own PageBean and accumulated list that persist between calls until a refresh replaces them.
 * Failures end as toasts, silent no-ops, or error layouts whose retry calls the same method again
 * with the same arguments. Every unit started is recorded in units so cancelBiz can cancel them
 * together.
 */
package com.ixrizo.community.oldenter;

import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.keephealth.bean.VideoTypeBean;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.oldenter.bean.VideoCommentBean;
import com.ixrizo.community.oldenter.bean.VideoHostInfo;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The one-argument constructor assigns the view v; with the no-argument constructor v is left to
 * the base presenter, and every callback below dereferences v, so it must be set before any
 * request is made.
 */
public class OlderImpl extends OlderEnterPresenter<IOlderView> {
    /**
     * Each request overwrites this field and is also kept in units, so cancelBiz cancels every
     * request started, not only the last.
     */
    BeanNetUnit unit;
    /**
     * Grows by one entry per request method call, retries included, and is emptied only in
     * cancelBiz, so it holds finished units too until then.
     */
    private final List<BeanNetUnit> units = new ArrayList<>();

    public OlderImpl() {
    }

    public OlderImpl(IOlderView view) {
        v = view;
    }

    /**
     * Paging state for getVideoList: page carries the last page number requested and videos the
     * items gathered since the last refresh; both stay null until the first call.
     */
    PageBean page;
    /**
     * The view is handed this same list object on every success, so later pages keep growing the
     * list it already holds.
     */
    List<VideoBean> videos;
    /**
     * Uploads the title, URL and icon; on success it toasts and calls baseFinish on the view, and
     * network or system errors show a layout whose retry calls updateVideo again with the same
     * three values.
     */
    @Override
    public void updateVideo(String title, String url, String icon) {
        unit = new BeanNetUnit<VideoBean>()
                .setCall(UserCallManager.updateVideo(title, url, icon))
                .request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        v.toast("上传视频成功");
                        v.baseFinish();
                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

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
                        // Each retry goes back through updateVideo, so it builds a new unit and
                        // adds another entry to units.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                updateVideo(title, url, icon);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                updateVideo(title, url, icon);

                            }
                        });
                    }
                });
        units.add(unit);
    }

    /**
     * Loads the next page of videos matching the filters in map and hands the view the full list
     * loaded so far. Example: if pageNo is n before the call, pageIndex n+1 is sent; success
     * leaves pageNo at n+1, and onFail, onNetErr or onSysErr set it back to n.
     */
    @Override
    public void getVideoList(Map<String, String> map, boolean refresh) {
        // The first call, or any call with refresh true, starts over with a fresh PageBean and an
        // empty list; a non-refresh call keeps both.
        if(refresh||page==null){
            page=new PageBean();
            videos=new ArrayList<>();
        }
        // The number goes up before the call and goes back down if the call fails, so the next
        // non-refresh call asks for the page after the last one loaded.
        page.setPageNo(page.getPageNo()+1);
        // reqPage pins the PageBean this request advanced, so a rollback from a failure lands on
        // it even if a later refresh has already swapped in a new page.
        final PageBean reqPage = page;
        // The caller's map is changed: pageIndex is written into it, replacing any value it had,
        // before the same map goes to the call; a null map throws a NullPointerException here.
        map.put("pageIndex",String.valueOf(page.getPageNo()));
        unit = new BeanNetUnit<PageBean<VideoBean>>()
                .setCall(UserCallManager.getVideoList(map))
                .request(new NetBeanListener<PageBean<VideoBean>>() {
                    @Override
                    public void onSuc(PageBean<VideoBean> bean) {
                        // Clearing on refresh means the view gets only this reply's items, even if
                        // another reply added to videos after the refresh began.
                        if(refresh) {
                            videos.clear();
                        }
                        // An empty page means no results on a refresh, so the empty layout is
                        // shown, and the end of the data when loading more, so onLoadAll is
                        // called; the view still gets the list below in both cases.
                        if (CollectionUtil.isEmpty(bean.getList())) {
                            if(refresh) {
                                v.showNullMessageLayout(null);
                            }else{
                                v.onLoadAll();
                            }
                        }else{
                            videos.addAll(bean.getList());
                        }
                        v.getVideos(videos);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // After the rollback the view gets a toast and onLoadFinished, so it is
                        // told the load ended without receiving a list.
                        reqPage.setPageNo(reqPage.getPageNo()-1);
                        v.toast(message);
                        v.onLoadFinished();
                    }

                    @Override
                    public void onLoadStart() {
                       v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Only getVideoList's callbacks call onLoadFinished on the view; the other
                        // requests here just hide progress.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // A network error just rolls the page number back; no toast, layout or
                        // onLoadFinished reaches the view on this path.
                        reqPage.setPageNo(reqPage.getPageNo()-1);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        reqPage.setPageNo(reqPage.getPageNo()-1);
                        v.toast(msg);
                        v.onLoadFinished();
                    }
                });
        units.add(unit);
    }

    /**
     * Fetches the host profile for userId and passes it unchanged to getVideoHostInfo on the view;
     * network and system errors offer a retry with the same userId.
     */
    @Override
    public void getVideoHostInfo(String userId) {
        unit = new BeanNetUnit<VideoHostInfo>()
                .setCall(UserCallManager.getVideoHostInfo(userId))
                .request(new NetBeanListener<VideoHostInfo>() {
                    @Override
                    public void onSuc(VideoHostInfo bean) {
                        v.getVideoHostInfo(bean);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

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
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getVideoHostInfo(userId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getVideoHostInfo(userId);

                            }
                        });
                    }
                });
        units.add(unit);
    }

    /**
     * Loads report categories and passes their list, even when empty, to getVideoTypes, the same
     * view callback getVideoType uses, so the view gets both kinds of list through one method.
     */
    @Override
    public void getReportTypes() {
        unit = new BeanNetUnit<PageBean<VideoTypeBean>>()
                .setCall(UserCallManager.getReportType())
                .request(new NetBeanListener<PageBean<VideoTypeBean>>() {
                    @Override
                    public void onSuc(PageBean<VideoTypeBean> bean) {
                        v.getVideoTypes(bean.getList());
                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onLoadStart() {
                       v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    // Network errors are dropped here: no message and no retry.
                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.toast(msg);
                    }
                });
        units.add(unit);
    }

    /**
     * Sends the report fields in map through saveVideoAbout; the reply body is ignored and success
     * shows only a toast.
     */
    @Override
    public void saveReport(Map<String, String> map) {
        unit = new BeanNetUnit<Object>()
                .setCall(UserCallManager.saveVideoAbout(map))
                .request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        v.toast("举报成功");
                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onLoadStart() {
                       v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    // Network errors are dropped here as well, with no message or retry.
                    @Override
                    public void onNetErr() {

                    }

                    // A system error shows only its message, with no retry layout.
                    @Override
                    public void onSysErr(int httpCode, String msg) {
                       v.toast(msg);
                    }
                });
        units.add(unit);
    }
    /**
     * Paging state for getComments, separate from the video list's. It is not keyed by videoId, so
     * moving to another video needs refresh true, or that video's comments are requested from the
     * old page number and appended to the old list.
     */
    PageBean comPage;
    List<VideoCommentBean> commentBeans;
    /**
     * Same paging scheme as getVideoList: comPage moves up before the call, reqComPage is rolled
     * back on failure, and a success gives the view the whole accumulated comment list. Example:
     * pageNo 2 before a non-refresh call sends page 3; a network error puts it back to 2.
     */
    @Override
    public void getComments(String videoId, boolean refresh) {
        if(refresh||comPage==null){
            comPage=new PageBean();
            commentBeans=new ArrayList<>();
        }
        comPage.setPageNo(comPage.getPageNo()+1);
        final PageBean reqComPage = comPage;
        unit = new BeanNetUnit<PageBean<VideoCommentBean>>()
                .setCall(UserCallManager.getVideoComments(videoId,String.valueOf(comPage.getPageNo())))
                .request(new NetBeanListener<PageBean<VideoCommentBean>>() {
                    @Override
                    public void onSuc(PageBean<VideoCommentBean> bean) {
                        if(refresh) {
                            commentBeans.clear();
                        }
                        if (CollectionUtil.isEmpty(bean.getList())) {
                            if(refresh) {
                                v.showNullMessageLayout(null);
                            }else{
                                v.onLoadAll();
                            }

                        }else{
                            commentBeans.addAll(bean.getList());
                        }
                        v.getComments(commentBeans);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // Rolled back on every failure path, but unlike getVideoList none of them
                        // calls onLoadFinished on the view.
                        reqComPage.setPageNo(reqComPage.getPageNo()-1);
                        v.toast(message);
                    }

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
                        reqComPage.setPageNo(reqComPage.getPageNo()-1);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        reqComPage.setPageNo(reqComPage.getPageNo()-1);
                        v.toast(msg);
                    }
                });
        units.add(unit);
    }

    /**
     * Posts the comment text for videoId; success toasts and sends status 0, network errors are
     * silent, and a system error offers a retry that posts the same text again as a new request.
     */
    @Override
    public void saveComment(String videoId, String comment) {
        unit = new BeanNetUnit<Object>()
                .setCall(UserCallManager.saveComment(videoId,comment))
                .request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        v.toast("评论发表成功");
                        // 0 tells the view that a comment was saved, while savePraise sends 2 and
                        // saveFollow 1.
                        v.refreshStatus(0);
                    }

                    @Override
                    public void onFail(String status, String message) {
                       v.toast(message);
                    }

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
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                saveComment(videoId,comment);
                            }
                        });
                    }
                });
        units.add(unit);
    }

    /**
     * Praises videoId; success shows no toast and reaches the view only through refreshStatus.
     * Network errors are silent, and a system error offers a retry that praises the same video
     * again.
     */
    @Override
    public void savePraise(String videoId) {
        unit = new BeanNetUnit<Object>()
                .setCall(UserCallManager.savePraise(videoId))
                .request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        // 2, not the comment's 0, so a saved comment does not flip the praise mark.
                        v.refreshStatus(2);
                    }

                    @Override
                    public void onFail(String status, String message) {
                       v.toast(message);
                    }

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
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                savePraise(videoId);
                            }
                        });
                    }
                });
        units.add(unit);
    }

    /**
     * Follows the account whose id is hostId; no toast on success, silent network errors, and a
     * retry layout on system errors that repeats the follow with the same id.
     */
    @Override
    public void saveFollow(String hostId) {
        unit = new BeanNetUnit<Object>()
                .setCall(UserCallManager.saveFollow(hostId))
                .request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        v.refreshStatus(1);
                    }

                    @Override
                    public void onFail(String status, String message) {
                       v.toast(message);
                    }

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
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                saveFollow(hostId);
                            }
                        });
                    }
                });
        units.add(unit);
    }

    /**
     * Loads the video categories; network and system errors both show layouts whose retry calls
     * getVideoType again.
     */
    @Override
    public void getVideoType() {
        unit=new BeanNetUnit<PageBean<VideoTypeBean>>()
                .setCall(UserCallManager.getOlderVideoType())
                .request(new NetBeanListener<PageBean<VideoTypeBean>>() {
                    @Override
                    public void onSuc(PageBean<VideoTypeBean> bean) {
                        // An empty list ends here: the view is not called, so it shows no empty
                        // layout and getVideoTypes gets nothing.
                        if(CollectionUtil.isEmpty(bean.getList())){
                            return;
                        }
                        v.getVideoTypes(bean.getList());
                    }

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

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
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getVideoType();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getVideoType();
                            }
                        });
                    }
                });
        units.add(unit);

    }

    /**
     * Cancels through cancelRequest, inherited from the base presenter, every unit recorded since
     * the last cancelBiz, then forgets them.
     */
    @Override
    public void cancelBiz() {
        // This cancels every request started by this presenter.
        for (BeanNetUnit u : units) {
            cancelRequest(u);
        }
        // Clearing stops the same units being cancelled again by a later call. page, comPage and
        // their lists are not reset, so a non-refresh call afterwards continues from the old page
        // numbers.
        units.clear();
    }
}
