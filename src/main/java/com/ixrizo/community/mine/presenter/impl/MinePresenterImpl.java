/*
 * Loads, saves and looks up profile data for a MineView. Each public method builds a BeanNetUnit
 * from a call made by UserCallManager or HomeCallManager, attaches a NetBeanListener and routes
 * the outcome to the view: the loading callbacks switch the progress indicator on and off, and
 * success hands the parsed bean to a matching view method. The profile, detail, save, area and
 * community methods share one failure pattern, where a readable server message is toasted and
 * anything else opens a dialog whose button runs the same method again with the same arguments.
 * The remaining methods toast server failures and either show a network-error layout or ignore
 * network and system errors. Two success handlers also copy response fields into the stored login
 * user through UserManager before the view is told.
 */
package com.ixrizo.community.mine.presenter.impl;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.home.HomeCallManager;
import com.ixrizo.community.location.bean.LocationCityBean;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.mine.bean.ChestInitBean;
import com.ixrizo.community.mine.bean.DocTabBean;
import com.ixrizo.community.mine.bean.MineHomeDataBean;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.ixrizo.community.mine.bean.ServiceBean;
import com.ixrizo.community.mine.presenter.MinePresenter;
import com.ixrizo.community.mine.view.MineView;
import com.ixrizo.community.widget.VipTipDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the profile screens. Every request below is stored in personUserInfoUnit and
 * replaces whatever was there; each is also kept in unitList, so cancelBiz reaches them all.
 */
public class MinePresenterImpl extends MinePresenter<MineView> {
    private BeanNetUnit personUserInfoUnit;
    /**
     * Grows by one entry on every request call, retries included, and is emptied only by
     * cancelBiz; no callback removes a unit when its request completes.
     */
    private List<BeanNetUnit> unitList = new ArrayList<BeanNetUnit>();

