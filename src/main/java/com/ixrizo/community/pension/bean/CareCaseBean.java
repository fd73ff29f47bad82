/*
 * Collects the fields of one appointment form as Strings, filled through setters and read back
 * through getters with no checks in between. Age and the disease flag are text too, so any numeric
 * or yes/no meaning belongs to the code that fills and reads them; nothing here converts or
 * validates them. Serializable lets a filled form be written whole through Java serialization.
 */
package com.ixrizo.community.pension.bean;

import java.io.Serializable;

/**
 * Form of a physiotherapy appointment.
 */
public class CareCaseBean implements Serializable {
    /**
     * No constructor sets defaults, so each field stays null until its setter runs, and a form
     * passed on without every setter called carries those nulls.
     */
    private String businessId;
    private String name;
    private String sex;
    private String age;
    private String telephone;
    private String linkman;
    private String appTime;
    private String healthCondition;
    private String isDisease;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
    }

    public String getHealthCondition() {
        return healthCondition;
    }

    public void setHealthCondition(String healthCondition) {
        this.healthCondition = healthCondition;
    }

    public String getIsDisease() {
        return isDisease;
    }

    public void setIsDisease(String isDisease) {
        this.isDisease = isDisease;
    }
}
