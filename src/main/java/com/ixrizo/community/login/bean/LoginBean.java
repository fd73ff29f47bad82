/*
 * Plain data holder for one user's identity, token, community and membership values. It has no
 * behaviour of its own: every private field is read and replaced only through its matching getter
 * and setter. Implementing Serializable lets an instance pass through Java serialization, for
 * example into an Android Bundle, as long as every field stays a serializable type like the
 * String, int and boolean used here.
 */
package com.ixrizo.community.login.bean;

import java.io.Serializable;

/**
 * The signed-in user (kept as JSON in the preference "CurrentLoginUser").
 */
public class LoginBean implements Serializable {
    /**
     * Every String field starts as null on a new instance and stays null until a setter or a
     * deserializer fills it, so readers should check for null before use.
     */
    private String userId;
    private String token;
    private String account;
    private String username;
    private String nick;
    private String headUrl;
    private String authenticationId;
    private String communityId;
    private String communityName;
    /**
     * Unlike the other flag-like fields this one is an int, so a new instance reads 0 rather than
     * null and callers compare numbers, not strings.
     */
    private int isAuthentication;
    /**
     * Held as a String, so any member check is a string comparison, and a null value means the
     * field was never set.
     */
    private String isMember;
    private String membershipPeriod;
    private String hxUsername;
    private String hxDzUsername;
    private String occupationType;
    private String workTime;
    private String isOneLogin;
    /**
     * The only boolean field; it defaults to false, and its getter uses the JavaBean is-prefix
     * form, isSelectCommunity, rather than get.
     */
    private boolean selectCommunity;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getAuthenticationId() {
        return authenticationId;
    }

    public void setAuthenticationId(String authenticationId) {
        this.authenticationId = authenticationId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(int isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getMembershipPeriod() {
        return membershipPeriod;
    }

    public void setMembershipPeriod(String membershipPeriod) {
        this.membershipPeriod = membershipPeriod;
    }

    public String getHxUsername() {
        return hxUsername;
    }

    public void setHxUsername(String hxUsername) {
        this.hxUsername = hxUsername;
    }

    public String getHxDzUsername() {
        return hxDzUsername;
    }

    public void setHxDzUsername(String hxDzUsername) {
        this.hxDzUsername = hxDzUsername;
    }

    public String getOccupationType() {
        return occupationType;
    }

    public void setOccupationType(String occupationType) {
        this.occupationType = occupationType;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getIsOneLogin() {
        return isOneLogin;
    }

    public void setIsOneLogin(String isOneLogin) {
        this.isOneLogin = isOneLogin;
    }

    public boolean isSelectCommunity() {
        return selectCommunity;
    }

    public void setSelectCommunity(boolean selectCommunity) {
        this.selectCommunity = selectCommunity;
    }
}
