/*
 * Holds three string states, one each for the activity, conversation and notice message
 * categories. This is the object passed to IMsgView.getUnreadState. It has only plain getters and
 * setters, and nothing here checks the values.
 */
package com.ixrizo.community.entertainment.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class MsgStateBean extends BaseModel {
    private String activity;//活动
    private String conversation;//咨询
    private String notice;//公告

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getConversation() {
        return conversation;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
