/*
 * Holds one activity list entry as four Strings, id, title, imageUrl and contextStr, each stored
 * and returned unchanged by its getter and setter and null until set. Serializable lets an entry
 * be written whole through Java serialization.
 */
package com.ixrizo.community.property.bean;

import java.io.Serializable;

/**
 * A property activity.
 */
public class HuoDongListBean implements Serializable {
    private String id;
    private String title;
    private String imageUrl;
    private String contextStr;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContextStr() {
        return contextStr;
    }

    public void setContextStr(String contextStr) {
        this.contextStr = contextStr;
    }
}
