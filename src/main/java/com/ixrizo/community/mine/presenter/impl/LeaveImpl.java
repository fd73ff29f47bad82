/*
 * Loads a paged list of LeaveMsgBean messages filtered by leaveType, and a single message detail
 * by id, for ILeaveView. getLeaveList keeps the running page in currPage and the rows in mDatas.
 * It raises the page number before each request and lowers it on any failure or empty page, so a
 * retry asks for the same page. getLeaveDetail has no paging state. Both methods store their
 * request in unit, which cancelBiz cancels.
 */
package com.ixrizo.community.mine.presenter.impl;

import android.content.DialogInterface;
import android.util.Log;

import com.ixrizo.community.R;
import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.mine.bean.LeaveMsgBean;
import com.ixrizo.community.mine.presenter.LeavePersenter;
import com.ixrizo.community.mine.view.ILeaveView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class LeaveImpl extends LeavePersenter<ILeaveView> {
    /**
     * Shared by the list and detail requests; each call overwrites it, so only the last one can be
     * cancelled.
     */
    BeanNetUnit unit;
    /**
     * Rows from every successful page since the last refresh; its emptiness decides between a
     * retry dialog and a toast on errors.
     */
    List<LeaveMsgBean> mDatas=new ArrayList<>();
    /**
     * Null until the first list call. Neither this nor mDatas is tied to leaveType, so a call with
     * a new leaveType and isRefresh false keeps counting pages and appending rows from the earlier
     * type.
     */
    private PageBean currPage;


    @Override
    public void getLeaveList(final String leaveType, final boolean isRefresh) {
        // A refresh empties mDatas at once, so the rows go before the new page arrives and any
        // error during the refresh appears as a dialog with retry.
        if(isRefresh||currPage==null){
            mDatas.clear();
            currPage=new PageBean();
            v.onReload();
        }
        // Raised before the request: from page 1 the call asks for page 2, and each failure path
        // sets it back to 1.
        currPage.setPageNo(currPage.getPageNo()+1);

        unit=new BeanNetUnit<PageBean<LeaveMsgBean>>()
                .setCall(UserCallManager.getLeaveList(leaveType,currPage.getPageNo(),currPage.getPageSize()))
                .request(new NetBeanListener<PageBean<LeaveMsgBean>>() {
                    @Override
                    public void onSuc(PageBean<LeaveMsgBean> bean) {
                        // An empty page keeps currPage and mDatas as they were, and gives back the
                        // raised page number. Retry asks for the same page with the same leaveType.
                        if(CollectionUtil.isEmpty(bean.getList())){
                            currPage.setPageNo(currPage.getPageNo()-1);
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                   getLeaveList(leaveType,isRefresh);
                                }
                            });
                        }else {
                            // The server's page replaces currPage, so its pageNo and totalPage
                            // drive the next request and the end check.
                            currPage=bean;
                            if(isRefresh){
                                mDatas.clear();
                            }
                            mDatas.addAll(bean.getList());
                            v.getList(mDatas);

                            // Paging ends only when pageNo equals totalPage. The load-all toast
                            // appears only when loading more, not on a refresh.
                            if(currPage.getPageNo() == currPage.getTotalPage()) {
                                if(!isRefresh)v.toast(R.string.common_load_all);
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String status, String message) {

                        // Rolls back the page raised before the request, so the retry in the
                        // dialog asks for the same page again.
                        currPage.setPageNo(currPage.getPageNo()-1);
                        String errMsg = LekaUtils.getErrMsg(status, message);
                        if(CollectionUtil.isEmpty(mDatas)){
                            v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getLeaveList(leaveType,isRefresh);
                                }
                            }, null);
                        }else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress covers the screen only on a first load or a refresh, not when
                        // more rows are appended.
                        if(CollectionUtil.isEmpty(mDatas)||isRefresh) v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // With rows already shown, a network error shows nothing; only the page
                        // number is rolled back.
                        currPage.setPageNo(currPage.getPageNo()-1);
                        if(CollectionUtil.isEmpty(mDatas)) {
                            v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getLeaveList(leaveType,isRefresh);
                                }
                            }, null);
                        }
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        currPage.setPageNo(currPage.getPageNo()-1);
                        String errMsg = LekaUtils.getErrMsg(httpCode, msg);
                        if(CollectionUtil.isEmpty(mDatas)){
                            v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getLeaveList(leaveType,isRefresh);
                                }
                            }, null);
                        }else {
                            v.toast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void getLeaveDetail(final String id) {
        // Loads one message by id. Starting it replaces any running list request in unit.
        unit=new BeanNetUnit<LeaveMsgBean>()
                .setCall(UserCallManager.getLeaveDetail(id))
                .request(new NetBeanListener<LeaveMsgBean>() {
                    @Override
                    public void onSuc(LeaveMsgBean bean) {
                        Log.e("----",bean.toString());
                        v.getDetail(bean);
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
                        // Finishing calls hideExpectionPages, where the list calls hideProgress.
                        v.hideExpectionPages();
                    }

                    @Override
                    public void onNetErr() {
                        // The retry on the network error layout loads the same id again.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getLeaveDetail(id);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        // System errors only toast the raw msg, with no layout and no retry.
                        v.toast(msg);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels whichever request unit last held, either the list or the detail.
        cancelRequest(unit);
    }
}
