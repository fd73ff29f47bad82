/*
 * Response model for a video author's profile: nickname, avatar URL, sex, age, follow state and
 * counts of comments, fans, follows and praises. Every count is kept as a String, and the profile
 * fragment passes these straight to TextView.setText without parsing them. The class holds only
 * plain getters and setters on top of RootResponseModel.
 */
package com.ixrizo.community.oldenter.bean;

import com.ixrizo.community.common.net.bean.RootResponseModel;

public class VideoHostInfo extends RootResponseModel {
    private String nick;//昵称
    private String commentTotal;//评论总数
    private String fansNumber;//粉丝总数
    private String followNumber;//关注总数
    private String praiseTotal;//点赞总数
    private String headUrl;//个人头像
    private String userLive;
    private String noticeTimeTypeNames;
    /**
     * The profile fragment compares this with "WOMAN" to choose the female icon; any other value,
     * null included, gets the male icon.
     */
    private String sex;//性别
    private String age;//年龄
    /**
     * The profile fragment maps true to an unselected follow button labelled 取消关注, and false to a
     * selected one labelled 关注.
     */
    private boolean follow; //是否关注 true为关注，false为未关注

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(String fansNumber) {
        this.fansNumber = fansNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNoticeTimeTypeNames() {
        return noticeTimeTypeNames;
    }

    public void setNoticeTimeTypeNames(String noticeTimeTypeNames) {
        this.noticeTimeTypeNames = noticeTimeTypeNames;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getFollowNumber() {
        return followNumber;
    }

    public void setFollowNumber(String followNumber) {
        this.followNumber = followNumber;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getUserLive() {
        return userLive;
    }

    public void setUserLive(String userLive) {
        this.userLive = userLive;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPraiseTotal() {
        return praiseTotal;
    }

    public void setPraiseTotal(String praiseTotal) {
        this.praiseTotal = praiseTotal;
    }
}
