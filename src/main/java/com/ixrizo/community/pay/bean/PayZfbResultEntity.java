/*
 * Pairs a PayResult with the order id it belongs to, using public fields.
 */
package com.ixrizo.community.pay.bean;

public class PayZfbResultEntity {

    public PayResult payResult;
    public String orderid;

}
