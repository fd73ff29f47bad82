/*
 * Holds one message with its author details, attached pictures and reply fields, all as text
 * except the picture list of nested url holders. Plain accessors read and write each field with no
 * validation, and toString prints only a short identifying subset for logging.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A complaint / leave message with its reply.
 */
public class LeaveMsgBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private String headUrl;
    private String userName;
    private String sex;
    /**
     * age is a String here, so numeric comparisons need parsing and a null check first.
     */
    private String age;
    /**
     * Each entry wraps a single url string; a list that was never set stays null, so callers must
     * check before iterating.
     */
    private List<ImageUrlsBean> imageUrls;
    private String leaveTime;
    /**
     * replyType and replyTypeName are stored independently; setting one leaves the other
     * unchanged, so both must be updated together to stay consistent.
     */
    private String replyType;
    private String replyTypeName;
    private String replyComplaint;
    private String replyTime;

    @Override
    public String toString() {
        // Only id, title and replyType are printed, and null fields print as the text null; for
        // example id 7, title Noise and replyType 1 give LeaveMsgBean{id=7, title=Noise,
        // replyType=1}.
        return "LeaveMsgBean{id=" + id + ", title=" + title + ", replyType=" + replyType + "}";
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public List<ImageUrlsBean> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<ImageUrlsBean> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getReplyType() {
        return replyType;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public String getReplyTypeName() {
        return replyTypeName;
    }

    public void setReplyTypeName(String replyTypeName) {
        this.replyTypeName = replyTypeName;
    }

    public String getReplyComplaint() {
        return replyComplaint;
    }

    public void setReplyComplaint(String replyComplaint) {
        this.replyComplaint = replyComplaint;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    /**
     * A picture of the message.
     */
    public static class ImageUrlsBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
