/*
 * Submits the owner's identity details and runs three lookups: floors by community, house numbers
 * by floor name, and communities by province, city and district. Each result is passed to the view
 * v. Every request is a BeanNetUnit whose listener shows progress on start and hides it on finish.
 * Failures become a toast or a retry dialog that reruns the same method with the captured
 * arguments. A successful submit updates the stored login user and LekaUtils CURR_USER, sets
 * isShow to false, and starts jpushRegister. It then deletes cached picked images and, after 300
 * ms, finishes the screen with RESULT_OK and an Intent for HomeActivity.
 */
package com.ixrizo.community.owner.presenter.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.home.HomeActivity;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.ixrizo.community.owner.bean.CommunityBean;
import com.ixrizo.community.owner.presenter.OwnerIdentifyPresenter;
import com.ixrizo.community.owner.view.OwnerIdentifyView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OwnerIdentifyPresenterImpl extends OwnerIdentifyPresenter<OwnerIdentifyView> {

    /**
     * The submit and all three lookups share this field; each is also kept in unitList, so
     * cancelBiz cancels every one of them.
     */
    private BeanNetUnit identifyUnit;
    /**
     * Each of the four public methods appends its unit here on every call, retries included, and
     * the list only shrinks when cancelBiz clears it.
     */
    private List<BeanNetUnit> unitList = new ArrayList<BeanNetUnit>();
    /**
     * Holds only the latest push-registration request; a retry overwrites it, and cancelBiz
     * cancels just this one.
     */
    private BeanNetUnit jpushUnit;


    @Override
    public void getIdentifyInfoData(final PersonUserInfoDetailRes userInfo) {
        // The request is built from the submitted userInfo and started at once; the returned unit
        // is stored in identifyUnit and then appended to unitList below.
        identifyUnit=new BeanNetUnit<String>().setCall(UserCallManager.getSaveIdentifyInfoCall(userInfo))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        // The success toast appears before any stored state changes.
                        v.toast("提交成功");
                        // The response stays a raw String, and the authentication id is pulled out
                        // of its JSON by key.
                        String authenticationId=JSONUtil.getOneOfJsonValue(bean,"authenticationId");
                        // The stored login user is fetched, changed and saved back through
                        // UserManager. It gets the id from the response, selectCommunity false,
                        // isAuthentication 2 and the community id from the submitted userInfo.
                        LoginBean loginUser=UserManager.sharedInstance().getCurrentLoginUser(context);
                        loginUser.setAuthenticationId(authenticationId);
                        loginUser.setSelectCommunity(false);
                        loginUser.setIsAuthentication(2);
                        loginUser.setCommunityId(userInfo.getCommunityId());
                        UserManager.sharedInstance().updateLoginUser(context,loginUser);
                        // CURR_USER is updated field by field as well, with the same values.
                        LekaUtils.getInstance().CURR_USER.setAuthenticationId(authenticationId);
                        LekaUtils.getInstance().CURR_USER.setSelectCommunity(false);
                        LekaUtils.getInstance().CURR_USER.setIsAuthentication(2);
                        LekaUtils.getInstance().CURR_USER.setCommunityId(userInfo.getCommunityId());
                        // commit() writes the isShow flag to default SharedPreferences
                        // synchronously on this thread, unlike apply().
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putBoolean("isShow",false);
                        edit.commit();
                        // Push registration runs as its own request held in jpushUnit and is not
                        // added to unitList.
                        jpushRegister();
                        // Removes the picture library's cached image files for this context once
                        // the submit has succeeded.
                        PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage());
                        // new Handler() binds to the looper of the thread running onSuc. After 300
                        // ms the view is finished with RESULT_OK and an Intent naming
                        // HomeActivity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent=new Intent(context,HomeActivity.class);
                                v.baseFinish(Activity.RESULT_OK,intent);
                            }
                        },300);
                    }

                    @Override
                    public void onFail(String errno, String errmsg) {
                        // Both a code and a message present means a toast with the message;
                        // otherwise getErrMsg builds the text and the dialog offers a resubmit.
                        if (!StringUtil.isEmpty(errno) && !StringUtil.isEmpty(errmsg)) {
                            v.toast(errmsg);
                        } else{
                            v.dialogShowSystemError(LekaUtils.getErrMsg(errno,errmsg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // A retry resubmits the same userInfo, so a new unit is
                                    // created and appended to unitList again.
                                    getIdentifyInfoData(userInfo);
                                }
                            },null);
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
                        // Unlike jpushRegister, this network-error path does not hide progress
                        // before the dialog.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getIdentifyInfoData(userInfo);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int httpcode, String msg) {
                        v.dialogShowSystemError(LekaUtils.getErrMsg(httpcode,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getIdentifyInfoData(userInfo);
                            }
                        },null);
                    }
                });
        // Added after request() returns, so two submits, or a submit plus one retry, leave two
        // entries in the list.
        unitList.add(identifyUnit);
    }

    public void jpushRegister(){
        // A null or empty JPush registration id is sent as an empty string, so the call is always
        // made.
        String rid = JPushInterface.getRegistrationID(MApplication.getContext());
        String jpushId = TextUtils.isEmpty(rid)?"":rid;
        // The unit is stored in jpushUnit only, overwriting any earlier registration unit.
        jpushUnit = new BeanNetUnit<String>().setCall(UserCallManager.getJpushCall(jpushId)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String bean) {
                // Success only records isJpush as true in default SharedPreferences; the response
                // body is not read.
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MApplication.getContext());
                SharedPreferences.Editor edit = sp.edit();
                edit.putBoolean("isJpush",true);
                edit.commit();
            }

            @Override
            public void onFail(String errno, String errmsg) {
                // Every failure path in this listener hides progress before showing its toast or
                // dialog, unlike the submit and lookup listeners.
                v.hideProgress();
                if (!StringUtil.isEmpty(errno) && !StringUtil.isEmpty(errmsg)) {
                    v.toast(errmsg);
                } else{
                    v.dialogShowSystemError(LekaUtils.getErrMsg(errno,errmsg), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // A retry reruns the whole registration, reading the registration id
                            // again.
                            jpushRegister();
                        }
                    },null);
                }
            }

            @Override
            public void onLoadStart() {
                // This progress spinner starts while the submit's delayed finish of the screen is
                // still pending.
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
                        jpushRegister();
                    }
                },null);
            }

            @Override
            public void onSysErr(int httpcode, String msg) {
                v.hideProgress();
                v.dialogShowSystemError(LekaUtils.getErrMsg(httpcode,msg), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        jpushRegister();
                    }
                },null);
            }
        });
    }



    @Override
    public void queryFloorByCommunity(final String communityId) {
        // Overwrites identifyUnit with this lookup, so earlier units remain reachable for
        // cancellation only through unitList.
        identifyUnit=new BeanNetUnit<PersonUserInfoDetailRes>().setCall(UserCallManager.getQueryFloorByFloorNameCall(communityId))
                .request(new NetBeanListener<PersonUserInfoDetailRes>() {
                    @Override
                    public void onSuc(PersonUserInfoDetailRes bean) {
                        // Only the floors list from the response bean reaches the view.
                        v.loadFloorName(bean.getFloors());
                    }

                    @Override
                    public void onFail(String errno, String errmsg) {
                        if (!StringUtil.isEmpty(errno) && !StringUtil.isEmpty(errmsg)) {
                            v.toast(errmsg);
                        } else{
                            v.dialogShowSystemError(LekaUtils.getErrMsg(errno,errmsg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // A retry repeats the lookup for the same community id.
                                    queryFloorByCommunity(communityId);
                                }
                            },null);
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
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // A network-error retry reruns the floor lookup and adds another
                                // unit to unitList.
                                queryFloorByCommunity(communityId);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int httpcode, String msg) {
                        v.dialogShowSystemError(LekaUtils.getErrMsg(httpcode,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                queryFloorByCommunity(communityId);
                            }
                        },null);
                    }
                });
        // Floor lookups are tracked like the submit, one entry per call.
        unitList.add(identifyUnit);
    }


    @Override
    public void queryHouseNumberByFloorName(final String floorName) {
        // House numbers are looked up by floor name alone; no community id is passed to the call.
        identifyUnit=new BeanNetUnit<PersonUserInfoDetailRes>().setCall(UserCallManager.getQueryHouseNumberByFloorNameCall(floorName))
                .request(new NetBeanListener<PersonUserInfoDetailRes>() {
                    @Override
                    public void onSuc(PersonUserInfoDetailRes bean) {
                        // Only houseNumbers from the response reaches the view.
                        v.loadHouseNumber(bean.getHouseNumbers());
                    }

                    @Override
                    public void onFail(String errno, String errmsg) {
                        if (!StringUtil.isEmpty(errno) && !StringUtil.isEmpty(errmsg)) {
                            v.toast(errmsg);
                        } else{
                            v.dialogShowSystemError(LekaUtils.getErrMsg(errno,errmsg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // A retry repeats the lookup with the same floor name.
                                    queryHouseNumberByFloorName(floorName);
                                }
                            },null);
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
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                queryHouseNumberByFloorName(floorName);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int httpcode, String msg) {
                        v.dialogShowSystemError(LekaUtils.getErrMsg(httpcode,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                queryHouseNumberByFloorName(floorName);
                            }
                        },null);
                    }
                });
        // Each house-number lookup, including each retry, adds one more entry.
        unitList.add(identifyUnit);
    }



    @Override
    public void queryCommunities(final String province,final String city,final String district) {
        // The call is built from province, city and district together, and the result type is a
        // PageBean of CommunityBean.
        identifyUnit=new BeanNetUnit<PageBean<CommunityBean>>().setCall(UserCallManager.queryCommunities(province,city,district))
                .request(new NetBeanListener<PageBean<CommunityBean>>() {
                    @Override
                    public void onSuc(PageBean<CommunityBean> bean) {
                        // Only the PageBean's list is passed on; its other fields are dropped.
                        v.getCommunities(bean.getList());
                    }

                    @Override
                    public void onFail(String errno, String errmsg) {
                        // Like the other methods, a failure missing a code or a message shows a
                        // dialog that offers a retry.
                        if (!StringUtil.isEmpty(errno) && !StringUtil.isEmpty(errmsg)) {
                            v.toast(errmsg);
                        } else{
                            v.dialogShowSystemError(LekaUtils.getErrMsg(errno,errmsg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // A retry reruns the lookup with the same three region
                                    // strings.
                                    queryCommunities(province,city,district);
                                }
                            },null);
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
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                queryCommunities(province,city,district);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int httpcode, String msg) {
                        v.dialogShowSystemError(LekaUtils.getErrMsg(httpcode,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                queryCommunities(province,city,district);
                            }
                        },null);
                    }
                });
        // Community lookups are tracked in unitList the same way as the other three methods.
        unitList.add(identifyUnit);
    }

    @Override
    public void cancelBiz() {
        // Cancels every identifyUnit request kept in unitList and the push registration.
        for (BeanNetUnit unit : unitList) {
            // Each tracked unit is cancelled in the order it was added, whether it is a submit, a
            // lookup or a retry.
            cancelRequest(unit);
        }
        // Clearing after cancelling keeps a later cancelBiz from cancelling these units again.
        unitList.clear();
        // jpushUnit is still null if jpushRegister has never run, and it is passed to
        // cancelRequest as is.
        cancelRequest(jpushUnit);
    }
}
