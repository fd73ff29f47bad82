/*
 * Loads the pension home screen's data for a PensionView. This covers a paged activity list for a
 * city, other home data, the sign-in mark, a version check, SOS phone numbers, and sending a
 * message to a phone. Every method follows one pattern: build a BeanNetUnit from a HomeCallManager
 * call, start it with a listener that drives the view's progress and error UI, store it in
 * pensionHomeUnit and append it to units for cancelBiz. The activity list keeps its paging state
 * in pageBean and accumulates rows in mData across calls. Many error paths offer a retry that
 * simply calls the same method again with the same arguments.
 */
package com.ixrizo.community.home.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.home.HomeCallManager;
import com.ixrizo.community.home.bean.PensionBeanRes;
import com.ixrizo.community.home.bean.SosPhonesBean;
import com.ixrizo.community.home.presenter.PensionPresenter;
import com.ixrizo.community.home.view.PensionView;
import com.ixrizo.community.pension.bean.OldFriendActBean;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view type is PensionView, so v can reach the page-specific methods; the explicit casts
 * before getActs and getPhones restate that type.
 */
public class PensionPresenterImpl extends PensionPresenter<PensionView> {

    /**
     * Shared by every request here. Each call overwrites it; every request is also kept in units
     * so cancelBiz can stop them all.
     */
    private BeanNetUnit pensionHomeUnit;
    /**
     * Holds every unit started since the last cancelBiz, finished ones included.
     */
    private final List<BeanNetUnit> units = new ArrayList<>();
    /**
     * Paging cursor for getPensionHomeData. It is null until the first call and replaced on
     * refresh; its page number moves up before each request and back down on failure.
     */
    PageBean pageBean;
    /**
     * Every activity loaded since the last refresh; this same list object is handed to the view on
     * each success.
     */
    List<OldFriendActBean> mData;

    @Override
    public void cancelBiz() {
        // Every request started here is cancelled.
        for (BeanNetUnit unit : units) {
            cancelRequest(unit);
        }
        // After clearing, the list only ever holds units started since this cancelBiz.
        units.clear();
    }

