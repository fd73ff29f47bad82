/*
 * Data holder with an empty-bed count kept as a String and four lists of ValueBean. Each field has
 * a plain getter and setter that store and return the given reference, with no checks or copies,
 * and every field stays null until it is set.
 */
package com.ixrizo.community.pension.bean;

import com.ixrizo.community.common.bean.ValueBean;
import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

public class SunLightInitCaseBean extends BaseModel {

    /**
     * Kept as text, so any numeric use must parse it and cope with null or non-numeric values.
     */
    private String emptyBedNumber;
    private List<ValueBean> healthStates;
    private List<ValueBean> hasNotHas;
    private List<ValueBean> sexs;
    private List<ValueBean> yesOrNo;

    public List<ValueBean> getHealthStates() {
        return healthStates;
    }

    public void setHealthStates(List<ValueBean> healthStates) {
        this.healthStates = healthStates;
    }

    public List<ValueBean> getHasNotHas() {
        return hasNotHas;
    }

    public void setHasNotHas(List<ValueBean> hasNotHas) {
        this.hasNotHas = hasNotHas;
    }

    public String getEmptyBedNumber() {
        return emptyBedNumber;
    }

    public void setEmptyBedNumber(String emptyBedNumber) {
        this.emptyBedNumber = emptyBedNumber;
    }

    public List<ValueBean> getSexs() {
        return sexs;
    }

    public void setSexs(List<ValueBean> sexs) {
        this.sexs = sexs;
    }

    public List<ValueBean> getYesOrNo() {
        return yesOrNo;
    }

    public void setYesOrNo(List<ValueBean> yesOrNo) {
        this.yesOrNo = yesOrNo;
    }

}
