/*
 * Serializable holder for one payment record with the same four text fields as LifePayHistoryRes:
 * type name, date string, amount and image URL. PayFeeBean carries a list of these.
 */
package com.ixrizo.community.owner.bean;

import java.io.Serializable;

/**
 * A payment record.
 */
public class RecordBean implements Serializable {
    private String typeName;
    private String sysdateStr;
    /**
     * Text, not a number; parse before any arithmetic.
     */
    private String money;
    private String imageUrl;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getSysdateStr() {
        return sysdateStr;
    }

    public void setSysdateStr(String sysdateStr) {
        this.sysdateStr = sysdateStr;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
