/*
 * Immutable event holding a type code plus a payload chosen by the constructor used: a message, a
 * message with a count, a location, or any object. Fields the chosen constructor does not set stay
 * null or 0.
 */
package com.ixrizo.community.common.bean;

/**
 * App event sent over EventBus; typeId tells what happened (12289 token expired, 20481 logged in
 * elsewhere, 12292 location found, ...).
 */
public class EventNoticeBean {
    private int typeId;
    private String msg;
    private int num;
    private LocationBean locationBean;
    private Object bean;

    public EventNoticeBean(int typeId) {
        this.typeId = typeId;
    }

    public EventNoticeBean(int typeId, String msg) {
        this.typeId = typeId;
        this.msg = msg;
    }

    public EventNoticeBean(int typeId, LocationBean locationBean) {
        this.typeId = typeId;
        this.locationBean = locationBean;
    }

    /**
     * A String or LocationBean argument picks its own, more specific constructor, so this one
     * receives other payloads. A bare null second argument is ambiguous at compile time without a
     * cast.
     */
    public EventNoticeBean(int typeId, Object bean) {
        this.typeId = typeId;
        this.bean = bean;
    }

    public EventNoticeBean(int typeId, String msg, int num) {
        this.typeId = typeId;
        this.msg = msg;
        this.num = num;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getMsg() {
        return msg;
    }

    public int getNum() {
        return num;
    }

    public LocationBean getLocationBean() {
        return locationBean;
    }

    public Object getBean() {
        return bean;
    }
}
