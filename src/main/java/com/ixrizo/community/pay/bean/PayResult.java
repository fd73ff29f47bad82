/*
 * Serializable holder for three text values, a status, a result and a memo, with plain getters and
 * setters and no parsing.
 */
package com.ixrizo.community.pay.bean;

import java.io.Serializable;

/**
 * Result of an Alipay payment.
 */
public class PayResult implements Serializable {
    /**
     * Kept as a string, so any status check is a text comparison.
     */
    private String resultStatus;
    private String result;
    private String memo;

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
