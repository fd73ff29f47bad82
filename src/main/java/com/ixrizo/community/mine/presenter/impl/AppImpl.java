/*
 * Manages a tab list and a paged list of AppRecordBean rows for IAppView, each fetched through a
 * BeanNetUnit whose NetBeanListener callbacks turn every outcome into calls on v. getList keeps
 * the running page in currPage and the loaded rows in mDatas. It raises the page number before
 * each request and lowers it again on any failure or empty page, so the next call asks for the
 * same page. getTab has no paging state and its error dialogs retry it from the start. Both
 * methods store their request in unit, which cancelBiz cancels.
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
import com.ixrizo.community.mine.bean.AppRecordBean;
import com.ixrizo.community.mine.bean.AppTabBean;
import com.ixrizo.community.mine.presenter.AppPersenter;
import com.ixrizo.community.mine.view.IAppView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class AppImpl extends AppPersenter<IAppView> {

    /**
     * Rows gathered from every successful page since the last refresh. Whether it is empty also
     * decides how errors appear: a dialog with retry when empty, a toast when rows are on screen.
     */
    List<AppRecordBean> mDatas=new ArrayList<>();
    /**
     * Null until the first getList call. After that it holds the last page the server returned, or
     * a fresh PageBean after a refresh, and the next request builds its page number on it.
     */
    private PageBean currPage;
    /**
     * Only the most recent request is kept, because getTab and getList both overwrite it, so
     * cancelBiz can stop only that one.
     */
    BeanNetUnit unit;

    @Override
    public void getTab() {
        unit=new BeanNetUnit<AppTabBean>()
                .setCall(UserCallManager.getAppTab())
                .request(new NetBeanListener<AppTabBean>() {
                    @Override
                    public void onSuc(AppTabBean bean) {

                       Log.e("----","bean"+bean);
                       // A null body is treated as an error: v gets a fixed toast and baseFinish,
                       // and the tabs are never set.
                       if(bean==null){
                           v.toast("出错了");
                           v.baseFinish();
                       }else {
                           v.getTab(bean.getList());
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
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {

                        // The dialog button dismisses the dialog and runs getTab again from the
                        // start; the second listener is null.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getTab();
                            }
                        },null);


                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {

                        String errMsg= LekaUtils.getErrMsg(httpCode,msg);
                        v.dialogShowSystemError(errMsg,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getTab();
                            }
                        },null);
                    }
                });
    }

    @Override
    public void getList(final boolean isRefresh) {
        // A refresh starts over with a new PageBean but leaves mDatas alone. The old rows stay
        // until a refreshed page arrives and clears them, so a failed refresh keeps them on show.
        if(isRefresh||currPage==null){
            currPage=new PageBean();
            v.onReload();
        }
        // Raised before the request: if currPage holds page 2 the call asks for page 3, and each
        // failure callback below sets it back to 2.
        currPage.setPageNo(currPage.getPageNo()+1);

        unit=new BeanNetUnit<PageBean<AppRecordBean>>()
                .setCall(UserCallManager.getAppList(currPage.getPageNo(),currPage.getPageSize()))
                .request(new NetBeanListener<PageBean<AppRecordBean>>() {
                    @Override
                    public void onSuc(PageBean<AppRecordBean> bean) {

                        // On an empty page, currPage is not replaced and mDatas is left untouched.
                        // The raised page number is given back, so retry asks for the same page.
                        if(CollectionUtil.isEmpty(bean.getList())){
                            currPage.setPageNo(currPage.getPageNo()-1);
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getList(isRefresh);
                                }
                            });
                        }else {
                            // The server's page replaces currPage, so its pageNo and totalPage,
                            // not the local count, drive the next request and the end check below.
                            currPage=bean;
                            if(isRefresh){
                                mDatas.clear();
                            }
                            mDatas.addAll(bean.getList());
                            // The whole accumulated list is handed over, not only the rows of this
                            // page.
                            v.getList(mDatas);

                            // Only equality ends paging: with totalPage 5, page 5 calls onLoadAll.
                            // The toast appears only when loading more; a refresh that lands on
                            // the last page just marks the list complete.
                            if(currPage.getPageNo() == currPage.getTotalPage()) {
                                if(!isRefresh)v.toast(R.string.common_load_all);
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String status, String message) {
                        currPage.setPageNo(currPage.getPageNo()-1);
                        String errMsg = LekaUtils.getErrMsg(status, message);
                        // With no rows on screen the error shows as a dialog whose button retries
                        // with the same isRefresh; with rows shown a toast is enough.
                        if(CollectionUtil.isEmpty(mDatas)){
                            v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getList(isRefresh);
                                }
                            }, null);
                        }else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Loading more with rows already on screen shows no progress, so only the
                        // first load and refreshes show it.
                        if(CollectionUtil.isEmpty(mDatas)||isRefresh) v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // With rows already shown, a network error changes nothing on screen; only
                        // the page number is rolled back.
                        currPage.setPageNo(currPage.getPageNo()-1);
                        if(CollectionUtil.isEmpty(mDatas)) {
                            v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getList(isRefresh);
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
                                    getList(isRefresh);
                                }
                            }, null);
                        }else {
                            v.toast(errMsg);
                        }
                    }
                });

    }

    @Override
    public void cancelBiz() {
        // Cancels whatever request unit last held, from either getTab or getList.
        cancelRequest(unit);
    }
}
