/*
 * Serializable id and name pair for one city, with plain accessors; both values are null until
 * set.
 */
package com.ixrizo.community.location.bean;

import java.io.Serializable;

/**
 * A city.
 */
public class CityBean implements Serializable {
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
