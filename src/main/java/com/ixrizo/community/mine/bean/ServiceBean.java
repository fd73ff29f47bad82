/*
 * Holds one name string, friendName, read and written through a plain getter and setter.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;

/**
 * The customer-service IM account.
 */
public class ServiceBean implements Serializable {
    private String friendName;

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }
}
