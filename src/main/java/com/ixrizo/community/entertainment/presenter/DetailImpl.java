/*
 * Turns each user action on a record detail screen into one network call through UserCallManager.
 * Each call is wrapped in a new BeanNetUnit whose listener maps the outcome onto the view v. Most
 * requests show progress while loading and toast the server message on failure, but only a few
 * switch the screen to a network or system error layout. Comment paging keeps its state in
 * commentPage and mData across calls, so results build up page after page until a refresh starts
 * over. getAlert reports through the event bus instead of the view, and cancelBiz cancels
 * everything still tracked in units.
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
import com.ixrizo.community.entertainment.bean.LifeCommentBean;
import com.ixrizo.community.entertainment.bean.LifeCommentSecondBean;
import com.ixrizo.community.entertainment.bean.LifeRecordTextBean;
import com.ixrizo.community.entertainment.iview.IDetailView;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.oldenter.bean.VideoHostInfo;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for a record detail screen. Every request writes its BeanNetUnit into unit and also
 * keeps it in units, so all started requests can be cancelled; results always go to v.
 */
public class DetailImpl extends DetailPresenter<IDetailView> {
    /**
     * Overwritten by each new request. Earlier requests are also kept in units so that they can be
     * cancelled together.
     */
    BeanNetUnit unit;
    /**
     * Grows by one entry for every request started and is emptied only by cancelBiz, which walks
     * it to cancel each unit.
     */
    private final List<BeanNetUnit> units = new ArrayList<>();

