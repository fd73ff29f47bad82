/*
 * Serializable holder for the fields of a new life record: six strings and a list of strings, with
 * plain getters and setters. Nothing is checked or converted, so any field left unset stays null.
 */
package com.ixrizo.community.entertainment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Form of a new life record.
 */
public class AddLifeBean implements Serializable {
    /**
     * Held as a String rather than a boolean; the bean does not check its value.
     */
    private String isOpen;
    private String lifeType;
    private String title;
    /**
     * setFiles stores the caller's list itself and getFiles returns that same list, so later
     * changes to it by either side show through the bean.
     */
    private List<String> files;
    /**
     * Serializing this bean also serializes the list, so the list must be of a Serializable kind
     * or serialization fails.
     */
    private String context;
    private String cityName;
    private String address;

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getLifeType() {
        return lifeType;
    }

    public void setLifeType(String lifeType) {
        this.lifeType = lifeType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
