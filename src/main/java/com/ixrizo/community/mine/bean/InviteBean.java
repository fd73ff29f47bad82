/*
 * Carries three text values through plain accessors with no checks; inviteRebate is kept as a
 * String, so any numeric use needs parsing by the caller, who must also handle null.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;

/**
 * Invitation settings.
 */
public class InviteBean implements Serializable {
    private String title;
    private String shareUrl;
    private String inviteRebate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getInviteRebate() {
        return inviteRebate;
    }

    public void setInviteRebate(String inviteRebate) {
        this.inviteRebate = inviteRebate;
    }
}
