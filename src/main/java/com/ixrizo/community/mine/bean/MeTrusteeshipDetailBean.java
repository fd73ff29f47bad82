/*
 * Carries an order's contact, description, money and timing text, its own picture list of nested
 * url holders, and a standalone url string. Because MeTrusteeshipBean lists instances of this
 * class as its pictures, one object may carry only url while another fills the order fields. All
 * values are plain strings passed through unchanged by the accessors.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a trusteeship order; also a picture item (url).
 */
public class MeTrusteeshipDetailBean implements Serializable {
    private String name;
    private String people;
    private String phone;
    private String descriptive;
    /**
     * money is text, so any sum or comparison must parse it and cope with null or non-numeric
     * values.
     */
    private String money;
    /**
     * Date and time are two separate strings; nothing here joins, parses or checks them.
     */
    private String trusteeshipDate;
    private String trusteeshipTime;
    private String repairStateName;
    /**
     * Pictures of a detail come through this nested list, while a picture entry of
     * MeTrusteeshipBean uses the url field below; the two paths are not linked.
     */
    private List<ImageUrlBean> imageUrl;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDescriptive() {
        return descriptive;
    }

    public void setDescriptive(String descriptive) {
        this.descriptive = descriptive;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTrusteeshipDate() {
        return trusteeshipDate;
    }

    public void setTrusteeshipDate(String trusteeshipDate) {
        this.trusteeshipDate = trusteeshipDate;
    }

    public String getTrusteeshipTime() {
        return trusteeshipTime;
    }

    public void setTrusteeshipTime(String trusteeshipTime) {
        this.trusteeshipTime = trusteeshipTime;
    }

    public String getRepairStateName() {
        return repairStateName;
    }

    public void setRepairStateName(String repairStateName) {
        this.repairStateName = repairStateName;
    }

    public List<ImageUrlBean> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<ImageUrlBean> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A picture of the order.
     */
    public static class ImageUrlBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
