/*
 * Serializable holder for one page of repair orders: the orders on that page, the page's index and
 * the total page count, with plain getters and setters. The list is null and both counts are 0
 * until they are set.
 */
package com.ixrizo.community.repairorder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of repair orders.
 */
public class RepairRes implements Serializable {
    private List<RepairBean> list;
    private int pageIndex;
    private int totalPage;

    public List<RepairBean> getList() {
        return list;
    }

    public void setList(List<RepairBean> list) {
        this.list = list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
