/*
 * Holds one comment as six strings, set and read through plain accessors with no validation or
 * parsing. All six are null until set. Being Serializable, an instance can pass through Java
 * serialization, for example inside a Bundle.
 */
package com.ixrizo.community.oldenter.bean;

import java.io.Serializable;

/**
 * A video comment.
 */
public class VideoCommentBean implements Serializable {
    /**
     * createTime and membershipPeriod are kept as text, so any formatting or comparison of them is
     * left to the caller.
     */
    private String id;
    private String name;
    private String headUrl;
    private String membershipPeriod;
    private String comment;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
