/*
 * Holds the data for an Alipay order as a bean: the order info, the order string and the order id.
 * The two fluent setters return the same object so calls can be chained.
 */
package com.ixrizo.community.pay.bean;

import com.google.gson.annotations.Expose;

public class AliPayEntity {
    private String orderInfo;
    @Expose
    private String orderstring;
    @Expose
    private String orderid;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOrderstring() {
        return orderstring;
    }

    /**
     * Returns this, so a call such as setOrderstring(s).setOrderid(id) fills both exposed fields
     * in one chain.
     */
    public AliPayEntity setOrderstring(String orderstring) {
        this.orderstring = orderstring;
        return this;
    }

    public String getOrderid() {
        return orderid;
    }

    public AliPayEntity setOrderid(String orderid) {
        this.orderid = orderid;
        return this;
    }
}
