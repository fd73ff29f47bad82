// Stand-in for AMap location's AMapLocation: a platform Location plus address fields and an error code (0 = a fix).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String locationDetail = "";
    private String province = "";
    private String city = "";
    private String district = "";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo, String locationDetail) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.locationDetail = locationDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    void setAddress(String province, String city, String district) {
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.district = district == null ? "" : district;
    }
}
