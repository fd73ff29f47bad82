/*
 * Holds the fields of one submission as plain strings, with a getter and setter for each field.
 * Nothing here checks, converts or defaults a value, so any field stays null until its setter is
 * called.
 */
package com.ixrizo.community.fastmail.bean;

/**
 * Describe: 提交取快递
 */
public class TakeFastCommitBean {

    /**
     * Every field is a String, including the money, time and day-type values, so callers must
     * format them before setting them.
     */
    private String phone;
    private String communityId;
    private String authenticationId;
    private String people;
    private String content;
    /**
     * The pick and receiving values come in matching pairs of site, time and day type, each with
     * its own accessors.
     */
    private String pickSite;
    private String receivingSite;
    private String pickTime;
    private String receivingTime;

    /**
     * The day types are kept apart from the time strings they go with, so a caller that sets a
     * time must set its day type as well.
     */
    private String receivingDayType;
    private String pickDayType;

    /**
     * money is stored as text, so no numeric range or rounding rule is applied here.
     */
    private String money;
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getAuthenticationId() {
        return authenticationId;
    }

    public void setAuthenticationId(String authenticationId) {
        this.authenticationId = authenticationId;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPickSite() {
        return pickSite;
    }

    public void setPickSite(String pickSite) {
        this.pickSite = pickSite;
    }

    public String getReceivingSite() {
        return receivingSite;
    }

    public void setReceivingSite(String receivingSite) {
        this.receivingSite = receivingSite;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public void setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
    }

    public String getReceivingDayType() {
        return receivingDayType;
    }

    public void setReceivingDayType(String receivingDayType) {
        this.receivingDayType = receivingDayType;
    }

    public String getPickDayType() {
        return pickDayType;
    }

    public void setPickDayType(String pickDayType) {
        this.pickDayType = pickDayType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
