/*
 * Holds the display fields of one activity card: title, number, time text, a cover image and a
 * head image.
 */
package com.ixrizo.community.home.bean;

import java.io.Serializable;

/**
 * An elderly-care activity card.
 */
public class PensionBean implements Serializable {
    private String title;
    /**
     * number is a String, so arithmetic or sorting needs parsing first.
     */
    private String number;
    private String holdTimeStr;
    private String imageUrl;
    /**
     * Separate from imageUrl. The card carries two image URLs, and either can be null on its own.
     */
    private String headUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getHoldTimeStr() {
        return holdTimeStr;
    }

    public void setHoldTimeStr(String holdTimeStr) {
        this.holdTimeStr = holdTimeStr;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
