/*
 * Holds one points entry as five String fields: a running total, a date text, the point amount, a
 * type id and smallName, each with a plain getter and setter. Nothing is parsed or checked, so a
 * caller that needs numbers or dates must convert the text itself and handle null, which is what
 * any field holds until it is set.
 */
package com.ixrizo.community.mine.bean;

public class MeTimeBean {
    private String totalIntegrals;
    private String sysdateStr;
    private String integral;
    private String typeId;
    private String smallName;

    public String getTotalIntegrals() {
        return totalIntegrals;
    }

    public void setTotalIntegrals(String totalIntegrals) {
        this.totalIntegrals = totalIntegrals;
    }

    public String getSmallName() {
        return smallName;
    }

    public void setSmallName(String smallName) {
        this.smallName = smallName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getSysdateStr() {
        return sysdateStr;
    }

    public void setSysdateStr(String sysdateStr) {
        this.sysdateStr = sysdateStr;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
