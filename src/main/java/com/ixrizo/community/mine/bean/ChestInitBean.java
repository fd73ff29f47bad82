/*
 * Carries the starting data for the form in DocChestFragment: its getChestInit shows explain as
 * text and puts integralSum both into the form being saved and into a formatted label. Every field
 * is a plain String with a getter and setter, with no checks.
 */
package com.ixrizo.community.mine.bean;

public class ChestInitBean {
    private String explain;
    private String pensionExplain;
    private String isAccount;
    //积分总数
    private String integralSum;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getPensionExplain() {
        return pensionExplain;
    }

    public void setPensionExplain(String pensionExplain) {
        this.pensionExplain = pensionExplain;
    }

    public String getIsAccount() {
        return isAccount;
    }

    public void setIsAccount(String isAccount) {
        this.isAccount = isAccount;
    }

    public String getIntegralSum() {
        return integralSum;
    }

    public void setIntegralSum(String integralSum) {
        this.integralSum = integralSum;
    }
}
