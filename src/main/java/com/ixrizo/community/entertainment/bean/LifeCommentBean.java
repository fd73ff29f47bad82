/*
 * Serializable holder for a top-level comment: the commenter's id, name, avatar URL and membership
 * text, the comment itself, a reply count, a list of reply beans and a show flag, with plain
 * getters and setters. Reference fields stay null until set; the count starts at 0 and the flag at
 * false. Serializing a comment that has replies needs LifeCommentSecondBean to be Serializable
 * too.
 */
package com.ixrizo.community.entertainment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A top-level comment of a life record, with its first replies.
 */
public class LifeCommentBean implements Serializable {
    private String id;
    private String userId;
    private String name;
    private String headUrl;
    private String membershipPeriod;
    private String comment;
    /**
     * A separate count, not derived from secondComments, so it can differ from the number of
     * replies the list holds.
     */
    private int commentNumber;
    /**
     * Stored and returned by reference, so changes made to the list outside the bean show through
     * it.
     */
    private List<LifeCommentSecondBean> secondComments;
    /**
     * Defaults to false; nothing in this class sets or reads it beyond its accessors.
     */
    private boolean show;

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

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public List<LifeCommentSecondBean> getSecondComments() {
        return secondComments;
    }

    public void setSecondComments(List<LifeCommentSecondBean> secondComments) {
        this.secondComments = secondComments;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
