/*
 * Wraps one page of NoticeBean entries with the page index and total page count; the ints default
 * to 0 and the list to null. Nothing checks that pageIndex stays within totalPage, so callers that
 * page on these values must test that themselves.
 */
package com.ixrizo.community.property.bean;

import com.ixrizo.community.home.bean.NoticeBean;
import java.io.Serializable;
import java.util.List;

/**
 * A page of notices.
 */
public class NoticeBeanRes implements Serializable {
    private List<NoticeBean> list;
    private int pageIndex;
    private int totalPage;

    public List<NoticeBean> getList() {
        return list;
    }

    public void setList(List<NoticeBean> list) {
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
