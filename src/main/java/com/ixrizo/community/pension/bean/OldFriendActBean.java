/*
 * Holds one activity listing as a mutable bean of String fields plus a list of BannerBean entries.
 * Each field is reached through a getter and setter that store and return values unchanged. It
 * keeps both a state value and a state name, and several time values, all as text, and nothing
 * here keeps them consistent with each other. Serializable lets an instance be written whole,
 * provided the assigned list and its BannerBean elements are serializable.
 */
package com.ixrizo.community.pension.bean;

import com.ixrizo.community.home.bean.BannerBean;
import java.io.Serializable;
import java.util.List;

/**
 * An elderly activity.
 */
public class OldFriendActBean implements Serializable {
    private String id;
    private String title;
    private String imageUrl;
    private String typeName;
    /**
     * state and stateName are separate fields set by separate setters, so changing one does not
     * update the other.
     */
    private String state;
    private String stateName;
    private String corpora;
    private String telephone;
    /**
     * peopleNumber and number are Strings, so treating them as numbers needs parsing by the
     * caller, which must allow for null or non-numeric text.
     */
    private String peopleNumber;
    private String number;
    private String address;
    private String dateTime;
    /**
     * The hold begin and end times and begTime are independent text fields; no ordering between
     * them is checked here.
     */
    private String begHoldTime;
    private String endHoldTime;
    private String begTime;
    private String contextStr;
    private List<BannerBean> preheatFigure;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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

    public String getCorpora() {
        return corpora;
    }

    public void setCorpora(String corpora) {
        this.corpora = corpora;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getBegHoldTime() {
        return begHoldTime;
    }

    public void setBegHoldTime(String begHoldTime) {
        this.begHoldTime = begHoldTime;
    }

    public String getEndHoldTime() {
        return endHoldTime;
    }

    public void setEndHoldTime(String endHoldTime) {
        this.endHoldTime = endHoldTime;
    }

    public String getBegTime() {
        return begTime;
    }

    public void setBegTime(String begTime) {
        this.begTime = begTime;
    }

    public String getContextStr() {
        return contextStr;
    }

    public void setContextStr(String contextStr) {
        this.contextStr = contextStr;
    }

    public List<BannerBean> getPreheatFigure() {
        return preheatFigure;
    }

    /**
     * The list is kept by reference, so later edits to it by the caller show through
     * getPreheatFigure.
     */
    public void setPreheatFigure(List<BannerBean> preheatFigure) {
        this.preheatFigure = preheatFigure;
    }
}
