/*
 * Holds one appointment record as plain String properties with getters and setters and no
 * validation, so any property may be null. Implementing Serializable lets all eleven strings be
 * written and restored by Java serialization.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;

/**
 * An appointment record.
 */
public class AppRecordBean implements Serializable {
    /**
     * Identifier string; null until setId is called or deserialization fills it.
     */
    private String id;
    private String tabName;
    private String name;
    private String phone;
    private String imageUrl;
    /**
     * state and stateName are separate strings; nothing here keeps them consistent, so a setter
     * for one leaves the other unchanged.
     */
    private String state;
    private String stateName;
    private String content;
    private String sexName;
    /**
     * Age is kept as text, so callers must parse it themselves before any arithmetic.
     */
    private String age;
    /**
     * appTime is stored as given; no date parsing or format check happens in this class.
     */
    private String appTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
    }
}
