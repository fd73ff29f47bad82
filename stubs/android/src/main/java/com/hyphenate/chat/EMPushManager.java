// Stand-in for the Hyphenate (Easemob) IM SDK's push manager: nothing to update without an IM server.
package com.hyphenate.chat;

public class EMPushManager {
    /** Always false: the nickname cannot reach an IM server. */
    public boolean updatePushNickname(String nickname) {
        return false;
    }
}
