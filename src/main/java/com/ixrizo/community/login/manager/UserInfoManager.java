/*
 * Caches the logged-in user's profile in one process-wide instance, backed by a JSON string stored
 * under "CurrentLoginUserInfo" in the default SharedPreferences. getCurrentLoginUserInfo reloads
 * that string into the cache only while UserManager reports auto-login as on and the cached
 * profile is missing or has an empty id. updateLoginUserInfo writes or removes the stored string
 * and the cache together. getIslogin hands out the cached profile only when UserManager holds a
 * login user with a non-empty user id.
 */
package com.ixrizo.community.login.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONException;
import com.ixrizo.community.login.UserConfig;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.mine.bean.PerSonUserInfoRes;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.LogUtils;
import com.jalsarex.rootlibs.utils.StringUtil;

public class UserInfoManager implements UserConfig {

    private static UserInfoManager manager;
    private PerSonUserInfoRes mUser;

    private UserInfoManager() {

    }

    /**
     * Creates the instance on first use; the second null check inside the lock stops a thread that
     * waited on the lock from building another one.
     */
    public static UserInfoManager sharedInstance() {
        if (manager == null) {
            synchronized (UserInfoManager.class) {
                if (manager == null)
                    manager = new UserInfoManager();
            }
        }
        return manager;
    }

    // 获取当前登录用户信息
    public PerSonUserInfoRes getCurrentLoginUserInfo(Context context) {
        // With auto-login off, the stored JSON is never read, so the result is only what
        // updateLoginUserInfo put in mUser during this process, possibly null.
        if (UserManager.sharedInstance().isAutoLogin(context)) {
            // 缓存的用户信息为空或id为空时，从偏好设置重新读取
            if (mUser == null || StringUtil.isEmpty(mUser.getId())) {
                String userBeanStr = PreferenceManager.getDefaultSharedPreferences(context).getString("CurrentLoginUserInfo", null);
                if (!StringUtil.isEmpty(userBeanStr))
                    try {
                        // On a JSONException the error is logged and mUser keeps its previous
                        // value, so the caller can still get null.
                        mUser = JSONUtil.jsonToObject(userBeanStr, PerSonUserInfoRes.class);
                    } catch (JSONException e) {
                        LogUtils.e(e.getLocalizedMessage(), e);
                    }
            }

        }
        return mUser;

    }
    /**
     * Reads only the in-memory mUser and never the preferences, so after a restart this can be
     * null until getCurrentLoginUserInfo or updateLoginUserInfo fills the cache.
     */
    public  PerSonUserInfoRes getIslogin(Context context){
        LoginBean loginUser = UserManager.sharedInstance().getCurrentLoginUser(context);
        if (loginUser == null || StringUtil.isEmpty(loginUser.getUserId())){
            return null;
        }else{
            return mUser;
        }

    }

    // 更新登录用户信息
    public void updateLoginUserInfo(Context context,PerSonUserInfoRes user) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        //user == null 清除当前登录用户信息
        if (user == null) {
            editor.remove("CurrentLoginUserInfo");
            mUser = null;
        } else {
            editor.putString("CurrentLoginUserInfo", JSONUtil.objectToJSON(user));
            mUser = user;
        }
        // commit() writes synchronously, so the stored value is in place before the method
        // returns.
        editor.commit();

    }
}
