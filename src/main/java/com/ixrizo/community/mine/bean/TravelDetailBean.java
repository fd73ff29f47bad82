/*
 * Describes the details of one travel purchase as a response object. Because it extends
 * RootResponseModel, whatever that base type carries comes along with these fields. Every field
 * here, including the money amounts, the ticket count and the payment time, is a String kept
 * exactly as set. There is no parsing, validation or default other than null.
 */
package com.ixrizo.community.mine.bean;

import com.ixrizo.community.common.net.bean.RootResponseModel;

public class TravelDetailBean extends RootResponseModel {
    //主键ID
    private String id;
    //支付金额
    private String amount;
    //拥有张数
    private String ticket;
    //应付总额
    private String totalMoney;
    //是否使用
    private String useType;
    //标题
    private String title;
    //电话
    private String telPhone;
    //支付/退款状态
    private String stateName;
    //内容介绍
    private String contentIntroduction;
    //图片
    private String imageUrl;
    //旅行类型
    private String travelCode;
    //支付类型
    private String paymentTypesName;
    //支付时间
    private String paymentTime;
    //退款状态
    private String refundName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The amount comes back as raw text; anything that adds it to totalMoney or compares the two
     * must parse both and deal with null or badly formed values itself.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    /**
     * stateName and refundName are separate strings with no link kept between them, so a screen
     * showing payment or refund status must choose which one to read.
     */
    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getContentIntroduction() {
        return contentIntroduction;
    }

    public void setContentIntroduction(String contentIntroduction) {
        this.contentIntroduction = contentIntroduction;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTravelCode() {
        return travelCode;
    }

    public void setTravelCode(String travelCode) {
        this.travelCode = travelCode;
    }

    public String getPaymentTypesName() {
        return paymentTypesName;
    }

    public void setPaymentTypesName(String paymentTypesName) {
        this.paymentTypesName = paymentTypesName;
    }

    /**
     * The payment time is returned as the text that was set, not as a date, so any sorting or
     * formatting is up to the caller.
     */
    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getRefundName() {
        return refundName;
    }

    public void setRefundName(String refundName) {
        this.refundName = refundName;
    }
}
