/*
 * Holds one community entry with an id and two possible display names, and renders itself as text.
 */
package com.ixrizo.community.owner.bean;

import java.io.Serializable;

/**
 * A community option; shown by its name.
 */
public class CommunityBean implements Serializable {
    private String id;
    private String communityName;
    private String name;

    @Override
    public String toString() {
        // Prefers communityName, falls back to name, and never returns null: with communityName
        // null and name "East" the result is "East".
        return communityName != null ? communityName : (name != null ? name : "");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
