/*
 * Holds one message-centre entry as text fields only: a type, title, content, creation time and
 * picture URL, plus chatType, relHxAccount, relationId and patientId, which link the message to
 * something else. There are no checks or conversions; each getter returns exactly what its setter
 * last stored, or null until then.
 */
package com.ixrizo.community.entertainment.bean;

import java.io.Serializable;

/**
 * A message of the message centre.
 */
public class MsgBean implements Serializable {
    private String type;
    private String title;
    private String content;
    /**
     * The creation time is a String, not a date, so sorting or comparing messages by time needs
     * parsing; string order matches time order only when the format has a fixed width.
     */
    private String createTime;
    private String headUrl;
    private String chatType;
    private String relHxAccount;
    private String relationId;
    private String patientId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getRelHxAccount() {
        return relHxAccount;
    }

    public void setRelHxAccount(String relHxAccount) {
        this.relHxAccount = relHxAccount;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
