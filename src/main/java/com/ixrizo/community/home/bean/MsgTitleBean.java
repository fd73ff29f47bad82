/*
 * Describes one message-centre tab by a title, a type string and an unread count.
 */
package com.ixrizo.community.home.bean;

import java.io.Serializable;

/**
 * A tab of the message centre.
 */
public class MsgTitleBean implements Serializable {
    private String title;
    private String type;
    /**
     * Defaults to 0. Callers set it, and nothing here bounds the value.
     */
    private int unread;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
