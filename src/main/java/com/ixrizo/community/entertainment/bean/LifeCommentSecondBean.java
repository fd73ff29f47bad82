/*
 * Holds one reply under a life-record comment as plain text fields with getters and setters and no
 * logic of its own: who wrote it (userId, name, headUrl, membershipPeriod), its text, and
 * replyName. Every field is a String that starts null and changes only through its setter.
 */
package com.ixrizo.community.entertainment.bean;

import java.io.Serializable;

/**
 * A reply to a life-record comment.
 */
public class LifeCommentSecondBean implements Serializable {
    private String commentId;
    private String userId;
    private String name;
    private String headUrl;
    private String membershipPeriod;
    private String comment;
    /**
     * replyName is kept apart from name, so a reply can carry two user names; nothing here checks
     * that either one is set.
     */
    private String replyName;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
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

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }
}
