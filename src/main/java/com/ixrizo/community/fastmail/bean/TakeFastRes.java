/*
 * One page of errand orders with its paging numbers: list holds the page's orders, pageIndex is
 * this page's number and totalPage is the page count; both ints are 0 and list is null until set.
 */
package com.ixrizo.community.fastmail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of errand orders.
 */
public class TakeFastRes implements Serializable {
    private List<TakeFastBean> list;
    private int pageIndex;
    private int totalPage;

    public List<TakeFastBean> getList() {
        return list;
    }

    public void setList(List<TakeFastBean> list) {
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
