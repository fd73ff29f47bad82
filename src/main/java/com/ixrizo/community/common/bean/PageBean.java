/*
 * Generic page of a list answer: paging numbers, the page's items of type T, and extra fields that
 * only some lists fill. Each field has a plain getter and setter so a JSON mapper can fill it.
 * Fields missing from an answer keep their defaults: null for strings and the list, 0 for the
 * numbers.
 */
package com.ixrizo.community.common.bean;

import java.util.List;

/**
 * One page of a list answer. hxUsername, hxDzUsername and isMedical come only with the doctor list,
 * balance, monthProfit and monthWithdrawal only with the profit list.
 */
public class PageBean<T> {
    /**
     * pageNo, pageSize and totalPage are stored exactly as sent. Nothing here checks pageNo
     * against totalPage, so callers that page further must compare them themselves.
     */
    private int pageNo;
    private int pageSize;
    private int totalPage;
    private List<T> list;
    private String hxUsername;
    private String hxDzUsername;
    /**
     * isMedical is kept as a string, so callers compare its text rather than test a boolean.
     */
    private String isMedical;
    /**
     * Money amounts are doubles, so they can carry binary rounding error and need formatting
     * before display.
     */
    private double balance;
    private double monthProfit;
    private double monthWithdrawal;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public String getHxUsername() {
        return hxUsername;
    }

    public void setHxUsername(String hxUsername) {
        this.hxUsername = hxUsername;
    }

    public String getHxDzUsername() {
        return hxDzUsername;
    }

    public void setHxDzUsername(String hxDzUsername) {
        this.hxDzUsername = hxDzUsername;
    }

    public String getIsMedical() {
        return isMedical;
    }

    public void setIsMedical(String isMedical) {
        this.isMedical = isMedical;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getMonthProfit() {
        return monthProfit;
    }

    public void setMonthProfit(double monthProfit) {
        this.monthProfit = monthProfit;
    }

    public double getMonthWithdrawal() {
        return monthWithdrawal;
    }

    public void setMonthWithdrawal(double monthWithdrawal) {
        this.monthWithdrawal = monthWithdrawal;
    }
}