    @Override
    public void getPersonUserInfoData() {
        // Fetches the profile summary; the chain sets the call, registers the listener through
        // request and keeps the returned unit.
        personUserInfoUnit = new BeanNetUnit()
                .setCall(UserCallManager.getPersonInfoCall())
                .request(new NetBeanListener<MineHomeDataBean>() {
                    @Override
                    public void onSuc(MineHomeDataBean bean) {
                        // The cached login user is refreshed before personInfo runs, so anything
                        // that reads the current login user while the view handles the bean
                        // already sees the new nick, avatar, membership period and member flag.
                        LoginBean loginUser = UserManager.sharedInstance().getCurrentLoginUser(context);
                        // With no logged-in user the cache update is skipped, but the view still
                        // receives the bean.
                        if (loginUser != null) {
                            // Only these four fields are copied; other fields of the stored user,
                            // such as community and authentication values, are left as they were.
                            loginUser.setMembershipPeriod(bean.getMembershipPeriod());
                            loginUser.setHeadUrl(bean.getHeadUrl());
                            loginUser.setNick(bean.getNick());
                            loginUser.setIsMember(bean.getIsMember());
                            UserManager.sharedInstance().updateLoginUser(context, loginUser);
                        }
                        v.personInfo(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A non-empty code and a non-empty msg (as judged by StringUtil.isEmpty)
                        // are treated as a readable server reason and toasted; if either is empty,
                        // LekaUtils.getErrMsg builds the text for a system-error dialog instead.
                        // Only the toast branch calls hideProgress here.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.hideProgress();
                            v.toast(msg);
                        } else {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(code, msg),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The retry builds a fresh unit by calling this method
                                            // again, so each retry adds another entry to unitList
                                            // and overwrites personUserInfoUnit.
                                            getPersonUserInfoData();
                                        }
                                    }, null);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Paired with hideProgress in onLoadFinished; the error callbacks below
                        // also call hideProgress before opening their own dialog or toast.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.hideProgress();
                        // The null last argument is passed in the same position in every dialog
                        // call of this class; only the first listener carries the retry.
                        v.dialogShowNetError(
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getPersonUserInfoData();
                                    }
                                }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        // onSysErr receives an int code, unlike the String code of onFail, and
                        // always goes to the retry dialog with no toast branch.
                        v.dialogShowSystemError(
                                LekaUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getPersonUserInfoData();
                                    }
                                }, null);
                    }
                });
        unitList.add(personUserInfoUnit);
    }

    @Override
    public void getPersonUserInfoDetailData() {
        // Fetches the editable detail record for the profile card; unlike getPersonUserInfoData it
        // leaves the cached login user untouched and only passes the result to personDetailInfo.
        personUserInfoUnit = new BeanNetUnit()
                .setCall(UserCallManager.getPersonInfoDetailCall())
                .request(new NetBeanListener<PersonUserInfoDetailRes>() {
                    @Override
                    public void onSuc(PersonUserInfoDetailRes bean) {
                        v.personDetailInfo(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.hideProgress();
                            v.toast(msg);
                        } else {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(code, msg),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Retries take no arguments, so each one fetches the
                                            // record from the server again.
                                            getPersonUserInfoDetailData();
                                        }
                                    }, null);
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
                        v.dialogShowNetError(
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getPersonUserInfoDetailData();
                                    }
                                }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        v.dialogShowSystemError(
                                LekaUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getPersonUserInfoDetailData();
                                    }
                                }, null);
                    }
                });
        unitList.add(personUserInfoUnit);
    }

    /**
     * Sends the edited detail bean through getSavePersonUserInfoCall; the String body of a
     * successful response is ignored, and the view shows a fixed confirmation toast and closes
     * itself through baseFinish.
     */
    @Override
    public void getSavePersonUserInfoData(PersonUserInfoDetailRes bean) {
        //名片信息
        personUserInfoUnit = new BeanNetUnit()
                .setCall(UserCallManager.getSavePersonInfoCall(bean))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        v.toast("保存成功");
                        v.baseFinish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.hideProgress();
                            v.toast(msg);
                        } else {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(code, msg),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The listener keeps a reference to the same bean, so
                                            // a retry builds its call from the bean's fields as
                                            // they are at the time of the retry.
                                            getSavePersonUserInfoData(bean);
                                        }
                                    }, null);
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
                        v.dialogShowNetError(
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getSavePersonUserInfoData(bean);
                                    }
                                }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        v.dialogShowSystemError(
                                LekaUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getSavePersonUserInfoData(bean);
                                    }
                                }, null);
                    }
                });
        unitList.add(personUserInfoUnit);
    }

    /**
     * Sends the province, city and area names through getPersonInfoCheckAreaCall and passes the
     * PersonUserInfoDetailRes it returns to personAreaNameInfo; the three names are captured, so
     * every retry repeats the same lookup.
     */
    @Override
    public void getAreaNameInfoData(String provinceName, String cityName, String areaName) {
        //名片区域信息
        personUserInfoUnit = new BeanNetUnit()
                .setCall(UserCallManager.getPersonInfoCheckAreaCall(provinceName, cityName, areaName))
                .request(new NetBeanListener<PersonUserInfoDetailRes>() {
                    @Override
                    public void onSuc(PersonUserInfoDetailRes bean) {
                        v.personAreaNameInfo(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.hideProgress();
                            v.toast(msg);
                        } else {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(code, msg),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            getAreaNameInfoData(provinceName, cityName, areaName);
                                        }
                                    }, null);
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
                        v.dialogShowNetError(
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getAreaNameInfoData(provinceName, cityName, areaName);
                                    }
                                }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        v.dialogShowSystemError(
                                LekaUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getAreaNameInfoData(provinceName, cityName, areaName);
                                    }
                                }, null);
                    }
                });
        unitList.add(personUserInfoUnit);
    }

    /**
     * Submits the chosen community with its region names and id; the listener is typed to String,
     * so the response body arrives raw and is parsed in onSuc.
     */
    @Override
    public void getCommitCommunity(String provence, String city, String area, String communityId) {
        //提交社区
        personUserInfoUnit = new BeanNetUnit()
                .setCall(UserCallManager.getCommunityIdCall(provence, city, area, communityId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        // fastjson parses the raw body into a LoginBean that is read only for the
                        // three values copied below; it is never stored itself.
                        LoginBean loginBean = JSON.parseObject(bean, LoginBean.class);
                        // This handler reads and writes the user through
                        // MApplication.getContext(), while getPersonUserInfoData uses the
                        // presenter's context field.
                        LoginBean currentLoginUser = UserManager.sharedInstance().getCurrentLoginUser(MApplication.getContext());
                        // The select-community flag is forced to false whatever the response says;
                        // the authentication flag, community id and authentication id come from
                        // the parsed body.
                        currentLoginUser.setSelectCommunity(false);
                        currentLoginUser.setIsAuthentication(loginBean.getIsAuthentication());
                        currentLoginUser.setCommunityId(loginBean.getCommunityId());
                        currentLoginUser.setAuthenticationId(loginBean.getAuthenticationId());
                        // The user is written back before saveCommunityInfo, so the view is
                        // notified only after the stored user holds the new community values.
                        UserManager.sharedInstance().updateLoginUser(MApplication.getContext(), currentLoginUser);

                        v.saveCommunityInfo();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.hideProgress();
                            v.toast(msg);
                        } else {
                            v.dialogShowSystemError(LekaUtils.getErrMsg(code, msg),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // All four arguments are captured, so a retry submits
                                            // exactly the same selection.
                                            getCommitCommunity(provence, city, area, communityId);
                                        }
                                    }, null);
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
                        v.dialogShowNetError(
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getCommitCommunity(provence, city, area, communityId);
                                    }
                                }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        v.dialogShowSystemError(
                                LekaUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getCommitCommunity(provence, city, area, communityId);
                                    }
                                }, null);
                    }
                });
        unitList.add(personUserInfoUnit);
    }

    /**
     * Cancels every unit kept in unitList, including those whose personUserInfoUnit was
     * overwritten.
     */
    @Override
    public void cancelBiz() {
        // Each unit goes through the inherited cancelRequest, including units whose requests
        // already finished, since the list is never pruned.
        for (BeanNetUnit unit : unitList) {
            cancelRequest(unit);
        }
        // Clearing after the loop means a second cancelBiz with no new requests cancels nothing,
        // and later requests start from an empty list.
        unitList.clear();
    }

    @Override
    public void isAccount() {
        // Fetches the chest init data; on success the view receives the isAccount value first and
        // then the whole bean, in that order.
        personUserInfoUnit = new BeanNetUnit().setCall(HomeCallManager.getChestInit())
                .request(new NetBeanListener<ChestInitBean>() {
                    @Override
                    public void onSuc(ChestInitBean bean) {
                        v.getAccount(bean.getIsAccount());
                        v.getChestInit(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Only server failures reach the user; onNetErr and onSysErr below are
                        // empty, so those failures show nothing of their own.
                        v.toast(msg);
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
                    public void onSysErr(int code, String msg) {
                    }
                });
        unitList.add(personUserInfoUnit);
    }

    @Override
    public void saveOld(PersonUserInfoDetailRes bean) {
        // A raw NetBeanListener is used, so the success body arrives as an untyped Object and is
        // not read.
        personUserInfoUnit = new BeanNetUnit()
                .setCall(HomeCallManager.saveOld(bean))
                .request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        // Success opens a custom XPopup with drag disabled and a bottom
                        // translate-alpha animation, holding a VipTipDialog built from the
                        // str_old_chest string, a fixed title and two null arguments.
                        new XPopup.Builder(context)
                                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom) //指定动画
                                .enableDrag(false)
                                .asCustom(new VipTipDialog(context, context.getString(R.string.str_old_chest),
                                        "温馨提示", null, null))
                                .show();

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.toast(msg);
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
                        // A network failure switches the view to its network-error layout with no
                        // retry listener passed, unlike the dialog-based methods above; system
                        // errors are ignored.
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                    }
                });
        unitList.add(personUserInfoUnit);
    }

    @Override
    public void saveDoc(DocTabBean bean) {
        // Same flow as saveOld, but posts a DocTabBean through HomeCallManager.saveDoc and shows
        // the str_doc_chest message in the popup.
        personUserInfoUnit = new BeanNetUnit()
                .setCall(HomeCallManager.saveDoc(bean))
                .request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        new XPopup.Builder(context)
                                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom) //指定动画
                                .enableDrag(false)
                                .asCustom(new VipTipDialog(context, context.getString(R.string.str_doc_chest),
                                        "温馨提示", null, null))
                                .show();

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.toast(msg);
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
                    public void onSysErr(int code, String msg) {
                    }
                });
        unitList.add(personUserInfoUnit);
    }

    @Override
    public void getService() {
        // Fetches the service contact bean and passes it to the view without reading it; network
        // and system errors are silent.
        personUserInfoUnit = new BeanNetUnit().setCall(HomeCallManager.getServicePhone())
                .request(new NetBeanListener<ServiceBean>() {
                    @Override
                    public void onSuc(ServiceBean bean) {
                        v.getService(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.toast(msg);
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
                    public void onSysErr(int code, String msg) {
                    }
                });
        unitList.add(personUserInfoUnit);
    }

    @Override
    public void getProvince() {
        // Fetches the province list; only getAllAreas of the response reaches the view.
        personUserInfoUnit = new BeanNetUnit().setCall(UserCallManager.getProvince())
                .request(new NetBeanListener<LocationCityBean>() {
                    @Override
                    public void onSuc(LocationCityBean bean) {
                        // A null bean ends the handler with no view call, so the picker gets
                        // neither data nor an error message.
                        if (bean == null)
                            return;
                        v.getProvince(bean.getAllAreas());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.toast(msg);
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
                    public void onSysErr(int code, String msg) {
                    }
                });
        unitList.add(personUserInfoUnit);
    }

    @Override
    public void getCities(String id) {
        // The id is passed unchanged to UserCallManager.getCities; the view receives only getCitys
        // of the response, and a null bean is skipped as in getProvince.
        personUserInfoUnit = new BeanNetUnit().setCall(UserCallManager.getCities(id))
                .request(new NetBeanListener<LocationCityBean>() {
                    @Override
                    public void onSuc(LocationCityBean bean) {
                        if (bean == null)
                            return;
                        v.getCities(bean.getCitys());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.toast(msg);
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
                    public void onSysErr(int code, String msg) {
                    }
                });
        unitList.add(personUserInfoUnit);
    }

}