    @Override
    public void getDetail(String id) {
        // Loads the record itself. Unlike praise, collect and the other action calls, a network or
        // system error here swaps the screen to an error layout rather than being ignored.
        unit = new BeanNetUnit<LifeRecordTextBean>()
                .setCall(UserCallManager.getRecordDetail(id)).request(new NetBeanListener<LifeRecordTextBean>() {
                    @Override
                    public void onSuc(LifeRecordTextBean bean) {
                        // A successful reply with no body shows the empty layout instead of
                        // passing null to getRecordDetail.
                        if (bean == null) {
                            v.showNullMessageLayout(null);
                        } else {
                            v.getRecordDetail(bean);
                        }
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
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, null);
                    }
                });
        units.add(unit);
    }

    @Override
    public void praise(String id) {
        // praise, collect and follow share one shape. Success calls the matching view hook with no
        // data from the reply, a failed status toasts the server message, and network or system
        // errors produce no view call at all.
        unit = new BeanNetUnit<>()
                .setCall(UserCallManager.lifePraise(id)).request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        v.praise();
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
                    }
                });
        units.add(unit);
    }

    @Override
    public void collect(String id, String type) {
        // type is passed through unchanged to lifeCollect alongside the id; success only triggers
        // v.collect(), with nothing read from the reply.
        unit = new BeanNetUnit<>()
                .setCall(UserCallManager.lifeCollect(id, type)).request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        v.collect();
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
                    }
                });
        units.add(unit);
    }

    @Override
    public void follow(String hostId) {
        // Follows the host by hostId, with the same callback handling as praise.
        unit = new BeanNetUnit<>()
                .setCall(UserCallManager.saveFollow(hostId)).request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        v.follow();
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
                    }
                });
        units.add(unit);
    }

    @Override
    public void shareEnter(String id, String type) {
        // Every callback is empty, so the view never hears the outcome. The unit still goes into
        // units, so cancelBiz can cancel it like any other.
        unit = new BeanNetUnit<>()
                .setCall(UserCallManager.shareEnter(id, type)).request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                    }

                    @Override
                    public void onFail(String status, String message) {
                    }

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
                });
        units.add(unit);
    }

    @Override
    public void saveComment(String lifeId, String comment, String commentId, String replyId) {
        // commentId and replyId are forwarded as given to saveLifeComment; the view's saveComment
        // hook fires only after the success toast.
        unit = new BeanNetUnit<>()
                .setCall(UserCallManager.saveLifeComment(lifeId, comment, commentId, replyId)).request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        v.toast("评论成功");
                        v.saveComment();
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
                    }
                });
        units.add(unit);
    }

    /**
     * Paging state for first-level comments. It stays null until the first getComments call, which
     * creates it along with mData.
     */
    PageBean commentPage;
    /**
     * Holds every page received since the last refresh; the whole list, not just the newest page,
     * is handed to the view each time.
     */
    List<LifeCommentBean> mData;

    @Override
    public void getComments(boolean isRefresh, String lifeId, String commentId) {
        // A refresh, or a first call with no paging state yet, starts over with a fresh PageBean
        // and a new empty list. The increment below then asks for the page after the new
        // PageBean's starting number.
        if (isRefresh || commentPage == null) {
            commentPage = new PageBean();
            mData = new ArrayList<>();
        }

        // The page number is advanced before sending and moved back on failure, so the next
        // call asks for the same page again if this one did not arrive.
        commentPage.setPageNo(commentPage.getPageNo() + 1);
        // Captured so the rollbacks below correct the PageBean this request used. If a refresh
        // replaces commentPage before the reply arrives, the new paging state is left alone.
        final PageBean page = commentPage;
        // Pages are requested 20 at a time. For example, with pageNo at 2 this call asks for page
        // 3; a failure moves it back to 2, so the next call asks for 3 again.
        unit = new BeanNetUnit<PageBean<LifeCommentBean>>()
                .setCall(UserCallManager.getLifeComments(lifeId, commentId, String.valueOf(commentPage.getPageNo()), "20"))
                .request(new NetBeanListener<PageBean<LifeCommentBean>>() {
                    @Override
                    public void onSuc(PageBean<LifeCommentBean> bean) {
                        // On a refresh the list is cleared again before adding, which drops
                        // anything another reply put into the new list since it was created.
                        if (isRefresh) {
                            mData.clear();
                        }
                        // An empty page during load-more signals onLoadAll, while an empty refresh
                        // does not; either way getCommentFirst still runs. For example, pages of
                        // 20, 5 and 0 items give the view lists of 20, 25 and 25, with onLoadAll
                        // only on the third.
                        if (CollectionUtil.isEmpty(bean.getList())) {
                            if (!isRefresh) {
                                v.onLoadAll();
                            }
                        } else {
                            mData.addAll(bean.getList());
                        }
                        v.getCommentFirst(mData);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        page.setPageNo(page.getPageNo() - 1);
                        v.toast(message);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // Besides hiding progress, this request also calls the view's own
                        // onLoadFinished hook, which no other request here does.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Network and system errors roll the page number back as onFail does, but
                        // without a toast.
                        page.setPageNo(page.getPageNo() - 1);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        page.setPageNo(page.getPageNo() - 1);
                    }
                });
        units.add(unit);
    }

    @Override
    public void getSecondComments(String lifeId, String commentId, int position) {
        // Second-level replies come in one call with no page number. position is not sent to the
        // server; it is passed back unchanged with the list to getCommentSecond.
        unit = new BeanNetUnit<PageBean<LifeCommentSecondBean>>()
                .setCall(UserCallManager.getLifeSecondComments(lifeId, commentId))
                .request(new NetBeanListener<PageBean<LifeCommentSecondBean>>() {
                    @Override
                    public void onSuc(PageBean<LifeCommentSecondBean> bean) {
                        v.getCommentSecond(bean.getList(), position);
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
                    }
                });
        units.add(unit);
    }

    @Override
    public void report(String commentId, String typeId, String type, String content) {
        // commentId becomes relationId, type becomes complaintSource and typeId becomes
        // complaintType, so the two type arguments land in the opposite order to their names in
        // the signature.
        Map<String, String> map = new HashMap<>();
        map.put("relationId", commentId);
        map.put("complaintSource", type);
        map.put("complaintType", typeId);
        map.put("complaintText", content);
        unit = new BeanNetUnit<>()
                .setCall(UserCallManager.saveVideoAbout(map)).request(new NetBeanListener() {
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

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        // Unlike most requests here, a system error during a report is toasted as
                        // well.
                        v.toast(msg);
                    }
                });
        units.add(unit);
    }

    @Override
    public void deleteComment(String id) {
        // On success the view's saveComment hook is reused, the same one a saved comment triggers.
        unit = new BeanNetUnit<>()
                .setCall(UserCallManager.deleteLifeComment(id)).request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        v.toast("删除成功");
                        v.saveComment();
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
                    }
                });
        units.add(unit);
    }

    @Override
    public void getLifeData(String userId) {
        // Null filters, page "1" and size "10000" ask for the user's records in a single request.
        // No progress is shown and every failure path is silent.
        unit = new BeanNetUnit<PageBean<VideoBean>>()
                .setCall(UserCallManager.getLifeData(null, null, null, userId, "1", "10000"))
                .request(new NetBeanListener<PageBean<VideoBean>>() {
                    @Override
                    public void onSuc(PageBean<VideoBean> bean) {
                        v.getLifeData(bean.getList());
                    }

                    @Override
                    public void onFail(String status, String message) {
                    }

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
                });
        units.add(unit);
    }

    @Override
    public void getLifeInfo(String userId) {
        // Error handling matches getDetail, but a null reply is passed straight to getInfo without
        // an empty-layout check.
        unit = new BeanNetUnit<VideoHostInfo>()
                .setCall(UserCallManager.getVideoHostInfo(userId)).request(new NetBeanListener<VideoHostInfo>() {
                    @Override
                    public void onSuc(VideoHostInfo bean) {
                        v.getInfo(bean);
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
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, null);
                    }
                });
        units.add(unit);
    }

    @Override
    public void deleteLifeText(String id) {
        unit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.deleteLifeText(id)).request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel bean) {
                        v.toast("删除成功");
                        // After the success toast, baseFinish is called on the view.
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
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, null);
                    }
                });
        units.add(unit);
    }

    @Override
    public void getAlert(String type) {
        // With no logged-in user, or one without a user id, no request is made and nothing is
        // added to units.
        if (LekaUtils.getInstance().CURR_USER == null || (TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())))
            return;

        unit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.getLegumeAlert(type)).request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel bean) {
                        // Posts the result on the event bus rather than to v, tagged with the
                        // fixed code 20482 and carrying the requested type and the reply's
                        // legumeNumber. Only success produces anything.
                        EventBusUtil.post(new EventNoticeBean(20482, type, bean.legumeNumber));
                    }

                    @Override
                    public void onFail(String status, String message) {
                    }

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
                });
        units.add(unit);
    }

    @Override
    public void cancelBiz() {
        // This cancels every request started by this presenter.
        for (BeanNetUnit u : units) {
            // cancelRequest is inherited from BasePresenter.
            cancelRequest(u);
        }
        // Clearing drops the cancelled units, so a later cancelBiz only touches requests started
        // after this one. The unit field still refers to the last unit created.
        units.clear();
    }
}
