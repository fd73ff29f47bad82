/*
 * Pairs a community's ids and name with a mutable select flag, which starts false and changes only
 * through setSelect. Nothing here keeps only one instance selected, so a list of them can end up
 * with several selected or none. Serializable lets an instance be written whole.
 */
package com.ixrizo.community.property.bean;

import java.io.Serializable;

/**
 * A community of the community switcher.
 */
public class CommunityBean implements Serializable {
    private String id;
    private String communityId;
    private String communityName;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
