// Stand-in for the Hyphenate (Easemob) IM SDK's group manager: there are no groups without an IM server.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
