/*
 * Holds one activity's detail as a plain mutable bean. Every field is a String, and its getter and
 * setter store and return the value unchanged, with no parsing, trimming or validation.
 * Implementing Serializable lets an instance be written whole through Java serialization, and that
 * works because every field is a String.
 */
package com.ixrizo.community.pension.bean;

import java.io.Serializable;

/**
 * Detail of a health activity.
 */
public class ActDetailBean implements Serializable {
    /**
     * Every field starts as null and stays null until its setter is called, so readers must handle
     * a missing value.
     */
    private String id;
    private String title;
    private String imageUrl;
    private String stateName;
    /**
     * The begin and end times are kept as text; nothing here compares them or checks that the
     * begin comes before the end.
     */
    private String begholdTimeStr;
    private String endholdTimeStr;
    private String activityTime;
    private String address;
    private String telePhone;
    private String contextStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getBegholdTimeStr() {
        return begholdTimeStr;
    }

    public void setBegholdTimeStr(String begholdTimeStr) {
        this.begholdTimeStr = begholdTimeStr;
    }

    public String getEndholdTimeStr() {
        return endholdTimeStr;
    }

    public void setEndholdTimeStr(String endholdTimeStr) {
        this.endholdTimeStr = endholdTimeStr;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public String getContextStr() {
        return contextStr;
    }

    public void setContextStr(String contextStr) {
        this.contextStr = contextStr;
    }
}