    /**
     * Loads the next page of HOME activities for the city. A refresh or a first call starts a
     * fresh PageBean and list; otherwise the page is appended to mData.
     */
    @Override
    public void getPensionHomeData(boolean isRefresh, String city) {
        if (isRefresh || pageBean == null) {
            pageBean = new PageBean();
            mData = new ArrayList<>();
        }

        // The page number is raised before the request and every failure path lowers it again, so
        // a retry asks for the same page. For example, after page 2 loads the next call requests
        // 3; if that fails the counter returns to 2, and the retry requests 3 again.
        pageBean.setPageNo(pageBean.getPageNo() + 1);

        // The call receives the fixed type HOME, the city and the current pageBean.
        pensionHomeUnit = new BeanNetUnit<PageBean<OldFriendActBean>>()
                .setCall(HomeCallManager.getOldFriendsAct("HOME", city, pageBean))
                .request(new NetBeanListener<PageBean<OldFriendActBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // The view's own onLoadFinished is called here as well as hideProgress, so
                        // it learns the request has ended whatever the outcome.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        v.hideProgress();
                        // Rolled back so that the retry below requests the same page again.
                        pageBean.setPageNo(pageBean.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The retry reuses the original isRefresh, so a failed refresh
                                // retried here resets pageBean and mData again before requesting.
                                getPensionHomeData(isRefresh, city);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.hideProgress();
                        pageBean.setPageNo(pageBean.getPageNo() - 1);
                        // LekaUtils.getErrMsg builds the dialog text from the HTTP code and
                        // message. The given listener dismisses the dialog and retries, and the
                        // second listener argument is null.
                        v.dialogShowSystemError(LekaUtils.getErrMsg(httpCode, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getPensionHomeData(isRefresh, city);
                            }
                        }, null);
                    }

                    @Override
                    public void onSuc(PageBean<OldFriendActBean> bean) {
                        // mData is already a new list on refresh; clearing here drops anything
                        // added to it since the refresh began, so the view sees only the refreshed
                        // page.
                        if (isRefresh) mData.clear();
                        // An empty page tells the view that everything is loaded, yet getActs
                        // still receives the accumulated list. The counter is not rolled back
                        // here, so a later call asks for the page after the empty one.
                        if (!CollectionUtil.isEmpty(bean.getList())) {
                            mData.addAll(bean.getList());
                        } else {
                            v.onLoadAll();
                        }
                        ((PensionView) v).getActs(mData);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // Rolled back before either branch. Non-empty status and message mean a
                        // business error shown as a toast; if either is empty, a retry dialog
                        // built from them is shown instead.
                        pageBean.setPageNo(pageBean.getPageNo() - 1);
                        if (!(StringUtil.isEmpty(status) || StringUtil.isEmpty(message))) {
                            v.hideProgress();
                            v.toast(message);
                        } else {
                            // The string-status overload of getErrMsg builds the text, and the
                            // listener dismisses the dialog and retries with the same arguments.
                            v.dialogShowSystemError(LekaUtils.getErrMsg(status, message), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getPensionHomeData(isRefresh, city);
                                }
                            }, null);
                        }
                    }
                });
        units.add(pensionHomeUnit);
    }

    @Override
    public void getHomeOtherData() {
        // Fetches the rest of the pension home content and hands the PensionBeanRes to loadSuc. It
        // keeps no paging state, so each retry simply calls it again.
        pensionHomeUnit = new BeanNetUnit<PensionBeanRes>()
                .setCall(HomeCallManager.getPensionHomeCall())
                .request(new NetBeanListener<PensionBeanRes>() {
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
                        // Network failure here shows the error layout, whose retry re-runs this
                        // method.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getHomeOtherData();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.hideProgress();
                        // System errors get a dialog whose listener dismisses it and reloads.
                        v.dialogShowSystemError(LekaUtils.getErrMsg(httpCode, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getHomeOtherData();
                            }
                        }, null);
                    }

                    @Override
                    public void onSuc(PensionBeanRes bean) {
                        v.loadSuc(bean);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // Same split as the list: a toast when both status and message are
                        // present, otherwise a retry dialog.
                        if (!(StringUtil.isEmpty(status) || StringUtil.isEmpty(message))) {
                            v.hideProgress();
                            v.toast(message);
                        } else {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(status, message), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getHomeOtherData();
                                }
                            }, null);
                        }
                    }
                });
        units.add(pensionHomeUnit);
    }

    @Override
    public void getSignData() {
        // Requests the sign-in call; on success the response string is parsed as JSON and its mark
        // field is passed to signSuc.
        pensionHomeUnit = new BeanNetUnit<String>()
                .setCall(HomeCallManager.getSignCall())
                .request(new NetBeanListener<String>() {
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
                        // Unlike the list methods, a network failure here uses a dialog, whose
                        // listener dismisses it and signs in again.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getSignData();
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
                                getSignData();
                            }
                        }, null);
                    }

                    @Override
                    public void onSuc(String bean) {
                        try {
                            // If the body is not a JSON object or lacks a mark key, JSONException
                            // is caught and printed and signSuc is never called, so the view gets
                            // no callback for that response.
                            JSONObject object = new JSONObject(bean);
                            String mark = object.getString("mark");
                            v.signSuc(mark);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(String status, String message) {
                        // A toast when both status and message are present; otherwise a retry
                        // dialog that calls getSignData again.
                        if (!(StringUtil.isEmpty(status) || StringUtil.isEmpty(message))) {
                            v.hideProgress();
                            v.toast(message);
                        } else {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(status, message), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getSignData();
                                }
                            }, null);
                        }
                    }
                });
        units.add(pensionHomeUnit);
    }

    @Override
    public void checkUpdateVersion() {
        // Asks the server about the app version and passes the raw response string to
        // checkVersionSuf without parsing it here.
        pensionHomeUnit = new BeanNetUnit<String>()
                .setCall(HomeCallManager.getCheckVersionCall())
                .request(new NetBeanListener<String>() {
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
                        // Network failure shows a dialog whose listener dismisses it and checks
                        // again.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                checkUpdateVersion();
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
                                checkUpdateVersion();
                            }
                        }, null);
                    }

                    @Override
                    public void onSuc(String bean) {
                        // The whole response string is forwarded unchanged; interpreting it is
                        // left to the view.
                        v.checkVersionSuf(bean);
                    }

                    @Override
                    public void onFail(String status, String message) {
                        if (!(StringUtil.isEmpty(status) || StringUtil.isEmpty(message))) {
                            v.hideProgress();
                            v.toast(message);
                        } else {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(status, message), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    checkUpdateVersion();
                                }
                            }, null);
                        }
                    }
                });
        units.add(pensionHomeUnit);
    }

    @Override
    public void getSosPhones() {
        // Loads the SOS phone list and passes bean.getPhones() to the view; a null bean is skipped
        // without telling the view.
        pensionHomeUnit = new BeanNetUnit<SosPhonesBean>()
                .setCall(HomeCallManager.getKyPhone())
                .request(new NetBeanListener<SosPhonesBean>() {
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
                        // Passes a null retry listener, so this layout gets no callback that
                        // re-runs the request.
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        // System errors show a layout with the server message, and its retry
                        // reloads the phones.
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getSosPhones();
                            }
                        });
                    }

                    @Override
                    public void onSuc(SosPhonesBean bean) {
                        if (bean != null)
                            ((PensionView) v).getPhones(bean.getPhones());
                    }

                    @Override
                    public void onFail(String status, String message) {
                        // The message is shown whether or not status and message are empty, unlike
                        // the two-branch handling in the other methods.
                        v.toast(message);
                    }
                });
        units.add(pensionHomeUnit);
    }

    @Override
    public void sendMsg(String phone) {
        // Asks the server to send a message to the given phone. Success has no visible effect, and
        // only system errors offer a retry with the same phone.
        pensionHomeUnit = new BeanNetUnit<Object>()
                .setCall(HomeCallManager.sendMsgToSos(phone))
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
                        // As in getSosPhones, the network error layout gets a null retry listener.
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                sendMsg(phone);
                            }
                        });
                    }

                    @Override
                    public void onSuc(Object o) {

                    }

                    @Override
                    public void onFail(String status, String message) {
                        // Any business failure is shown only as a toast of the message.
                        v.toast(message);
                    }
                });
        units.add(pensionHomeUnit);
    }

}
