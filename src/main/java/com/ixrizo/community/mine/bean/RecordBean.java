/*
 * Combines two paged histories of RecordItemBean, one for points and one for legumes, each with
 * its own double totals. Each total is stored as given by its setter and is never worked out from
 * the pages, so a total and its page can disagree if the caller sets them from different sources.
 */
package com.ixrizo.community.mine.bean;

import com.ixrizo.community.common.bean.PageBean;

public class RecordBean {
    //全部积分记录
    private PageBean<RecordItemBean> integrals;
    //全部积分总和
    private double totalIntegral;
    //月积分总和
    private double monthTotalIntegral;
    //累计消耗
    private double useIntegralNumber;

    //乐豆数量集合
    private PageBean<RecordItemBean> legumes;
    //乐豆总支出
    private double totalLegume;
    //乐豆月支出
    private double monthTotalLegume;

    /**
     * Fields left unset keep their Java defaults: the totals read 0.0 and the two PageBean lists
     * read null, so a screen must check the lists before reading them.
     */
    public double getUseIntegralNumber() {
        return useIntegralNumber;
    }

    public void setUseIntegralNumber(double useIntegralNumber) {
        this.useIntegralNumber = useIntegralNumber;
    }

    public PageBean<RecordItemBean> getIntegrals() {
        return integrals;
    }

    public void setIntegrals(PageBean<RecordItemBean> integrals) {
        this.integrals = integrals;
    }

    public double getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(double totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public double getMonthTotalIntegral() {
        return monthTotalIntegral;
    }

    public void setMonthTotalIntegral(double monthTotalIntegral) {
        this.monthTotalIntegral = monthTotalIntegral;
    }

    public PageBean<RecordItemBean> getLegumes() {
        return legumes;
    }

    public void setLegumes(PageBean<RecordItemBean> legumes) {
        this.legumes = legumes;
    }

    public double getTotalLegume() {
        return totalLegume;
    }

    public void setTotalLegume(double totalLegume) {
        this.totalLegume = totalLegume;
    }

    public double getMonthTotalLegume() {
        return monthTotalLegume;
    }

    public void setMonthTotalLegume(double monthTotalLegume) {
        this.monthTotalLegume = monthTotalLegume;
    }
}
