/*
 * Holds two lists of CommunityBean, one for opened and one for authenticated communities, read and
 * written through plain accessors; both are null until set and are kept by reference.
 */
package com.ixrizo.community.property.bean;

import java.util.List;

public class MineCommunityBean {

    /**
     * 已开通的社区
     */
    private List<CommunityBean> openList;
    /**
     * 已认证的社区
     */
    private List<CommunityBean> authList;

    public List<CommunityBean> getOpenList() {
        return openList;
    }

    public void setOpenList(List<CommunityBean> openList) {
        this.openList = openList;
    }

    public List<CommunityBean> getAuthList() {
        return authList;
    }

    public void setAuthList(List<CommunityBean> authList) {
        this.authList = authList;
    }
}
