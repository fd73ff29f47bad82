/*
 * Response model for the entertainment home screen. It carries the live-stream URL, the notice
 * text, the banner list and the life-record list on top of RootResponseModel, with plain getters
 * and setters. No field has a default, so anything absent from the response stays null.
 */
package com.ixrizo.community.entertainment.bean;

import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.keephealth.bean.VideoBean;

import java.util.List;

public class EntertainmentBean extends RootResponseModel {
    private String videoLive; //直播流地址
    private String notice; //公告
    private List<BannerBean> commercialRotations;//轮播图
    /**
     * These are the same VideoBean items that LifeRecordAdapter binds.
     */
    private List<VideoBean> recordLife; //生活记录

    public String getVideoLive() {
        return videoLive;
    }

    public void setVideoLive(String videoLive) {
        this.videoLive = videoLive;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<BannerBean> getCommercialRotations() {
        return commercialRotations;
    }

    public void setCommercialRotations(List<BannerBean> commercialRotations) {
        this.commercialRotations = commercialRotations;
    }

    public List<VideoBean> getRecordLife() {
        return recordLife;
    }

    public void setRecordLife(List<VideoBean> recordLife) {
        this.recordLife = recordLife;
    }
}
