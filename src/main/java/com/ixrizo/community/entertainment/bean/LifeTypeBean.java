package com.ixrizo.community.entertainment.bean;

import java.io.Serializable;

/**
 * A life-record or dictionary category; shown in pickers by its name.
 */
public class LifeTypeBean implements Serializable {
    private String id;
    private String name;

    @Override
    public String toString() {
        return name;
    }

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
