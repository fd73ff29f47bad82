/*
 * Holds one order's text fields plus a picture list whose entries are MeTrusteeshipDetailBean
 * objects, the same type that also models an order detail. Accessors only assign and return values
 * and validate nothing; state and stateName sit side by side as separate strings.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A trusteeship order (older screens).
 */
public class MeTrusteeshipBean implements Serializable {
    private String type;
    private String name;
    private String beginTime;
    private String endTime;
    private String people;
    private String phone;
    /**
     * Each entry is read through its url field; the other detail fields of those entries stay null
     * unless something sets them.
     */
    private List<MeTrusteeshipDetailBean> imageUrl;
    /**
     * state and stateName are set separately; neither setter touches the other, so they can
     * disagree if only one is updated.
     */
    private String state;
    private String stateName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<MeTrusteeshipDetailBean> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<MeTrusteeshipDetailBean> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
