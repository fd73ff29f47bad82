// Stand-in for the Hyphenate (Easemob) IM SDK's chat manager: there are no conversations without an IM server.
package com.hyphenate.chat;

public class EMChatManager {
    public void loadAllConversations() {
    }
}
