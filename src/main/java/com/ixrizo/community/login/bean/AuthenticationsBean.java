/*
 * Serializable holder for three strings from a third-party sign-in, with plain accessors and no
 * checks; every field is null until set.
 */
package com.ixrizo.community.login.bean;

import java.io.Serializable;

/**
 * A WeChat sign-in to bind to a phone.
 */
public class AuthenticationsBean implements Serializable {
    /**
     * Held as text with no validation, so an empty or null value passes through unchanged.
     */
    private String authNo;
    private String nickname;
    private String headUrl;

    public String getAuthNo() {
        return authNo;
    }

    public void setAuthNo(String authNo) {
        this.authNo = authNo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
