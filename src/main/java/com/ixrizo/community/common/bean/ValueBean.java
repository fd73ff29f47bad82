/*
 * Serializable id/name pair whose toString returns only the name, so any widget that labels items
 * with toString shows the name while the id stays with the caller. A null name gives a null label.
 */
package com.ixrizo.community.common.bean;

import java.io.Serializable;

/**
 * An id/name option; shown in pickers by its name.
 */
public class ValueBean implements Serializable {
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
