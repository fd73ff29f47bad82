// Stand-in for the Hyphenate (Easemob) IM SDK's EMClient: no IM server exists, so login answers onError and logout onSuccess.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** Error code given to every login: the IM server cannot be reached. */
    public static final int ERROR_SERVER_UNAVAILABLE = 300;

    private static final EMClient INSTANCE = new EMClient();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMPushManager pushManager = new EMPushManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (callback != null) {
            callback.onError(ERROR_SERVER_UNAVAILABLE, "IM服务不可用");
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
