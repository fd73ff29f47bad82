/*
 * Holds three string values, one code and two flags, with plain accessors; isAliPay and isWeChat
 * are text, so callers compare them with equals and treat null separately.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;

/**
 * Account settings.
 */
public class SettingBean implements Serializable {
    private String othersCode;
    private String isAliPay;
    private String isWeChat;

    public String getOthersCode() {
        return othersCode;
    }

    public void setOthersCode(String othersCode) {
        this.othersCode = othersCode;
    }

    public String getIsAliPay() {
        return isAliPay;
    }

    public void setIsAliPay(String isAliPay) {
        this.isAliPay = isAliPay;
    }

    public String getIsWeChat() {
        return isWeChat;
    }

    public void setIsWeChat(String isWeChat) {
        this.isWeChat = isWeChat;
    }
}
