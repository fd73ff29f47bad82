/*
 * Carries one provider entry as a mutable bean: String fields plus a list of labels, each read and
 * written through a plain getter and setter. It implements Serializable, so the list assigned to
 * it must itself be serializable for the whole bean to serialize.
 */
package com.ixrizo.community.pension.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A physiotherapy provider.
 */
public class CareBean implements Serializable {
    private String id;
    private String bname;
    private String address;
    private String headUrl;
    private String distanceUnit;
    private List<String> labels;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getLabels.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
