/*
 * Holds one centre's list entry as six String fields with plain getters and setters that store and
 * return values unchanged. distanceUnit and label are single Strings rather than numbers or lists,
 * so any splitting or formatting is left to the caller. Serializable lets an entry be written
 * whole through Java serialization.
 */
package com.ixrizo.community.pension.bean;

import java.io.Serializable;

/**
 * A day-care centre.
 */
public class SunLightItemBean implements Serializable {
    private String id;
    private String bname;
    private String address;
    private String imageUrl;
    private String distanceUnit;
    private String label;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
