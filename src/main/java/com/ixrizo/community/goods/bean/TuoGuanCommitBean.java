/*
 * Gathers the fields of a trusteeship order form: name, contact person and phone, description,
 * trusteeship time, day type, amount and the chosen pictures. Everything except the pictures is a
 * String, and no field is checked or converted here.
 */
package com.ixrizo.community.goods.bean;

import com.luck.picture.lib.entity.LocalMedia;
import java.io.Serializable;
import java.util.List;

/**
 * Form of a trusteeship order.
 */
public class TuoGuanCommitBean implements Serializable {
    private String name;
    private String people;
    private String phone;
    private String descriptive;
    private String trusteeshipTime;
    private String dayType;
    /**
     * The amount is text, so parse it before any calculation.
     */
    private String money;
    /**
     * Pictures are PictureSelector LocalMedia items; serializing the bean also serializes this
     * list, so each entry must itself be serializable, and setFile keeps the given list rather
     * than a copy.
     */
    private List<LocalMedia> file;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescriptive() {
        return descriptive;
    }

    public void setDescriptive(String descriptive) {
        this.descriptive = descriptive;
    }

    public String getTrusteeshipTime() {
        return trusteeshipTime;
    }

    public void setTrusteeshipTime(String trusteeshipTime) {
        this.trusteeshipTime = trusteeshipTime;
    }

    public String getDayType() {
        return dayType;
    }

    public void setDayType(String dayType) {
        this.dayType = dayType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<LocalMedia> getFile() {
        return file;
    }

    public void setFile(List<LocalMedia> file) {
        this.file = file;
    }
}
