/*
 * Describes one errand order as text fields: its ids (id and oriId), the contact (people and
 * phone), the pick-up site, what to carry, the fee, two start times and a state name. It has
 * getters and setters only, with no validation, and every field is null until set.
 */
package com.ixrizo.community.fastmail.bean;

import java.io.Serializable;

/**
 * An errand order.
 */
public class TakeFastBean implements Serializable {
    private String id;
    private String oriId;
    private String people;
    private String phone;
    private String pickSite;
    private String content;
    /**
     * The fee is a String, so it keeps whatever formatting it arrived with; parse it before doing
     * any arithmetic.
     */
    private String money;
    /**
     * Both times are plain strings, and no format is enforced here.
     */
    private String pickBegTime;
    private String receivingBegTime;
    /**
     * stateName is display text rather than a code, so branching on the order's state means
     * comparing strings.
     */
    private String stateName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriId() {
        return oriId;
    }

    public void setOriId(String oriId) {
        this.oriId = oriId;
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

    public String getPickSite() {
        return pickSite;
    }

    public void setPickSite(String pickSite) {
        this.pickSite = pickSite;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPickBegTime() {
        return pickBegTime;
    }

    public void setPickBegTime(String pickBegTime) {
        this.pickBegTime = pickBegTime;
    }

    public String getReceivingBegTime() {
        return receivingBegTime;
    }

    public void setReceivingBegTime(String receivingBegTime) {
        this.receivingBegTime = receivingBegTime;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
