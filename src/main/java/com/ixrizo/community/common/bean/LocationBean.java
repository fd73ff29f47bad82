/*
 * Mutable holder of a place: latitude and longitude kept as strings, plus province, city and
 * district names. EventNoticeBean carries it as its location payload.
 */
package com.ixrizo.community.common.bean;

/**
 * A located place: coordinates as text, and its province, city and district.
 */
public class LocationBean {
    /**
     * Coordinates are kept as text, so any parsing or range check happens in the caller.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    private String district;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
