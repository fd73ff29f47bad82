/*
 * Holds one appointment's personal details, contact, time and health notes as plain strings, each
 * with a getter and setter and no checks.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;

/**
 * Detail of a physiotherapy appointment.
 */
public class PtAppointmentBean implements Serializable {
    private String name;
    private String sexName;
    /**
     * age is text, so comparisons or arithmetic need parsing and must handle null.
     */
    private String age;
    /**
     * linkman and telephone are separate from name, so the contact named here can differ from
     * name.
     */
    private String linkman;
    private String telephone;
    private String appTime;
    /**
     * isDisease is a string flag compared by text, and healthCondition is separate free text; no
     * link between them is enforced.
     */
    private String isDisease;
    private String healthCondition;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
    }

    public String getIsDisease() {
        return isDisease;
    }

    public void setIsDisease(String isDisease) {
        this.isDisease = isDisease;
    }

    public String getHealthCondition() {
        return healthCondition;
    }

    public void setHealthCondition(String healthCondition) {
        this.healthCondition = healthCondition;
    }
}
