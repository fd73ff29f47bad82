/*
 * Carries the detail of one life record: the record's id and text (title, contextStr, address),
 * its author (userId, name, headUrl), a comment count, a list of pictures, and the viewer's follow
 * and praise flags. It has no logic beyond getters and setters, and because it is Serializable it
 * can travel in an Intent or Bundle.
 */
package com.ixrizo.community.entertainment.bean;

import com.ixrizo.community.home.bean.BannerBean;
import java.io.Serializable;
import java.util.List;

/**
 * Detail of a life record.
 */
public class LifeRecordTextBean implements Serializable {
    private String id;
    private String userId;
    private String name;
    private String headUrl;
    private String title;
    private String contextStr;
    private String address;
    /**
     * The comment count is kept as text, so any code that adds to it must parse it first.
     */
    private String commentNumber;
    /**
     * Pictures reuse BannerBean from the home package; setUrlList keeps the list it is given
     * rather than a copy, so later changes to that list show through getUrlList.
     */
    private List<BannerBean> urlList;
    /**
     * Both flags start false until a setter or a deserializer sets them.
     */
    private boolean follow;
    private boolean praise;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContextStr() {
        return contextStr;
    }

    public void setContextStr(String contextStr) {
        this.contextStr = contextStr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public List<BannerBean> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<BannerBean> urlList) {
        this.urlList = urlList;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }
}
