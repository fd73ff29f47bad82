/*
 * An id/name option that can be shown in a picker. getPickerViewText returns name, so the picker's
 * label is whatever name holds, including null. It also carries a community name and a check flag
 * that defaults to false.
 */
package com.ixrizo.community.mine.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

/**
 * An id/name option (floor, house number, id type).
 */
public class DetailCommentBean implements IPickerViewData, Serializable {
    private String id;
    private String name;
    private String communityName;
    /**
     * Selection flag; only setCheck changes it, and serialization preserves it.
     */
    private boolean check;

    /**
     * Required by IPickerViewData; the picker calls it to get each option's text.
     */
    @Override
    public String getPickerViewText() {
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

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
