/*
 * Serializable data holder for one repair order: text fields for its title, content, reporter,
 * phone, type, handling type, state and two dates, plus its pictures as a list of nested url
 * holders. Every field is read and written through plain getters and setters that make no checks,
 * so any field stays null until it is set. Because the nested picture type is Serializable too,
 * the whole order can be written out, for example into an Intent extra.
 */
package com.ixrizo.community.repairorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A repair order.
 */
public class RepairBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private String people;
    private String phone;
    private String typeName;
    private String handleType;
    private String stateName;
    /**
     * Both dates are kept as plain strings in whatever form they were set; nothing here parses or
     * checks them.
     */
    private String repairDate;
    private String practicalDate;
    /**
     * Not initialised here, so it stays null until setImageList is called; readers should check
     * for null before iterating.
     */
    private List<ImageListBean> imageList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getRepairDate() {
        return repairDate;
    }

    public void setRepairDate(String repairDate) {
        this.repairDate = repairDate;
    }

    public String getPracticalDate() {
        return practicalDate;
    }

    public void setPracticalDate(String practicalDate) {
        this.practicalDate = practicalDate;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    /**
     * A picture of the order.
     */
    public static class ImageListBean implements Serializable {
        /**
         * The only content of a picture entry, kept as text; the class is Serializable so that
         * serializing an order can also write out each picture in its list.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
