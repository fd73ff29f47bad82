/*
 * Describes a tab by name and type and may nest child tabs of the same class in list, forming a
 * tree; list is null when no children were set.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Appointment tabs.
 */
public class AppTabBean implements Serializable {
    private String name;
    private String type;
    /**
     * Recursive type: serializing a tab also serializes every nested tab.
     */
    private List<AppTabBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<AppTabBean> getList() {
        return list;
    }

    public void setList(List<AppTabBean> list) {
        this.list = list;
    }
}
