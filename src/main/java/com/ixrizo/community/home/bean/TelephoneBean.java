/*
 * Stores one phone contact: two ids, title, name, two phone fields, sex, photo and a type. All are
 * strings with plain accessors and no checks.
 */
package com.ixrizo.community.home.bean;

import java.io.Serializable;

/**
 * A phone contact (SOS contact, property phone).
 */
public class TelephoneBean implements Serializable {
    private String id;
    private String userId;
    /**
     * title and name are separate strings, so a row may show either one.
     */
    private String title;
    private String name;
    /**
     * phone and telephone are two distinct fields that nothing here merges. A caller must read
     * whichever one is filled for a given contact.
     */
    private String phone;
    private String telephone;
    private String sex;
    private String headUrl;
    /**
     * Kept as a raw string. Any meaning comes from the code that compares it.
     */
    private String healthCarePhoneType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHealthCarePhoneType() {
        return healthCarePhoneType;
    }

    public void setHealthCarePhoneType(String healthCarePhoneType) {
        this.healthCarePhoneType = healthCarePhoneType;
    }
}
