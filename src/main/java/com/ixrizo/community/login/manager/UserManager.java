/*
 * Holds the session of the logged-in account: one shared instance caching a LoginBean, backed by
 * the "CurrentLoginUser" JSON and an "IsAutoLogin" flag in the default SharedPreferences.
 * getCurrentLoginUser restores the cache from preferences only while that flag is true, and
 * isUserLogin is a plain non-null check on its result. updateLoginUser keeps the preference and
 * the cache in step and passes the user on to EasePreferenceManager and LekaUtils. logout clears
 * the user, turns auto-login off, logs out of EMClient, and wipes the profile held by
 * UserInfoManager along with several other preference keys.
 */
package com.ixrizo.community.login.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.login.UserConfig;
import com.ixrizo.community.login.bean.LoginBean;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.EasePreferenceManager;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.LogUtils;
import com.jalsarex.rootlibs.utils.StringUtil;

public class UserManager implements UserConfig{
    private static UserManager manager;
    /**
     * Cached login user; null until it is loaded from preferences or set through updateLoginUser.
     */
    private LoginBean mUser;

    private UserManager() {

    }
    public static UserManager sharedInstance() {
        if (manager == null) {
            synchronized (UserManager.class) {
                if (manager == null)
                    manager = new UserManager();
            }
        }
        return manager;

    }
    //是否自动登录
    public boolean isAutoLogin(Context context) {
        // Defaults to false when the key was never written, so on a fresh install
        // getCurrentLoginUser does not read a stored user.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IsAutoLogin", false);
    }

    //设置是否自动登录  true:自动登录 false:不自动登录
    public void setAutoLogin(Context context, boolean autoLogin) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("IsAutoLogin", autoLogin);
        editor.commit();
    }
    //是否已经登录
    public boolean isUserLogin(Context context) {
        LoginBean ecashUserBean = getCurrentLoginUser(context);
        // True for any non-null bean, even one whose user id is empty; UserInfoManager.getIslogin
        // also checks the id.
        return ecashUserBean != null;
    }

    // 获取当前登录用户
    public LoginBean getCurrentLoginUser(Context context) {
        // With auto-login off, the stored JSON is ignored and only a user set in this process
        // through updateLoginUser is returned.
        if (isAutoLogin(context)) {
            // 缓存的登录用户为空或userId为空时，从偏好设置重新读取
            if (mUser == null || StringUtil.isEmpty(mUser.getUserId())) {
                String userBeanStr = PreferenceManager.getDefaultSharedPreferences(context).getString("CurrentLoginUser", null);
                if (!StringUtil.isEmpty(userBeanStr))
                    try {
                        // If parsing fails, the error is logged and mUser stays as it was, usually
                        // null.
                        mUser = JSONUtil.jsonToObject(userBeanStr, LoginBean.class);
                    } catch (JSONException e) {
                        LogUtils.e(e.getLocalizedMessage(), e);
                    }
            }

        }
        return mUser;

    }
    //更新登陆用户
    public void updateLoginUser(Context context, LoginBean user) {
        // The VIP type is pushed only for a non-null user; clearing the user leaves the value in
        // EasePreferenceManager unchanged.
        if(user != null){
            EasePreferenceManager.getInstance().setVipType(user.getMembershipPeriod());
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        //user == null 清除当前登录用户
        if (user == null) {
            editor.remove("CurrentLoginUser");
            mUser = null;
        } else {
            editor.putString("CurrentLoginUser", JSONUtil.objectToJSON(user));
            mUser = user;
        }
        editor.commit();
        // Also runs when user is null, so on logout LekaUtils.loadUserData receives null.
        LekaUtils.getInstance().loadUserData(user);
    }
    //退出登录
    public void logout(Context context) {
        // Once the cache is null and auto-login is off, getCurrentLoginUser returns null, because
        // it no longer reads preferences.
        updateLoginUser(context, null);
        setAutoLogin(context, false);
        //退出环信登录
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("---","退出成功");
            }
            @Override
            public void onError(int code, String error) {
                Log.e("---","退出失败" + "  " + error);
            }
            @Override
            public void onProgress(int progress, String status) {
                Log.e("---","退出中。。。" + " " + status);
            }

        });
        UserManager.sharedInstance().updateLoginUser(context, null);
        // Drops the cached profile as well, so UserInfoManager cannot return the previous
        // account's info.
        UserInfoManager.sharedInstance().updateLoginUserInfo(context, null);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        // On Android, putString with null removes the key; Authorization, by contrast, is kept but
        // set to an empty string. All three changes land in one commit.
        edit.putString("Account",null);
        edit.putBoolean("isJpush",false);
        edit.putString("Authorization","");
        edit.commit();

    }

}
