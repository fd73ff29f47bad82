/*
 * Drives the health-activity and sunlight screens: fetching an activity's detail, signing up for
 * it, loading a paged sunlight list filtered by city and coordinates, fetching the initial data
 * for a sunlight case and saving that case. Every method builds a BeanNetUnit from a
 * UserCallManager call, stores it in unit for cancelBiz, and maps the listener callbacks onto
 * methods of v. Detail and sign-up failures offer dialogs that reissue the same call. List
 * failures instead roll back the page number and only dismiss their dialogs. getSunlightList keeps
 * listPage and mData between calls, so pages accumulate until a refresh.
 */
package com.ixrizo.community.pension.presenter;

import android.content.DialogInterface;

import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.pension.bean.ActDetailBean;
import com.ixrizo.community.pension.bean.SunLightBean;
import com.ixrizo.community.pension.bean.SunLightInitCaseBean;
import com.ixrizo.community.pension.bean.SunLightItemBean;
import com.ixrizo.community.pension.bean.SunLightListBean;
import com.ixrizo.community.pension.view.IPersionView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class PersionImpl extends PersionPersenter<IPersionView> {
    /**
     * Sunlight list cursor, null before the first getSunlightList call. It is raised before each
     * request and lowered when that request fails.
     */
    PageBean listPage;
    /**
     * Sunlight items from all pages since the last refresh, passed whole to v.getSunList after
     * each response.
     */
    List<SunLightItemBean> mData;
    /**
     * Holds only the latest request, because every method overwrites it; cancelBiz cancels the one
     * started last.
     */
    BeanNetUnit unit;

    @Override
    public void getHeathyDetail(final String id) {
        unit = new BeanNetUnit<ActDetailBean>()
                .setCall(UserCallManager.getHeathyDetail(id))
                .request(new NetBeanListener<ActDetailBean>() {
                    @Override
                    public void onSuc(ActDetailBean bean) {
                        if (bean == null) {
                            v.toast("活动不见了！");
                            v.baseFinish();
                        }
                        v.getDetail(bean);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // An empty status or message is treated as a system-level failure. A
                        // dialog shows the text built by LekaUtils.getErrMsg, and its button
                        // dismisses the dialog and calls getHeathyDetail again with the same id.
                        // When both are present, the server message is toasted as an ordinary
                        // rejection and progress is hidden.
                        if (StringUtil.isEmpty(status) || StringUtil.isEmpty(message)) {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(status, message), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The retry starts a new request that replaces unit, so
                                    // cancelBiz afterwards cancels the retried call.
                                    getHeathyDetail(id);
                                }
                            }, null);
                        } else {
                            v.hideProgress();
                            v.toast(message);
                        }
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
                        // Progress is hidden before the network-error dialog opens. The dialog's
                        // button dismisses it and repeats the request with the captured id.
                        v.hideProgress();
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getHeathyDetail(id);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.hideProgress();
                        // Here getErrMsg is given the HTTP code rather than a status string, and
                        // the dialog again retries with the same id.
                        v.dialogShowSystemError(LekaUtils.getErrMsg(httpCode, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getHeathyDetail(id);
                            }
                        }, null);
                    }

                });

    }

    @Override
    public void signUpHealth(final String healthId) {
        unit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.signUpHeathy(healthId))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel bean) {
                        // The toast text comes from the response's message field, and the screen
                        // is finished right after it.
                        v.toast(bean.message);
                        v.baseFinish();
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // Uses the same split as getHeathyDetail: a missing status or message
                        // opens a retry dialog that calls signUpHealth again with the same
                        // healthId; otherwise the message is toasted.
                        if (StringUtil.isEmpty(status) || StringUtil.isEmpty(message)) {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(status, message), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    signUpHealth(healthId);
                                }
                            }, null);
                        } else {
                            v.hideProgress();
                            v.toast(message);
                        }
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
                        v.hideProgress();
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Each error dialog here resubmits the sign-up with the captured
                                // healthId, which replaces unit with the new request.
                                signUpHealth(healthId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.hideProgress();
                        v.dialogShowSystemError(LekaUtils.getErrMsg(httpCode, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                signUpHealth(healthId);
                            }
                        }, null);
                    }

                });
    }

    @Override
    public void getSunlightList(final boolean isRefresh, String city, String lon, String lat) {
        // Refresh, or first use, starts over with a new cursor and an empty list.
        if (isRefresh || listPage == null) {
            listPage = new PageBean();
            mData = new ArrayList<>();
        }
        // Raised before the request so the call asks for the next page. A cursor at 1 sends 2, and
        // the number is passed as the last argument.
        listPage.setPageNo(listPage.getPageNo() + 1);
        unit = new BeanNetUnit<SunLightListBean>()
                .setCall(UserCallManager.getSunLightList(city, lon, lat, listPage.getPageNo()))
                .request(new NetBeanListener<SunLightListBean>() {
                    @Override
                    public void onSuc(SunLightListBean bean) {
                        if (isRefresh) {
                            mData.clear();
                        }
                        // Items sit inside the response's business part. An empty page on refresh
                        // shows the empty layout; on load-more it calls onLoadAll. In both cases
                        // execution continues to v.getSunList, which then receives the list as it
                        // stands.
                        if (CollectionUtil.isEmpty(bean.getBusiness().getList())) {
                            if (isRefresh) {
                                v.showNullMessageLayout(null);
                            } else {
                                v.onLoadAll();
                            }
                        } else {
                            mData.addAll(bean.getBusiness().getList());
                        }
                        v.getSunList(mData);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // v.onLoadFinished runs first, and then the page number is rolled back so
                        // the next load-more asks again for the failed page: 3 goes back to 2 and
                        // the retry sends 3.
                        v.onLoadFinished();
                        listPage.setPageNo(listPage.getPageNo() - 1);
                        if (StringUtil.isEmpty(status) || StringUtil.isEmpty(message)) {
                            // The dialog button here only dismisses the dialog and reissues
                            // nothing. A new attempt comes from the next getSunlightList call,
                            // which reuses the rolled-back number.
                            v.dialogShowSystemError(LekaUtils.getErrMsg(status, message), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, null);
                        } else {
                            v.hideProgress();
                            v.toast(message);
                        }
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
                        v.hideProgress();
                        // As in onFail, the page number is lowered before the dialog appears, and
                        // the dialog's button only dismisses it.
                        listPage.setPageNo(listPage.getPageNo() - 1);
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.hideProgress();
                        // The system-error path also rolls the cursor back and builds its text
                        // from the HTTP code through LekaUtils.getErrMsg.
                        listPage.setPageNo(listPage.getPageNo() - 1);
                        v.dialogShowSystemError(LekaUtils.getErrMsg(httpCode, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    }

                });

    }

    @Override
    public void initSunLight(final String id) {
        unit = new BeanNetUnit<SunLightInitCaseBean>()
                .setCall(UserCallManager.initSunlight(id))
                .request(new NetBeanListener<SunLightInitCaseBean>() {
                    @Override
                    public void onSuc(SunLightInitCaseBean bean) {
                        if (bean == null) {
                            v.showNullMessageLayout(null);
                        }
                        v.getInitCase(bean);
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
                        // A network failure swaps in the error layout with a retry hook that calls
                        // initSunLight again with the same id. A system error instead opens a
                        // dialog whose button does the same after dismissing itself.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                initSunLight(id);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.hideProgress();
                        v.dialogShowSystemError(LekaUtils.getErrMsg(httpCode, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                initSunLight(id);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void saveCase(final SunLightBean bean) {
        // With the diamond at the head of a call chain, the type argument is inferred as Object,
        // matching NetBeanListener<Object>. Success ignores the body and only calls v.suc.
        unit = new BeanNetUnit<>()
                .setCall(UserCallManager.saveSunLight(bean))
                .request(new NetBeanListener<Object>() {
                    @Override
                    public void onSuc(Object bean) {
                        v.suc();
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
                        // A network failure offers a retry layout that resubmits the same captured
                        // bean. onFail and onSysErr only show a toast and do not retry.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                saveCase(bean);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.toast(msg);

                    }
                });
    }


    @Override
    public void cancelBiz() {
        // Cancels the request held in unit, which belongs to whichever of the five methods ran
        // last.
        cancelRequest(unit);
    }
}
