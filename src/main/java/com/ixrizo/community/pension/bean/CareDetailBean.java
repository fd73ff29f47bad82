/*
 * Describes one provider in detail: String fields such as phone, address and licenseUrl, plus two
 * lists, one of nested certificate beans and one of BannerBean entries. Every member is a plain
 * getter/setter pair that stores or returns the reference it is given, and the lists are not
 * copied. The nested class wraps a single URL, so each certificate is its own list element.
 * Because the outer class is Serializable, both lists and their elements, including the BannerBean
 * entries, must be serializable for the whole bean to serialize.
 */
package com.ixrizo.community.pension.bean;

import com.ixrizo.community.home.bean.BannerBean;
import java.io.Serializable;
import java.util.List;

/**
 * Detail of a physiotherapy provider.
 */
public class CareDetailBean implements Serializable {
    private String bname;
    private String phone;
    private String address;
    private String applyName;
    private String label;
    private String licenseUrl;
    private List<CertificateListBean> certificateList;
    private List<BannerBean> detailList;

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public List<CertificateListBean> getCertificateList() {
        return certificateList;
    }

    public void setCertificateList(List<CertificateListBean> certificateList) {
        this.certificateList = certificateList;
    }

    public List<BannerBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<BannerBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * A certificate picture.
     */
    public static class CertificateListBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
