/*
 * Combines a rule url, a count and a points value as text, an int flag and a list of day entries
 * each holding one int number, all read and written through plain accessors.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The sign-in month.
 */
public class SignBean implements Serializable {
    private String ruleUrl;
    private String signCont;
    private String integral;
    /**
     * A primitive int, so a missing value reads as 0.
     */
    private int isSign;
    /**
     * Finding whether a given day is in the list means scanning it, e.g. day 5 matches only an
     * entry whose number is 5; the list stays null if never set.
     */
    private List<DayListBean> dayList;

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public String getSignCont() {
        return signCont;
    }

    public void setSignCont(String signCont) {
        this.signCont = signCont;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public List<DayListBean> getDayList() {
        return dayList;
    }

    public void setDayList(List<DayListBean> dayList) {
        this.dayList = dayList;
    }

    /**
     * A signed day of the month.
     */
    public static class DayListBean implements Serializable {
        private int number;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
