/*
 * Holds the fields of one entry as plain strings plus a list of picked media items, with a getter
 * and setter per field and no checks or conversion. Number-like values such as integral and money
 * stay text, so a caller that needs arithmetic must parse them and handle null or non-numeric
 * input itself.
 */
package com.ixrizo.community.mine.bean;

import com.luck.picture.lib.entity.LocalMedia;
import java.io.Serializable;
import java.util.List;

/**
 * Form of a reimbursement record.
 */
public class DocTabBean implements Serializable {
    private String type;
    private String name;
    private String phone;
    private String dateTime;
    private String integral;
    private String money;
    private String hospital;
    private String disease;
    /**
     * Serializing this bean also serializes each LocalMedia in the list, so that class must be
     * Serializable or writing fails with NotSerializableException.
     */
    private List<LocalMedia> pics;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public List<LocalMedia> getPics() {
        return pics;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list are seen through
     * getPics and the reverse.
     */
    public void setPics(List<LocalMedia> pics) {
        this.pics = pics;
    }
}
