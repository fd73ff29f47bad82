/*
 * Carries one notice: id, title, image URL, body text in contextStr, a notice time and a page URL,
 * each a plain String.
 */
package com.ixrizo.community.home.bean;

import java.io.Serializable;

/**
 * A community notice.
 */
public class NoticeBean implements Serializable {
    private String id;
    private String title;
    private String imageUrl;
    private String contextStr;
    /**
     * Kept as the raw string given. No date parsing or formatting happens here, so any ordering by
     * time is up to the caller.
     */
    private String noticeTime;
    /**
     * Null when unset, so check it before opening a linked page.
     */
    private String pageUrl;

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

    public String getContextStr() {
        return contextStr;
    }

    public void setContextStr(String contextStr) {
        this.contextStr = contextStr;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
