/*
 * Describes one entry with a title, a time, amount text and two optional kind-plus-description
 * pairs, one for legume and one for integral. Accessors pass values through unchanged.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;

/**
 * A legume, points or profit entry.
 */
public class RecordItemBean implements Serializable {
    private String title;
    private String createTime;
    /**
     * moneyStr is already text; this class does no formatting or parsing of it.
     */
    private String moneyStr;
    /**
     * legumeType and integralType share the nested TypeBean; either may be null when not set, so
     * getLegumeType().getNote() needs a null check first.
     */
    private TypeBean legumeType;
    private String legumeDesc;
    private TypeBean integralType;
    private String integralDesc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public void setMoneyStr(String moneyStr) {
        this.moneyStr = moneyStr;
    }

    public TypeBean getLegumeType() {
        return legumeType;
    }

    public void setLegumeType(TypeBean legumeType) {
        this.legumeType = legumeType;
    }

    public String getLegumeDesc() {
        return legumeDesc;
    }

    public void setLegumeDesc(String legumeDesc) {
        this.legumeDesc = legumeDesc;
    }

    public TypeBean getIntegralType() {
        return integralType;
    }

    public void setIntegralType(TypeBean integralType) {
        this.integralType = integralType;
    }

    public String getIntegralDesc() {
        return integralDesc;
    }

    public void setIntegralDesc(String integralDesc) {
        this.integralDesc = integralDesc;
    }

    /**
     * The kind of an entry.
     */
    public static class TypeBean implements Serializable {
        /**
         * note is the only value a kind carries, so two TypeBean instances can be told apart only
         * by comparing their note text.
         */
        private String note;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
