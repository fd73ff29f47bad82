/*
 * Holds one banner's image URL, target page URL and title.
 */
package com.ixrizo.community.home.bean;

import java.io.Serializable;

/**
 * A banner or picture item (XBanner model).
 */
public class BannerBean implements Serializable {
    private String imageUrl;
    private String pageUrl;
    private String title;

    /** Image shown by XBanner. */
    public Object getXBannerUrl() {
        // Reads the same field as getImageUrl, typed as Object. Null until an image URL is set.
        return imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
