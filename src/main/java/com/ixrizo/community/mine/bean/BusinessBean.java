/*
 * Collects the fields of a merchant application: names and phone, a province/city/area/address
 * location, a type kept as insTypeId plus insTypeName, a list of picked media files, and four
 * image URL strings. It is a mutable holder with getters and setters only. Nothing is validated,
 * and null means not yet filled.
 */
package com.ixrizo.community.mine.bean;

import com.luck.picture.lib.entity.LocalMedia;
import java.io.Serializable;
import java.util.List;

/**
 * Form of a merchant application.
 */
public class BusinessBean implements Serializable {
    private String bname;
    private String applyName;
    private String phone;
    /**
     * The location is split into four strings; nothing here checks that city belongs to province
     * or area to city.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * insTypeId and insTypeName are set separately, so updating one without the other leaves them
     * out of step.
     */
    private String insTypeId;
    private String insTypeName;
    /**
     * List of LocalMedia items from the picture picker library. The caller's list reference is
     * stored as given, so later changes to that list show through getFiles.
     */
    private List<LocalMedia> files;
    /**
     * These URL strings are independent of files; nothing here derives one from the other.
     */
    private String headUrl;
    private String licenseUrl;
    private String idPositiveUrl;
    private String idSideUrl;

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInsTypeId() {
        return insTypeId;
    }

    public void setInsTypeId(String insTypeId) {
        this.insTypeId = insTypeId;
    }

    public String getInsTypeName() {
        return insTypeName;
    }

    public void setInsTypeName(String insTypeName) {
        this.insTypeName = insTypeName;
    }

    public List<LocalMedia> getFiles() {
        return files;
    }

    public void setFiles(List<LocalMedia> files) {
        this.files = files;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getIdPositiveUrl() {
        return idPositiveUrl;
    }

    public void setIdPositiveUrl(String idPositiveUrl) {
        this.idPositiveUrl = idPositiveUrl;
    }

    public String getIdSideUrl() {
        return idSideUrl;
    }

    public void setIdSideUrl(String idSideUrl) {
        this.idSideUrl = idSideUrl;
    }
}
