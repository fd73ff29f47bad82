package com.ixrizo.community.entertainment.presenter;

import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.entertainment.bean.MsgBean;
import com.ixrizo.community.entertainment.bean.MsgStateBean;
import com.ixrizo.community.entertainment.iview.IMsgView;
import com.ixrizo.community.login.UserCallManager;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the message screens. All requests share unit and are also kept in units, so
 * cancelBiz cancels every one.
 */
public class MsgImpl extends MsgPresenter<IMsgView> {
    BeanNetUnit unit;
    private final List<BeanNetUnit> units = new ArrayList<>();
    List<MsgBean> data;
    PageBean page;

    @Override
    public void getUnreadState() {
        // Network and system errors are ignored. Only business failures are toasted.
        unit = new BeanNetUnit<MsgStateBean>().setCall(UserCallManager.getUnreadMsg())
                .request(new NetBeanListener<MsgStateBean>() {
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

                    @Override
                    public void onFail(String status, String message) {
                        v.toast(message);
                    }

                    @Override
                    public void onSuc(MsgStateBean msgStateBean) {
                        v.getUnreadState(msgStateBean);
                    }
                });
        units.add(unit);
    }

    @Override
    public void changeMsgState(String type) {
        // Sends the state change for type. Success has no effect beyond hiding progress, and only
        // business failures are toasted.
        unit = new BeanNetUnit().setCall(UserCallManager.changeUnread(type))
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
                    }
                });
        units.add(unit);
    }

    /**
     * Loads the next page of messages of type. A refresh or the first call starts over with a new
     * page and an empty list. Otherwise results are appended.
     */
    @Override
    public void getMsgList(final String type, final boolean isRefresh) {
        if (isRefresh || page == null) {
            page = new PageBean();
            data = new ArrayList<>();
        }
        // The page number advances before the request, so each call asks for the page after the
        // last one loaded. A failed request steps it back.
        page.setPageNo(page.getPageNo() + 1);
        final PageBean requested = page;
        unit = new BeanNetUnit<PageBean<MsgBean>>().setCall(UserCallManager.getMsgList(type,
                String.valueOf(page.getPageNo())))
                .request(new NetBeanListener<PageBean<MsgBean>>() {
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
                        // Retry repeats the call with the same type and isRefresh.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getMsgList(type, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        requested.setPageNo(requested.getPageNo() - 1);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        requested.setPageNo(requested.getPageNo() - 1);
                        v.toast(message);
                    }

                    @Override
                    public void onSuc(PageBean<MsgBean> pageBean) {
                        if (isRefresh) {
                            data.clear();
                        }
                        // An empty refresh shows the empty layout, while an empty later page marks
                        // the list as fully loaded. The gathered list is passed on either way.
                        if (CollectionUtil.isEmpty(pageBean.getList())) {
                            if (isRefresh)
                                v.showNullMessageLayout(null);
                            else
                                v.onLoadAll();
                        } else
                            data.addAll(pageBean.getList());
                        ((IMsgView) v).getMsgList(data);
                    }
                });
        units.add(unit);
    }

    @Override
    public void cancelBiz() {
        for (BeanNetUnit u : units) {
            cancelRequest(u);
        }
        units.clear();
    }
}
