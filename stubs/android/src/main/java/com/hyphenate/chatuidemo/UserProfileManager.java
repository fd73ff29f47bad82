// Stand-in for the Easemob chat demo's user profile manager: there is no IM profile to fetch.
package com.hyphenate.chatuidemo;

public class UserProfileManager {
    public void asyncGetCurrentUserInfo() {
    }
}
