/*
 * Wraps one page of HuoDongListBean entries with the page index and total page count, all stored
 * unchanged by the setters. The list is kept by reference and may be null, and pageIndex is not
 * checked against totalPage.
 */
package com.ixrizo.community.property.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of property activities.
 */
public class PropertyHuoDongBean implements Serializable {
    private List<HuoDongListBean> list;
    private int pageIndex;
    private int totalPage;

    public List<HuoDongListBean> getList() {
        return list;
    }

    public void setList(List<HuoDongListBean> list) {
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
