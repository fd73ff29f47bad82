/*
 * Serializable holder for one bill's details: trade number, description, amount, goods name,
 * expiry, building and floor, payer name and phone, area and state label. Every value is a String
 * with a plain getter and setter, and nothing is parsed or checked here, so absent values stay
 * null.
 */
package com.ixrizo.community.owner.bean;

import java.io.Serializable;

/**
 * An open bill.
 */
public class PayOrderBean implements Serializable {
    private String tradeNo;
    private String detail;
    /**
     * Amount as text; callers that compute with it must parse it and handle null.
     */
    private String payAmount;
    private String goodsName;
    /**
     * A time string whose format this class neither defines nor checks.
     */
    private String expireTime;
    private String buildingNumber;
    private String floorNumber;
    private String name;
    private String phone;
    /**
     * Kept as text like buildingNumber and floorNumber, so the value is returned exactly as it was
     * set, leading zeros included.
     */
    private String builtupArea;
    /**
     * Stored as text; any comparison of states is a text comparison.
     */
    private String stateName;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBuiltupArea() {
        return builtupArea;
    }

    public void setBuiltupArea(String builtupArea) {
        this.builtupArea = builtupArea;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
