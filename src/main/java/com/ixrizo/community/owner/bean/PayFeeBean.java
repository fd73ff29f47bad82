/*
 * Groups a list of RecordBean rows, one PayOrderBean and a total count, as plain fields with
 * accessors.
 */
package com.ixrizo.community.owner.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The bill page: history and the open bill.
 */
public class PayFeeBean implements Serializable {
    private List<RecordBean> list;
    private PayOrderBean details;
    /**
     * A primitive, so it reads 0 when never set; nothing here ties it to the size of list.
     */
    private int totalSize;

    public List<RecordBean> getList() {
        return list;
    }

    public void setList(List<RecordBean> list) {
        this.list = list;
    }

    public PayOrderBean getDetails() {
        return details;
    }

    public void setDetails(PayOrderBean details) {
        this.details = details;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
