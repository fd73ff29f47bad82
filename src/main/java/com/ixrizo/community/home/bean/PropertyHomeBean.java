/*
 * Holds the property home screen data for one community. This is its id and name, a contact
 * TelephoneBean, an authentication flag, entry images, a page address, notices and banner entries.
 * It has only getters and setters, with no checks.
 */
package com.ixrizo.community.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 物业首页数据
 */
public class PropertyHomeBean {
    /**
     * isAuthentication : 是否认证过小区，0：没有，1：有
     * activityImageUrl : 社区活动入口图片
     * ownerCommitteeImageUrl : 业委会入口图片
     * ownerCommitteePageUrl : 业委会页面访问地址
     */

    private String communityId;
    private String communityName;
    /**
     * A single TelephoneBean here, unlike the list that SosPhonesBean carries.
     */
    private TelephoneBean telephones;
    /**
     * A primitive int, so it reads 0 when never set, which by the code key above means not
     * authenticated.
     */
    private int isAuthentication;
    private String activityImageUrl;
    private String ownerCommitteeImageUrl;
    private String ownerCommitteePageUrl;
    /**
     * notice is typed as List while propertyInfo is an ArrayList, so setPropertyInfo accepts only
     * an ArrayList.
     */
    private List<NoticeBean> notice;
    private ArrayList<BannerBean> propertyInfo;

    /**
     * Returns the stored list itself or null; an absent notice list is not turned into an empty
     * one.
     */
    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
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

    public TelephoneBean getTelephones() {
        return telephones;
    }

    public void setTelephones(TelephoneBean telephones) {
        this.telephones = telephones;
    }

    public int getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(int isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public ArrayList<BannerBean> getPropertyInfo() {
        return propertyInfo;
    }

    public void setPropertyInfo(ArrayList<BannerBean> propertyInfo) {
        this.propertyInfo = propertyInfo;
    }

    public String getActivityImageUrl() {
        return activityImageUrl;
    }

    public void setActivityImageUrl(String activityImageUrl) {
        this.activityImageUrl = activityImageUrl;
    }

    public String getOwnerCommitteeImageUrl() {
        return ownerCommitteeImageUrl;
    }

    public void setOwnerCommitteeImageUrl(String ownerCommitteeImageUrl) {
        this.ownerCommitteeImageUrl = ownerCommitteeImageUrl;
    }

    public String getOwnerCommitteePageUrl() {
        return ownerCommitteePageUrl;
    }

    public void setOwnerCommitteePageUrl(String ownerCommitteePageUrl) {
        this.ownerCommitteePageUrl = ownerCommitteePageUrl;
    }

}
