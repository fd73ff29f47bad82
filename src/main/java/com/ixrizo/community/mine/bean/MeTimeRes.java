/*
 * Wraps one page of a listing: two lists of the same element type plus the current page index and
 * page count, each read and written by plain accessors with no checks.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of points entries.
 */
public class MeTimeRes implements Serializable {
    private List<MeTimeBean> list;
    private List<MeTimeBean> integrals;
    /**
     * Both ints default to 0 when never set, so an empty response reads as page 0 of 0.
     */
    private int pageIndex;
    private int totalPage;

    public List<MeTimeBean> getList() {
        return list;
    }

    public void setList(List<MeTimeBean> list) {
        this.list = list;
    }

    public List<MeTimeBean> getIntegrals() {
        return integrals;
    }

    public void setIntegrals(List<MeTimeBean> integrals) {
        this.integrals = integrals;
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
