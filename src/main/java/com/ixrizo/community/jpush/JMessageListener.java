package com.ixrizo.community.jpush;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface JMessageListener {
    /**
     * 消息接收监听
     *
     * @param messageList
     */
    public void onMessageReceived(List<EMMessage> messageList);

    /**
     * 消息状态变化监听
     *
     * @param message
     * @param object
     */
    public void onMessageChanged(EMMessage message, Object object);
}
