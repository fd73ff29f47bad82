/*
 * Wraps a single status string from an IM send result. It stays null until set.
 */
package com.ixrizo.community.health.bean;

import java.io.Serializable;

/**
 * Answer of an IM send.
 */
public class IMSucBean implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
