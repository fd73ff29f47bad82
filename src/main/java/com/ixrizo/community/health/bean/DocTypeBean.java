/*
 * Holds one doctor category as an id and a display name, with plain accessors and no validation.
 */
package com.ixrizo.community.health.bean;

import java.io.Serializable;

/**
 * A doctor category.
 */
public class DocTypeBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
