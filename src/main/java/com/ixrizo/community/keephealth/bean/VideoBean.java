/*
 * Plain serializable data holder with getters and setters and no logic; every field stays null,
 * false or zero until set.
 */
package com.ixrizo.community.keephealth.bean;

import java.io.Serializable;

/**
 * A video or life-record item.
 */
public class VideoBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding or
     * removing fields changes it, and copies serialized earlier then no longer deserialize.
     */
    private String id;
    private String userId;
    private String title;
    private String name;
    private String headUrl;
    private String membershipPeriod;
    private String url;
    private String imgUrl;
    /**
     * The bean does not keep this flag and praiseNumber in step: setPraise leaves the count
     * unchanged, so code that toggles one must update the other itself.
     */
    private boolean praise;
    /**
     * The only numeric counter. Comment and play counts are strings, so arithmetic on them needs
     * parsing first, while this one can be incremented directly.
     */
    private int praiseNumber;
    private String commentNumber;
    private String playNumber;
    /**
     * Creation time held as text that is already formatted; the bean does no date parsing.
     */
    private String createTimeStr;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getMembershipPeriod() {
        return membershipPeriod;
    }

    public void setMembershipPeriod(String membershipPeriod) {
        this.membershipPeriod = membershipPeriod;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getPlayNumber() {
        return playNumber;
    }

    public void setPlayNumber(String playNumber) {
        this.playNumber = playNumber;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
